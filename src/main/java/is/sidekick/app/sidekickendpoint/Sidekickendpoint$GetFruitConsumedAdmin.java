/*
 * Request returning BaseKpiOutput for a partner over a period bounded by periodStart and
 * periodEnd. The three @Key fields have no typed setters and are supplied by name through set,
 * which returns this type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

  public class Sidekickendpoint$GetFruitConsumedAdmin extends SidekickendpointRequest<BaseKpiOutput> {

    protected Sidekickendpoint$GetFruitConsumedAdmin() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFruitConsumedAdmin set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFruitConsumedAdmin) super.set(fieldName, value);
    }
    @Key
    private DateTime periodEnd;

    @Key
    private Long partnerId;

    @Key
    private DateTime periodStart;

  }

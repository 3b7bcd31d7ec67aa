/*
 * Request returning DailyActiveUsersOutput for a partner over a period bounded by periodStart and
 * periodEnd. The three @Key fields have no typed setters and are filled by name through set, which
 * returns this type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.DailyActiveUsersOutput;

  public class Sidekickendpoint$GetDailyActiveUsersAdmin extends SidekickendpointRequest<DailyActiveUsersOutput> {

    protected Sidekickendpoint$GetDailyActiveUsersAdmin() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetDailyActiveUsersAdmin set(String fieldName, Object value) {
      return (Sidekickendpoint$GetDailyActiveUsersAdmin) super.set(fieldName, value);
    }

    @Key
    private DateTime periodStart;

    @Key
    private Long partnerId;

    @Key
    private DateTime periodEnd;

  }

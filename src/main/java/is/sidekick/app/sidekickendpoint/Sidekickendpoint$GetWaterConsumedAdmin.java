/*
 * Request type for a BaseKpiOutput on water consumption, keyed by partner id and period start and
 * end exactly as the vegetables request is. Its set returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

/**
 * Get report on consumption of water by your users.
 */
public class Sidekickendpoint$GetWaterConsumedAdmin extends SidekickendpointRequest<BaseKpiOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetWaterConsumedAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetWaterConsumedAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetWaterConsumedAdmin) super.set(parameterName, value);
  }

  @Key
  private Long partnerId;

  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

}

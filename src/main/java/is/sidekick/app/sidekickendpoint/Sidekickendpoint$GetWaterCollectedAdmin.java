/*
 * Request type for a WaterReportOutput covering one partner between a period start and end. It has
 * the same key layout as the vegetables and water consumption requests but uses its own response
 * model.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.WaterReportOutput;

/**
 * Get report on collection of water by your users.
 */
public class Sidekickendpoint$GetWaterCollectedAdmin extends SidekickendpointRequest<WaterReportOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetWaterCollectedAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetWaterCollectedAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetWaterCollectedAdmin) super.set(parameterName, value);
  }

  @Key
  private Long partnerId;

  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

}

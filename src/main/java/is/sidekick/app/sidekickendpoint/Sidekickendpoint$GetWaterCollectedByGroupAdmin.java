/*
 * Request type for the same WaterReportOutput as the partner-level water collection request, keyed
 * by period start and end as well. It differs only in taking a group id instead of a partner id.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.WaterReportOutput;

/**
 * Get report on collection of water by your users, for a group.
 */
public class Sidekickendpoint$GetWaterCollectedByGroupAdmin extends SidekickendpointRequest<WaterReportOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetWaterCollectedByGroupAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetWaterCollectedByGroupAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetWaterCollectedByGroupAdmin) super.set(parameterName, value);
  }

  /**
   * Takes the place of partnerId in the partner-level water collection request.
   */
  @Key
  private Long groupId;

  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

}

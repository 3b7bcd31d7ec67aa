/*
 * Request type for a collection of mini week report outputs for one user id, the list counterpart
 * of the single week report request. Its set is overridden to keep this type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseWeekReportMiniOutput;

/**
 * Gets a collection of week reports.
 */
public class Sidekickendpoint$GetWeekReports extends SidekickendpointRequest<CollectionResponseWeekReportMiniOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetWeekReports() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetWeekReports set(String parameterName, Object value) {
    return (Sidekickendpoint$GetWeekReports) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

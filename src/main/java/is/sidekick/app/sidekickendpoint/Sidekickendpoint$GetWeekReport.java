/*
 * Request type that loads one WeekReportOutput, identified by a week report id together with a
 * user id. Its set override keeps this type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.WeekReportOutput;

/**
 * Loads one specific weekReport.
 */
public class Sidekickendpoint$GetWeekReport extends SidekickendpointRequest<WeekReportOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetWeekReport() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetWeekReport set(String parameterName, Object value) {
    return (Sidekickendpoint$GetWeekReport) super.set(parameterName, value);
  }

  @Key
  private Long weekReportId;

  @Key
  private Long userId;

}

/*
 * Request type for user retention data. It is keyed by a reporting period, two lists of day counts
 * and a list of partner ids, and its set is overridden so chained calls return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.UserRetentionOutput;

import java.util.List;

/**
 * Get user retention data
 */
public class Sidekickendpoint$GetUserRetentionAdmin extends SidekickendpointRequest<UserRetentionOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserRetentionAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUserRetentionAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserRetentionAdmin) super.set(parameterName, value);
  }

  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

  /**
   * A list, so one request can hold several day counts at once.
   */
  @Key
  private List<Integer> activeAfterDays;

  @Key
  private List<Integer> activeBeforeDays;

  @Key
  private List<Long> partnerIds;

}

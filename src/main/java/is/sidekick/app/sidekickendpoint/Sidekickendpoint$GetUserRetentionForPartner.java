/*
 * Request type for retention data scoped to one partner. It has the same period and day-list keys
 * as the admin retention request, but a single partner id in place of a list.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.UserRetentionOutput;

import java.util.List;

/**
 * Get user retention data for a specified partner
 */
public class Sidekickendpoint$GetUserRetentionForPartner extends SidekickendpointRequest<UserRetentionOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserRetentionForPartner() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUserRetentionForPartner set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserRetentionForPartner) super.set(parameterName, value);
  }

  @Key
  private Long partnerId;

  /**
   * DateTime is the client library's timestamp type, which renders as an RFC 3339 string.
   */
  @Key
  private DateTime periodStart;

  @Key
  private DateTime periodEnd;

  @Key
  private List<Integer> activeAfterDays;

  @Key
  private List<Integer> activeBeforeDays;

}

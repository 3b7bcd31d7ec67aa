/*
 * Request type returning a UserScore for one user over a date range given by start and end keys.
 * The set override keeps this type on chained calls.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.UserScore;

/**
 * Get user score
 */
public class Sidekickendpoint$GetUserScore extends SidekickendpointRequest<UserScore> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserScore() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUserScore set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserScore) super.set(parameterName, value);
  }

  @Key
  private Long userId;

  @Key
  private DateTime startDate;

  @Key
  private DateTime endDate;

}

/*
 * Builds a GET request for a user's score under the users path, returning UserScoreOutput rather
 * than the UserScore of the other score request. Construction binds the client, verb, template and
 * response class, and demands a user id.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;

/**
 * Get user score
 */
public class Sidekickendpoint$GetUserScoreV9 extends SidekickendpointRequest<UserScoreOutput> {

  private static final String REST_PATH = "users/{userId}/userScore";

  // Endpoint client that created this request
  final Sidekickendpoint sidekickendpoint;

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserScoreV9(Sidekickendpoint sidekickendpoint, Long userId_) {
    super(sidekickendpoint, "GET", REST_PATH, null, UserScoreOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // Passing null throws NullPointerException with the given message, so the request cannot exist
    // without an id.
    this.userId = Preconditions.checkNotNull(userId_, "Required parameter userId must be specified.");
  }

  @Override
  public Sidekickendpoint$GetUserScoreV9 set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserScoreV9) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

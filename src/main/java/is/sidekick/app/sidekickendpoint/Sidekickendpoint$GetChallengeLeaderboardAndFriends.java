/*
 * Builds a GET request on challenges/{challengeId}/users/leaderboardandfriends whose JSON reply is
 * parsed into LeaderboardOutput. The constructor demands both challengeId and count and stores
 * them in @Key fields. When the URL is built, challengeId fills the path braces and count, having
 * no placeholder, is added as a query parameter. Setter overrides route through set, which returns
 * this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.LeaderboardOutput;

/**
 * Returns a leaderboard of certain users, number of users determined by count parameter
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboardAndFriends extends SidekickendpointRequest<LeaderboardOutput> {

  /**
   * For example, challengeId 5 and count 10 give
   * challenges/5/users/leaderboardandfriends?count=10.
   */
  private static final String REST_PATH = "challenges/{challengeId}/users/leaderboardandfriends";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetChallengeLeaderboardAndFriends(Sidekickendpoint sidekickendpoint, Long challengeId,
      Integer count) {
    super(sidekickendpoint, "GET", REST_PATH, null, LeaderboardOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // checkNotNull throws NullPointerException with the given message for a null argument and
    // otherwise returns it unchanged, so both keys are non-null once the constructor finishes.
    this.challengeId = Preconditions.checkNotNull(challengeId, "Required parameter challengeId must be specified.");
    this.count = Preconditions.checkNotNull(count, "Required parameter count must be specified.");
  }

  // The inherited parameter setters all return this request.
  @Override
  public AbstractGoogleClientRequest a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public GenericData c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengeLeaderboardAndFriends set(String name, Object value) {
    // The cast hands back this class so later set calls chain.
    return (Sidekickendpoint$GetChallengeLeaderboardAndFriends) super.setParameter(name, value);
  }

  @Key
  private Long challengeId;

  /**
   * Sent as a query parameter because the path template has no {count}.
   */
  @Key
  private Integer count;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.LeaderboardOutput;

/**
 * Returns a leaderboard of certain users, number of users determined by count parameter
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboardAndFriends extends SidekickendpointRequest<LeaderboardOutput> {

  /**
   * Only challengeId has a placeholder here; count has no slot in the path.
   */
  private static final String REST_PATH = "challenges/{challengeId}/users/leaderboardandfriends";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetChallengeLeaderboardAndFriends(Sidekickendpoint sidekickendpoint, Long challengeId,
      Integer count) {
    super(sidekickendpoint, "GET", REST_PATH, null, LeaderboardOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // Both arguments are required, each passed through af.a with its own message naming the
    // missing parameter.
    this.challengeId = af.a(challengeId, "Required parameter challengeId must be specified.");
    this.count = af.a(count, "Required parameter count must be specified.");
  }

  // The inherited parameter setters all return this request.
  @Override
  public c_2 a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public s c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * All setter overrides end here; the cast relies on the superclass setter returning this
   * request.
   */
  public Sidekickendpoint$GetChallengeLeaderboardAndFriends set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeLeaderboardAndFriends) super.setParameter(name, value);
  }

  @x
  private Long challengeId;

  @x
  private Integer count;

}

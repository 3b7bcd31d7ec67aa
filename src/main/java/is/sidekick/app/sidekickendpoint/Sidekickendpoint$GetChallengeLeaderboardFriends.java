package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Returns a leaderboard of a users friends
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboardFriends extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  protected Sidekickendpoint$GetChallengeLeaderboardFriends() {
    super(null, null, null, null, null);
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

  /**
   * Delegates to set rather than super, keeping one cast for the setter overrides.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast is valid only while the superclass setter returns the receiver itself.
   */
  public Sidekickendpoint$GetChallengeLeaderboardFriends set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeLeaderboardFriends) super.setParameter(name, value);
  }

  @x
  private Long challengeId;

  @x
  private Long userId;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Returns a leaderboard of all users in a challenge
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboard extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  protected Sidekickendpoint$GetChallengeLeaderboard() {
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
   * Funnels into set, leaving a single narrowing cast shared by every setter override.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast depends on the superclass setter returning this same request.
   */
  public Sidekickendpoint$GetChallengeLeaderboard set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeLeaderboard) super.setParameter(name, value);
  }

  @x
  private Long challengeId;

  @x
  private Integer count;

}

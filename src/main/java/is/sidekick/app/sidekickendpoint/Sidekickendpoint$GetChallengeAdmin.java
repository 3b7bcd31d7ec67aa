package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Challenge;

/**
 * Retrieve a challenge
 *
 */
public class Sidekickendpoint$GetChallengeAdmin extends SidekickendpointRequest<Challenge> {

  protected Sidekickendpoint$GetChallengeAdmin() {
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
   * Delegates to set, so chained calls keep the concrete request type.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast holds only while the superclass setter returns the receiver.
   */
  public Sidekickendpoint$GetChallengeAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeAdmin) super.setParameter(name, value);
  }

  @x
  private Long challengeId;

}

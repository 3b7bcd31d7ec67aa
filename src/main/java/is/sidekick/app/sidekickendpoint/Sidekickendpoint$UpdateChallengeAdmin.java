package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Challenge;

/**
 * Update a challenge
 *
 * @see is.sidekick.app.sidekickendpoint.model.Challenge
 */
public class Sidekickendpoint$UpdateChallengeAdmin
    extends SidekickendpointRequest<Challenge> {

  protected Sidekickendpoint$UpdateChallengeAdmin() {
    super(null, null, null, null, null);
  }

  /**
   * The inherited setters delegate to set, so a chain of calls keeps returning this request.
   */
  @Override
  public c_2 a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public s c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$UpdateChallengeAdmin set(String parameterName, Object value) {
    // The cast throws ClassCastException if the superclass returns a different class.
    return (Sidekickendpoint$UpdateChallengeAdmin) super.setParameter(parameterName, value);
  }

  /**
   * A boxed Long, so an unset challenge id is null, not zero.
   */
  @x
  private Long challengeId;

}

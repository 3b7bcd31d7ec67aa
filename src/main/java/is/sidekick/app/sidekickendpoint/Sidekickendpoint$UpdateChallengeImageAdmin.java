package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Update the image of a challenge for a given locale
 */
public class Sidekickendpoint$UpdateChallengeImageAdmin
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$UpdateChallengeImageAdmin() {
    super(null, null, null, null, null);
  }

  /**
   * All four setters go through set, which keeps the concrete request type for chaining.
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
  public Sidekickendpoint$UpdateChallengeImageAdmin set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$UpdateChallengeImageAdmin) super.setParameter(parameterName, value);
  }

  /**
   * challengeId and locale stay null until they are set. locale is a plain string.
   */
  @x
  private Long challengeId;

  @x
  private String locale;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.User;

/**
 * Restore a session
 */
public class Sidekickendpoint$RestoreSession
    extends SidekickendpointRequest<User> {

  protected Sidekickendpoint$RestoreSession() {
    super(null, null, null, null, null);
  }

  /**
   * All inherited setters go through set, which preserves this request type for chaining.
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
  public Sidekickendpoint$RestoreSession set(String parameterName, Object value) {
    // The cast throws ClassCastException if the superclass returns a different class.
    return (Sidekickendpoint$RestoreSession) super.setParameter(parameterName, value);
  }

  /**
   * All four fields start null. userId is a boxed Long and the rest are strings.
   */
  @x
  private Long userId;

  @x
  private String authToken;

  @x
  private String installation;

  @x
  private String device;

}

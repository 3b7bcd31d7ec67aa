package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Competition;

/**
 * Remove a user from a competition
 *
 * @see is.sidekick.app.sidekickendpoint.model.Competition
 */
public class Sidekickendpoint$RemoveUserFromCompetition
    extends SidekickendpointRequest<Competition> {

  protected Sidekickendpoint$RemoveUserFromCompetition() {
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
  public Sidekickendpoint$RemoveUserFromCompetition set(String parameterName, Object value) {
    // This relies on the superclass returning this class. Any other type makes the cast throw
    // ClassCastException.
    return (Sidekickendpoint$RemoveUserFromCompetition) super.setParameter(parameterName, value);
  }

  /**
   * Both ids are boxed Longs and stay null until they are set.
   */
  @x
  private Long competitionId;

  @x
  private Long userId;

}

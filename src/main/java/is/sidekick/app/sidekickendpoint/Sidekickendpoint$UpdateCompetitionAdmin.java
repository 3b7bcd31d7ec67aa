package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CompetitionAdminOutput;

/**
 * Update a competition
 *
 * @see is.sidekick.app.sidekickendpoint.model.CompetitionAdminOutput
 */
public class Sidekickendpoint$UpdateCompetitionAdmin
    extends SidekickendpointRequest<CompetitionAdminOutput> {

  protected Sidekickendpoint$UpdateCompetitionAdmin() {
    super(null, null, null, null, null);
  }

  /**
   * Every inherited setter delegates to set, so chained calls return UpdateCompetitionAdmin rather
   * than a superclass type.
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
  public Sidekickendpoint$UpdateCompetitionAdmin set(String parameterName, Object value) {
    // The cast throws ClassCastException if the superclass returns another class.
    return (Sidekickendpoint$UpdateCompetitionAdmin) super.setParameter(parameterName, value);
  }

  /**
   * A boxed Long, so an unset competition id stays null rather than zero.
   */
  @x
  private Long competitionId;

}

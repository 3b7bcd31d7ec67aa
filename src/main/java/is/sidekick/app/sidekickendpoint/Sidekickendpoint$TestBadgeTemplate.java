package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Test a BadgeTemplate for a given competition and user
 */
public class Sidekickendpoint$TestBadgeTemplate
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$TestBadgeTemplate() {
    super(null, null, null, null, null);
  }

  /**
   * All inherited setters delegate to set, which keeps the TestBadgeTemplate type across chained
   * calls.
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
  public Sidekickendpoint$TestBadgeTemplate set(String parameterName, Object value) {
    // The cast throws ClassCastException if the superclass returns another class.
    return (Sidekickendpoint$TestBadgeTemplate) super.setParameter(parameterName, value);
  }

  /**
   * All three ids are boxed Longs and stay null until they are set.
   */
  @x
  private Long userId;

  @x
  private Long badgeTemplateId;

  @x
  private Long competitionId;

}

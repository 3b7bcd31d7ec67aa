package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.BadgeTemplateOutput;

/**
 * Update a BadgeTemplate
 *
 * @see is.sidekick.app.sidekickendpoint.model.BadgeTemplateOutput
 */
public class Sidekickendpoint$UpdateBadgeTemplate
    extends SidekickendpointRequest<BadgeTemplateOutput> {

  protected Sidekickendpoint$UpdateBadgeTemplate() {
    super(null, null, null, null, null);
  }

  /**
   * Every inherited setter is routed through set, so chained calls keep this request type.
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
  public Sidekickendpoint$UpdateBadgeTemplate set(String parameterName, Object value) {
    // The cast holds only if the superclass returns an instance of this class.
    return (Sidekickendpoint$UpdateBadgeTemplate) super.setParameter(parameterName, value);
  }

  /**
   * A boxed Long, so an unset badge template id stays null rather than zero.
   */
  @x
  private Long badgeTemplateId;

}

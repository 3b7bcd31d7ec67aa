package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseBadgeTemplateOutput;

/**
 * Get all BadgeTemplates for partner
 *
 */
public class Sidekickendpoint$GetBadgeTemplates extends SidekickendpointRequest<CollectionResponseBadgeTemplateOutput> {

  protected Sidekickendpoint$GetBadgeTemplates() {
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
   * Routing through set instead of super keeps one cast for all four entry points.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast assumes the superclass setter hands back this same object.
   */
  public Sidekickendpoint$GetBadgeTemplates set(String name, Object value) {
    return (Sidekickendpoint$GetBadgeTemplates) super.setParameter(name, value);
  }

  @x
  private Long partnerId;

}

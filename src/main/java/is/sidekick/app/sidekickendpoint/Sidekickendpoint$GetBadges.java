package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseBadgeOutput;

/**
 * Returns all badges for user
 *
 */
public class Sidekickendpoint$GetBadges extends SidekickendpointRequest<CollectionResponseBadgeOutput> {

  protected Sidekickendpoint$GetBadges() {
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
   * Delegates to set, so callers of the base type still get this request back.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The narrowing cast depends on the superclass setter returning the receiver itself.
   */
  public Sidekickendpoint$GetBadges set(String name, Object value) {
    return (Sidekickendpoint$GetBadges) super.setParameter(name, value);
  }

  @x
  private Long userId;

}

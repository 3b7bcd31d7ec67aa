package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;

/**
 * Retrieve a badge
 *
 */
public class Sidekickendpoint$GetBadge extends SidekickendpointRequest<BadgeOutput> {

  /**
   * Placeholder names match the userId and badgeId fields below, so rename a field and its
   * placeholder together.
   */
  private static final String REST_PATH = "users/{userId}/badges/{badgeId}";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetBadge(Sidekickendpoint sidekickendpoint, Long userId, Long badgeId) {
    super(sidekickendpoint, "GET", REST_PATH, null, BadgeOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // Both ids are required; each goes through af.a with a message naming it.
    this.userId = af.a(userId, "Required parameter userId must be specified.");
    this.badgeId = af.a(badgeId, "Required parameter badgeId must be specified.");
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

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * Every setter override ends here, and the cast holds only while the superclass setter returns
   * this same request.
   */
  public Sidekickendpoint$GetBadge set(String name, Object value) {
    return (Sidekickendpoint$GetBadge) super.setParameter(name, value);
  }

  @x
  private Long userId;

  @x
  private Long badgeId;

}

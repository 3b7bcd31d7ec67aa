package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Group;

/**
 * Remove a user from a group
 *
 * @see is.sidekick.app.sidekickendpoint.model.Group
 */
public class Sidekickendpoint$RemoveUserFromGroup
    extends SidekickendpointRequest<Group> {

  protected Sidekickendpoint$RemoveUserFromGroup() {
    super(null, null, null, null, null);
  }

  /**
   * These are routed through set, so callers chaining parameters keep the RemoveUserFromGroup
   * type.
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
  public Sidekickendpoint$RemoveUserFromGroup set(String parameterName, Object value) {
    // The cast throws ClassCastException if the superclass returns anything other than this class.
    return (Sidekickendpoint$RemoveUserFromGroup) super.setParameter(parameterName, value);
  }

  /**
   * Both ids are boxed Longs and stay null until they are set.
   */
  @x
  private Long groupId;

  @x
  private Long userId;

}

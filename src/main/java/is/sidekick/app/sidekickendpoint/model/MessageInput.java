package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for MessageInput.
 */
@SuppressWarnings("javadoc")
public final class MessageInput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private String message;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> targetGroupIds;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> targetIds;

  /**
   * @param message message or {@code null} for none
   */
  public MessageInput setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * @param targetGroupIds targetGroupIds or {@code null} for none
   */
  public MessageInput setTargetGroupIds(List<Long> targetGroupIds) {
    // Stores the caller's list reference, not a copy; later changes to that list are seen by this
    // object.
    this.targetGroupIds = targetGroupIds;
    return this;
  }

  /**
   * @param targetIds targetIds or {@code null} for none
   */
  public MessageInput setTargetIds(List<Long> targetIds) {
    // Same as the group list: the reference is kept, so the caller must not reuse and modify the
    // list afterward.
    this.targetIds = targetIds;
    return this;
  }

  /**
   * Typed setters cover every field, so this by-name route is needed only where the field name is
   * chosen at run time.
   */
  public MessageInput set(String fieldName, Object value) {
    // Must stay super.b: the b override calls set, so a plain b would recurse without end.
    return (MessageInput) super.b(fieldName, value);
  }

  public MessageInput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MessageInput.
    return (MessageInput) super.c();
  }

  // Library overrides forwarding to the typed set and copy.
  @Override
  public b_2 b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public b_2 c() {
    return copy();
  }

  @Override
  public s c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public Object clone() {
    return copy();
  }

  @Override
  public s d() {
    return copy();
  }

}

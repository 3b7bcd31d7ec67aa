package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for MessageInput.
 */
@SuppressWarnings("javadoc")
public final class MessageInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> targetGroupIds;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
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
    return (MessageInput) super.set(fieldName, value);
  }

  public MessageInput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MessageInput.
    return (MessageInput) super.clone();
  }

  // Library overrides forwarding to the typed set and copy.
  public GenericJson b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  public GenericJson c() {
    return copy();
  }

  public GenericData c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public MessageInput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

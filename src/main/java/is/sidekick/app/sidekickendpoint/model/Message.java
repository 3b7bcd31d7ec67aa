package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Message.
 */
@SuppressWarnings("javadoc")
public final class Message extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer messageType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private User sender;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long senderUserId;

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
   * No typed accessors exist; all eight fields, including the nested sender, are written only by
   * name through this method.
   */
  public Message set(String fieldName, Object value) {
    // Must stay super.b, since b is overridden below to call set and a plain call would recurse.
    return (Message) super.set(fieldName, value);
  }

  public Message copy() {
    // The cast throws ClassCastException if super.c returns another type.
    return (Message) super.clone();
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
  public Message clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

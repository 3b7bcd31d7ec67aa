package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Model definition for MessageOutput.
 */
@SuppressWarnings("javadoc")
public final class MessageOutput extends GenericJson {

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
  @JsonString
  @Key
  private Long messageId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserMiniOutput sender;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String text;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreateDate() {
    return createDate;
  }

  /**
   * @param createDate createDate or {@code null} for none
   */
  public MessageOutput setCreateDate(DateTime createDate) {
    // Keeps the given reference as is; null clears the date.
    this.createDate = createDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getMessageId() {
    // Compare ids with equals, not ==: two Long objects with the same value above 127 need not be
    // the same reference.
    return messageId;
  }

  /**
   * @param messageId messageId or {@code null} for none
   */
  public MessageOutput setMessageId(Long messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserMiniOutput getSender() {
    return sender;
  }

  /**
   * @param sender sender or {@code null} for none
   */
  public MessageOutput setSender(UserMiniOutput sender) {
    // Stores the nested sender object itself, so later changes to it are seen through this
    // message.
    this.sender = sender;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getText() {
    return text;
  }

  /**
   * @param text text or {@code null} for none
   */
  public MessageOutput setText(String text) {
    this.text = text;
    return this;
  }

  /**
   * The id field has no typed accessor, so it is written only by name through this method.
   */
  public MessageOutput set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so a plain b call would recurse
    // without end.
    return (MessageOutput) super.set(fieldName, value);
  }

  public MessageOutput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MessageOutput.
    return (MessageOutput) super.clone();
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
  public MessageOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for NotificationOutput.
 */
@SuppressWarnings("javadoc")
public final class NotificationOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime date;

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
  private Boolean isSeen;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> missionIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer notificationType;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long subjectId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer subjectType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String text;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> triggerUsers;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getDate() {
    // Returns the stored date object itself; may be null when the field was absent.
    return date;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsSeen() {
    // May be null; a plain if on this value throws NullPointerException, while Boolean.TRUE.equals
    // treats null as false.
    return isSeen;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getMissionIds() {
    // Returns the stored list itself, not a copy, so changes by the caller alter this
    // notification.
    return missionIds;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNotificationType() {
    // May be null; a switch on it throws NullPointerException when it is unboxed.
    return notificationType;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getSubjectId() {
    // Compare with equals, not ==, because Long values above 127 may be different objects.
    return subjectId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getSubjectType() {
    return subjectType;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getText() {
    return text;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<UserMiniOutput> getTriggerUsers() {
    return triggerUsers;
  }

  /**
   * No typed setters exist and id has no getter, so id is read and written only by name.
   */
  public NotificationOutput set(String fieldName, Object value) {
    // Must stay super.b, since the b override calls set and a plain call would recurse.
    return (NotificationOutput) super.set(fieldName, value);
  }

  public NotificationOutput copy() {
    // The cast throws ClassCastException if super.c returns anything but a NotificationOutput.
    return (NotificationOutput) super.clone();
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
  public NotificationOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for NotificationOutput.
 */
@SuppressWarnings("javadoc")
public final class NotificationOutput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private q date;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @x
  private Boolean isSeen;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> missionIds;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer notificationType;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long subjectId;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer subjectType;

  /**
   * The value may be {@code null}.
   */
  @x
  private String text;

  /**
   * The value may be {@code null}.
   */
  @x
  private List<UserMiniOutput> triggerUsers;

  /**
   * @return value or {@code null} for none
   */
  public q getDate() {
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
    return (NotificationOutput) super.b(fieldName, value);
  }

  public NotificationOutput copy() {
    // The cast throws ClassCastException if super.c returns anything but a NotificationOutput.
    return (NotificationOutput) super.c();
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

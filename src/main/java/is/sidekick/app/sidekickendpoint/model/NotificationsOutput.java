package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for NotificationsOutput.
 */
@SuppressWarnings("javadoc")
public final class NotificationsOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<BadgeOutput> badges;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<NotificationOutput> notifications;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ChallengeOutput> pendingChallenges;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> pendingFriends;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<GroupMiniOutput> pendingGroups;

  /**
   * @return value or {@code null} for none
   */
  public List<BadgeOutput> getBadges() {
    // Returns the stored list itself, not a copy; all five getters here behave the same way.
    return badges;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<NotificationOutput> getNotifications() {
    return notifications;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ChallengeOutput> getPendingChallenges() {
    return pendingChallenges;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<UserMiniOutput> getPendingFriends() {
    return pendingFriends;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<GroupMiniOutput> getPendingGroups() {
    return pendingGroups;
  }

  /**
   * No typed setters exist, so every list here is filled only by name through this method.
   */
  public NotificationsOutput set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so a plain b would recurse without
    // end.
    return (NotificationsOutput) super.set(fieldName, value);
  }

  public NotificationsOutput copy() {
    // The cast throws ClassCastException if super.c returns anything but a NotificationsOutput.
    return (NotificationsOutput) super.clone();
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
  public NotificationsOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

  static {
    // Refers to the element classes of the badges and notifications lists.
    Data.nullOf(BadgeOutput.class);
    // This call and the one above run once, when the class is first initialized, before any
    // instance exists.
    Data.nullOf(NotificationOutput.class);
  }

}

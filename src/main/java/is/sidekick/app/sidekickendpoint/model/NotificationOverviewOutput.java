package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Model definition for NotificationOverviewOutput.
 */
@SuppressWarnings("javadoc")
public final class NotificationOverviewOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer pendingChallengeInviteCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer pendingFriendInvitesCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer pendingGroupInvitesCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer totalCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer unseenBadgeCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer unseenNotificationCount;

  /**
   * @return value or {@code null} for none
   */
  public Integer getPendingChallengeInviteCount() {
    // Every count may be null; unboxing null to int throws NullPointerException, so treat null
    // explicitly before adding counts.
    return pendingChallengeInviteCount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPendingFriendInvitesCount() {
    return pendingFriendInvitesCount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPendingGroupInvitesCount() {
    return pendingGroupInvitesCount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getUnseenNotificationCount() {
    return unseenNotificationCount;
  }

  /**
   * totalCount and unseenBadgeCount have no getter, and no field has a typed setter, so these are
   * reachable only by name.
   */
  public NotificationOverviewOutput set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so an unqualified call would recurse.
    return (NotificationOverviewOutput) super.set(fieldName, value);
  }

  public NotificationOverviewOutput copy() {
    // The cast throws ClassCastException if super.c returns another type.
    return (NotificationOverviewOutput) super.clone();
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
  public NotificationOverviewOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

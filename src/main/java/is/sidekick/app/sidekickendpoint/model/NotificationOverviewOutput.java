package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Model definition for NotificationOverviewOutput.
 */
@SuppressWarnings("javadoc")
public final class NotificationOverviewOutput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer pendingChallengeInviteCount;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer pendingFriendInvitesCount;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer pendingGroupInvitesCount;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer totalCount;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer unseenBadgeCount;

  /**
   * The value may be {@code null}.
   */
  @x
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
    return (NotificationOverviewOutput) super.b(fieldName, value);
  }

  public NotificationOverviewOutput copy() {
    // The cast throws ClassCastException if super.c returns another type.
    return (NotificationOverviewOutput) super.c();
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

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for MenuStatusOutput.
 */
@SuppressWarnings("javadoc")
public final class MenuStatusOutput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> challengeIds;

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
   * @return value or {@code null} for none
   */
  public List<Long> getChallengeIds() {
    // Returns the stored list itself, not a copy, so changes made by the caller show up in this
    // object.
    return challengeIds;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPendingFriendInvitesCount() {
    // A null result throws NullPointerException when unboxed to int, so check it before
    // arithmetic.
    return pendingFriendInvitesCount;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getPendingGroupInvitesCount() {
    return pendingGroupInvitesCount;
  }

  /**
   * No typed setters exist, so these three fields can be filled only by name through this method.
   */
  public MenuStatusOutput set(String fieldName, Object value) {
    // Must stay super.b: the b override calls set and an unqualified b would recurse.
    return (MenuStatusOutput) super.b(fieldName, value);
  }

  public MenuStatusOutput copy() {
    return (MenuStatusOutput) super.c();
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

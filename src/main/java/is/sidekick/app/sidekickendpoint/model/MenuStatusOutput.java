package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for MenuStatusOutput.
 */
@SuppressWarnings("javadoc")
public final class MenuStatusOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> challengeIds;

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
    return (MenuStatusOutput) super.set(fieldName, value);
  }

  public MenuStatusOutput copy() {
    return (MenuStatusOutput) super.clone();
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
  public MenuStatusOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

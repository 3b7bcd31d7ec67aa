package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupMemberInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupMemberInput extends GenericJson {

  /**
   * Only setters are declared for these fields, so nothing here reads them back.
   */
  @Key
  private Integer memberFlag;

  /**
   * Written as a JSON string so ids past 2^53 keep full precision.
   */
  @Key
  @JsonString
  private Long userId;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupMemberInput set(String fieldName, Object value) {
    // The cast keeps the GroupMemberInput type for chained calls.
    return (GroupMemberInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupMemberInput clone() {
    return (GroupMemberInput) super.clone();
  }

  /**
   * @param memberFlag memberFlag or {@code null} for none
   */
  public GroupMemberInput setMemberFlag(Integer memberFlag) {
    this.memberFlag = memberFlag;
    // Returning this lets calls chain, as in new
    // GroupMemberInput().setUserId(id).setMemberFlag(flag).
    return this;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public GroupMemberInput setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupMiniOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupMiniOutput extends GenericJson {

  @Key
  private String description;

  /**
   * The ids are written as JSON strings so values past 2^53 keep full precision.
   */
  @JsonString
  @Key
  private Long groupId;

  @Key
  private String imageHref;

  @JsonString
  @Key
  private Long imageId;

  /**
   * These are boxed Integers and stay null when absent from the JSON, so unboxing getMemberCount()
   * into an int then throws NullPointerException.
   */
  @Key
  private Integer memberCount;

  @Key
  private Integer myMemberStatus;

  @Key
  private String name;

  @Key
  private Integer score;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupMiniOutput set(String fieldName, Object value) {
    // The cast keeps the GroupMiniOutput type for chained calls.
    return (GroupMiniOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupMiniOutput clone() {
    return (GroupMiniOutput) super.clone();
  }

  /**
   * @return the value
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return the value
   */
  public Long getGroupId() {
    // Returns null when the id was never filled.
    return groupId;
  }

  /**
   * @param groupId groupId or {@code null} for none
   */
  public GroupMiniOutput setGroupId(Long groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * @return the value
   */
  public String getImageHref() {
    return imageHref;
  }

  /**
   * @param imageHref imageHref or {@code null} for none
   */
  public GroupMiniOutput setImageHref(String imageHref) {
    this.imageHref = imageHref;
    return this;
  }

  /**
   * @param imageId imageId or {@code null} for none
   */
  public GroupMiniOutput setImageId(Long imageId) {
    this.imageId = imageId;
    return this;
  }

  /**
   * @return the value
   */
  public Integer getMemberCount() {
    return memberCount;
  }

  /**
   * @return the value
   */
  public Integer getMyMemberStatus() {
    return myMemberStatus;
  }

  /**
   * @return the value
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public GroupMiniOutput setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return the value
   */
  public Integer getScore() {
    return score;
  }

  /**
   * @param score score or {@code null} for none
   */
  public GroupMiniOutput setScore(Integer score) {
    this.score = score;
    // Returning this lets setters chain on one GroupMiniOutput.
    return this;
  }

}

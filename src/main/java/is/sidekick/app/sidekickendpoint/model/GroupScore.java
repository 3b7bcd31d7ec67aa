package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupScore.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupScore extends GenericJson {

  /**
   * No accessors are declared, and the boxed scores stay null when absent, not 0.
   */
  @Key
  private Integer dayScore;

  /**
   * Both ids are written as JSON strings to keep 64-bit precision.
   */
  @JsonString
  @Key
  private Long groupId;

  @JsonString
  @Key
  private Long groupImageId;

  @Key
  private String groupName;

  @Key
  private Integer totalScore;

  @Key
  private Integer weekScore;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupScore set(String fieldName, Object value) {
    // The cast keeps the GroupScore type for chained calls.
    return (GroupScore) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupScore clone() {
    return (GroupScore) super.clone();
  }

}

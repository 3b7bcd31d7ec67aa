package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for GroupInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupInput extends GenericJson {

  /**
   * No accessors are declared, so outside this class these fields are reached only through the
   * inherited generic methods.
   */
  @Key
  private List<Integer> behaviours;

  @Key
  private String description;

  @Key
  private DateTime expiresDate;

  @Key
  @JsonString
  private List<Long> groupLabelIds;

  @Key
  private Integer groupType;

  @Key
  private String name;

  @Key
  @JsonString
  private List<Long> ownerIds;

  @Key
  @JsonString
  private Long parentGroupId;

  @Key
  @JsonString
  private Long partnerId;

  @Key
  private String pinCode;

  @Key
  private Integer subGroupCount;

  @Key
  private DateTime subGroupExpiresDate;

  @Key
  @JsonString
  private List<Long> subGroupLabelIds;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupInput set(String fieldName, Object value) {
    // The cast returns this object as GroupInput so chained calls keep the subclass type.
    return (GroupInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupInput clone() {
    return (GroupInput) super.clone();
  }

}

/*
 * Maps a group record to and from JSON through the reflection in GenericJson: each @Key field is
 * read and written under its own field name, and fields marked @JsonString carry their Long values
 * as quoted JSON strings. Keys with no matching field are kept in the GenericJson map and can be
 * reached through set and get.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for GroupOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupOutput extends GenericJson {

  @Key
  private List<Integer> behaviours;

  @Key
  private DateTime createdDate;

  @Key
  private String description;

  @Key
  private DateTime expiresDate;

  @Key
  @JsonString
  private List<Long> groupLabelIds;

  @Key
  private Integer groupType;

  /**
   * The Long id travels as a JSON string, for example "42" rather than 42.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private String imageHref;

  @JsonString
  @Key
  private Long imageId;

  @Key
  @JsonString
  private List<Long> memberIds;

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
  @JsonString
  private List<Long> pendingIds;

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
  public GroupOutput set(String fieldName, Object value) {
    // Casts the inherited result so that chained calls keep the GroupOutput type.
    return (GroupOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupOutput clone() {
    // The copy comes from GenericJson.clone; the cast only restores the subtype.
    return (GroupOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Group.
 */
@SuppressWarnings("javadoc")
public final class Group extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<java.lang.Integer> behaviours;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> childGroupIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime expiresDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> groupLabelIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private GroupScore groupScore;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long imageId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> memberIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> ownerIds;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long parentGroupId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long partnerId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> pendingIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String pinCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer subGroupCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime subGroupExpiresDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> subGroupLabelIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer type;

  /**
   * None of the twenty fields has an accessor, so this is how they are filled. Id lists such as
   * memberIds and ownerIds are encoded element by element as JSON strings, while behaviours stays
   * a plain number list. Null and empty lists differ on the wire: null leaves the key out, and an
   * empty list writes [].
   */
  @Override
  public Group set(String fieldName, Object value) {
    return (Group) super.set(fieldName, value);
  }

  /**
   * Narrows the return type to Group so a copy needs no cast.
   */
  @Override
  public Group clone() {
    return (Group) super.clone();
  }
}

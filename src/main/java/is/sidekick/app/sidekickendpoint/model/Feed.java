package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Feed.
 */
@SuppressWarnings("javadoc")
public final class Feed extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long entityId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer entityType;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Boolean isDeleted;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer kicks;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> likedBy;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Message message;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long messageId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long missionId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<java.lang.Long> missionIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime modifiedDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Score score;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long scoreId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String text;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private User user;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long userId;

  @Override
  public Feed set(String fieldName, Object value) {
    return (Feed) super.set(fieldName, value);
  }

  /**
   * Overridden only to narrow the return type to Feed, so callers of clone need no cast.
   */
  @Override
  public Feed clone() {
    return (Feed) super.clone();
  }
}

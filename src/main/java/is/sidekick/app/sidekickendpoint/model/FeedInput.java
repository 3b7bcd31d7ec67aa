package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedInput.
 */
@SuppressWarnings("javadoc")
public final class FeedInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long entityId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer entityType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private FeedPostInput post;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @return value or {@code null} for none
   */
  public Long getEntityId() {
    // Sent as a JSON string through @JsonString, so ids above 2^53, such as 9007199254740993,
    // survive clients that parse numbers as doubles.
    return entityId;
  }

  /**
   * @param entityId entityId or {@code null} for none
   */
  public FeedInput setEntityId(Long entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * @param entityType entityType or {@code null} for none
   */
  public FeedInput setEntityType(Integer entityType) {
    this.entityType = entityType;
    return this;
  }

  /**
   * @param post post or {@code null} for none
   */
  public FeedInput setPost(FeedPostInput post) {
    this.post = post;
    return this;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public FeedInput setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * This covariant override keeps chains like setUserId(...).set(...) typed as FeedInput.
   */
  @Override
  public FeedInput set(String fieldName, Object value) {
    return (FeedInput) super.set(fieldName, value);
  }

  @Override
  public FeedInput clone() {
    return (FeedInput) super.clone();
  }
}

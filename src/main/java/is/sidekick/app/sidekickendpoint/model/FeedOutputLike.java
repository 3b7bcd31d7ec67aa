package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedOutputLike.
 */
@SuppressWarnings("javadoc")
public final class FeedOutputLike extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime likedDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @param likedDate likedDate or {@code null} for none
   */
  public FeedOutputLike setLikedDate(DateTime likedDate) {
    // likedDate has a setter but no getter; read it with get("likedDate").
    this.likedDate = likedDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getUserId() {
    // userId is written and read as a JSON string, so ids beyond 2^53 keep their exact value.
    return userId;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public FeedOutputLike setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public FeedOutputLike set(String fieldName, Object value) {
    return (FeedOutputLike) super.set(fieldName, value);
  }

  @Override
  public FeedOutputLike clone() {
    return (FeedOutputLike) super.clone();
  }
}

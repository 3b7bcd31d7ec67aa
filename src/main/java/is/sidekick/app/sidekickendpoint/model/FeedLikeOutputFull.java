package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedLikeOutputFull.
 */
@SuppressWarnings("javadoc")
public final class FeedLikeOutputFull extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime likedDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserMiniOutput user;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getLikedDate() {
    return likedDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserMiniOutput getUser() {
    return user;
  }

  /**
   * This class has read-only accessors only; likedDate and user come from parsed JSON or from this
   * method by name.
   */
  @Override
  public FeedLikeOutputFull set(String fieldName, Object value) {
    return (FeedLikeOutputFull) super.set(fieldName, value);
  }

  /**
   * Narrows clone to FeedLikeOutputFull.
   */
  @Override
  public FeedLikeOutputFull clone() {
    return (FeedLikeOutputFull) super.clone();
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedCommentOutputFull.
 */
@SuppressWarnings("javadoc")
public final class FeedCommentOutputFull extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime commentDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String text;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserMiniOutput user;

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCommentDate() {
    return commentDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getText() {
    return text;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserMiniOutput getUser() {
    return user;
  }

  /**
   * Returns this instance typed as FeedCommentOutputFull so calls can be chained. There are no
   * field setters, so apart from parsing JSON this is the only way to fill fields.
   */
  @Override
  public FeedCommentOutputFull set(String fieldName, Object value) {
    return (FeedCommentOutputFull) super.set(fieldName, value);
  }

  @Override
  public FeedCommentOutputFull clone() {
    return (FeedCommentOutputFull) super.clone();
  }
}

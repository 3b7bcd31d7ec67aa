package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for CommentOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CommentOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime commentDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String text;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * @param commentDate commentDate or {@code null} for none
   */
  public CommentOutput setCommentDate(DateTime commentDate) {
    // Null leaves commentDate out of the JSON.
    this.commentDate = commentDate;
    return this;
  }

  /**
   * @param text text or {@code null} for none
   */
  public CommentOutput setText(String text) {
    this.text = text;
    return this;
  }

  /**
   * @param userId userId or {@code null} for none
   */
  public CommentOutput setUserId(Long userId) {
    // Written as a JSON string, so 12345 goes out as "12345" and the full long range survives
    // clients that read numbers as doubles.
    this.userId = userId;
    return this;
  }

  /**
   * Returns this object, so the cast holds and calls chain.
   */
  @Override
  public CommentOutput set(String fieldName, Object value) {
    return (CommentOutput) super.set(fieldName, value);
  }

  @Override
  public CommentOutput clone() {
    return (CommentOutput) super.clone();
  }

}

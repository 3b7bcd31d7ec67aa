/*
 * Carries one nullable text field as JSON; GenericJson binds @Key fields by name and keeps other
 * keys in its map.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedCommentInput.
 */
@SuppressWarnings("javadoc")
public final class FeedCommentInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String text;

  @Override
  public FeedCommentInput set(String fieldName, Object value) {
    // Casts so chained calls keep this type.
    return (FeedCommentInput) super.set(fieldName, value);
  }

  @Override
  public FeedCommentInput clone() {
    return (FeedCommentInput) super.clone();
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for FeedPostInput.
 */
@SuppressWarnings("javadoc")
public final class FeedPostInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<FeedImageInput> images;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String text;

  /**
   * @param text text or {@code null} for none
   */
  public FeedPostInput setText(java.lang.String text) {
    this.text = text;
    return this;
  }

  /**
   * images has no setter, so fill it by passing "images" and a List of FeedImageInput here.
   */
  @Override
  public FeedPostInput set(String fieldName, Object value) {
    return (FeedPostInput) super.set(fieldName, value);
  }

  /**
   * Narrows clone to FeedPostInput.
   */
  @Override
  public FeedPostInput clone() {
    return (FeedPostInput) super.clone();
  }
}

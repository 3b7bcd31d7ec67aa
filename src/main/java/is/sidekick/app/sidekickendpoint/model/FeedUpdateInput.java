package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedUpdateInput.
 */
@SuppressWarnings("javadoc")
public final class FeedUpdateInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String text;

  /**
   * @param text text or {@code null} for none
   */
  public FeedUpdateInput setText(java.lang.String text) {
    // Accepts null, which leaves text out of the request JSON.
    this.text = text;
    return this;
  }

  /**
   * The typed return keeps set calls chainable after setText without a cast.
   */
  @Override
  public FeedUpdateInput set(String fieldName, Object value) {
    return (FeedUpdateInput) super.set(fieldName, value);
  }

  @Override
  public FeedUpdateInput clone() {
    return (FeedUpdateInput) super.clone();
  }
}

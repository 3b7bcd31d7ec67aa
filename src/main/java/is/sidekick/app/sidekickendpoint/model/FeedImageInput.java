package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FeedImageInput.
 */
@SuppressWarnings("javadoc")
public final class FeedImageInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String imageType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String localId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String uploadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.Integer viewOffsetY;

  /**
   * None of the four fields has an accessor, so imageType, localId, uploadUrl and viewOffsetY are
   * filled only by JSON name through this method.
   */
  @Override
  public FeedImageInput set(String fieldName, Object value) {
    return (FeedImageInput) super.set(fieldName, value);
  }

  @Override
  public FeedImageInput clone() {
    return (FeedImageInput) super.clone();
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for ImageMiniOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ImageMiniOutput extends GenericJson {

  /**
   * Only getters are declared, and each returns null when its field was never filled.
   */
  @Key
  private String imageHref;

  /**
   * Written as a JSON string to keep 64-bit precision.
   */
  @JsonString
  @Key
  private Long imageId;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public ImageMiniOutput set(String fieldName, Object value) {
    // The cast keeps the ImageMiniOutput type for chained calls.
    return (ImageMiniOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public ImageMiniOutput clone() {
    return (ImageMiniOutput) super.clone();
  }

  /**
   * @return the value
   */
  public String getImageHref() {
    return imageHref;
  }

  /**
   * @return the value
   */
  public Long getImageId() {
    return imageId;
  }

}

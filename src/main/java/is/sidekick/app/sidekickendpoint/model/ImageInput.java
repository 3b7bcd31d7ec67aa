package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ImageInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ImageInput extends GenericJson {

  /**
   * Only setters are declared, so image and imageType are never read back through this class.
   */
  @Key
  private String image;

  @Key
  private String imageType;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public ImageInput set(String fieldName, Object value) {
    // The cast keeps the ImageInput type for chained calls.
    return (ImageInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public ImageInput clone() {
    return (ImageInput) super.clone();
  }

  /**
   * @param image image or {@code null} for none
   */
  public ImageInput setImage(String image) {
    this.image = image;
    // Returning this lets calls chain, as in new ImageInput().setImage(data).setImageType(type).
    return this;
  }

  /**
   * @param imageType imageType or {@code null} for none
   */
  public ImageInput setImageType(String imageType) {
    this.imageType = imageType;
    return this;
  }

}

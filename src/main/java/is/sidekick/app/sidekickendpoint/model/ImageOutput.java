package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ImageOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ImageOutput extends GenericJson {

  /**
   * No accessors are declared, so these fields are reached only through the inherited generic
   * methods.
   */
  @Key
  private String href;

  @Key
  private String localId;

  @Key
  private String uploadUrl;

  /**
   * This is a boxed Integer, so it is null when absent, not 0.
   */
  @Key
  private Integer viewOffsetY;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public ImageOutput set(String fieldName, Object value) {
    // The cast keeps the ImageOutput type for chained calls.
    return (ImageOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public ImageOutput clone() {
    return (ImageOutput) super.clone();
  }

}

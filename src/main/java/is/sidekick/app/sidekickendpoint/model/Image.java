package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for Image.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Image extends GenericJson {

  /**
   * All three ids are written as JSON strings so values past 2^53 stay exact.
   */
  @JsonString
  @Key
  private Long groupId;

  @JsonString
  @Key
  private Long id;

  /**
   * No accessors are declared, so these fields are reached only through the inherited generic
   * methods.
   */
  @Key
  private String image;

  @Key
  private String imageType;

  @JsonString
  @Key
  private Long userId;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public Image set(String fieldName, Object value) {
    // The cast keeps the Image type for chained calls.
    return (Image) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public Image clone() {
    return (Image) super.clone();
  }

}

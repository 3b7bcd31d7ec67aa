package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for Text.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Text extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String value;

  /**
   * @return value or {@code null} for none
   */
  public String getValue() {
    // Null when the wrapping object had no "value" key.
    return value;
  }

  /**
   * @param value value or {@code null} for none
   */
  public Text setValue(String value) {
    // Serialized as {"value": "..."}. A null value drops the key and leaves an empty object.
    this.value = value;
    return this;
  }

  @Override
  public Text set(String fieldName, Object value) {
    return (Text) super.set(fieldName, value);
  }

  @Override
  public Text clone() {
    return (Text) super.clone();
  }

}

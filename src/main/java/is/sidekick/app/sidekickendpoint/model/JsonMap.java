package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for JsonMap.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class JsonMap extends GenericJson {

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public JsonMap set(String fieldName, Object value) {
    // No fields are declared, so every key given here is kept in GenericJson's own map of values.
    return (JsonMap) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public JsonMap clone() {
    // The cast keeps the JsonMap type for chained calls.
    return (JsonMap) super.clone();
  }

}

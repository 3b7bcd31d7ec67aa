package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

/**
 * Model definition for Key.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Key extends GenericJson {

  @com.google.api.client.util.Key
  private String appId;

  @com.google.api.client.util.Key
  private Boolean complete;

  /**
   * Written as a JSON string so ids past 2^53 stay exact.
   */
  @JsonString
  @com.google.api.client.util.Key
  private Long id;

  @com.google.api.client.util.Key
  private String kind;

  @com.google.api.client.util.Key
  private String name;

  @com.google.api.client.util.Key
  private String namespace;

  /**
   * The parent is itself a Key, so keys nest. A null parent ends the chain.
   */
  @com.google.api.client.util.Key
  private Key parent;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public Key set(String fieldName, Object value) {
    // The cast keeps the Key type for chained calls.
    return (Key) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public Key clone() {
    return (Key) super.clone();
  }

}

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

  @is.sidekick.app.sidekickendpoint.model.Key
  private String appId;

  @is.sidekick.app.sidekickendpoint.model.Key
  private Boolean complete;

  /**
   * Written as a JSON string so ids past 2^53 stay exact.
   */
  @JsonString
  @is.sidekick.app.sidekickendpoint.model.Key
  private Long id;

  @is.sidekick.app.sidekickendpoint.model.Key
  private String kind;

  @is.sidekick.app.sidekickendpoint.model.Key
  private String name;

  @is.sidekick.app.sidekickendpoint.model.Key
  private String namespace;

  /**
   * The parent is itself a Key, so keys nest. A null parent ends the chain.
   */
  @is.sidekick.app.sidekickendpoint.model.Key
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

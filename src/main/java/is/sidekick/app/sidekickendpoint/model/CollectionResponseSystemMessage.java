package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseSystemMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseSystemMessage extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<SystemMessage> items;
  static {
    // references SystemMessage when this class is initialized
    Data.nullOf(SystemMessage.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * A name that matches no keyed field, such as a misspelt "item", is stored as an unknown key
   * rather than rejected.
   */
  @Override
  public CollectionResponseSystemMessage set(String fieldName, Object value) {
    return (CollectionResponseSystemMessage) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone to this type; the cast holds.
   */
  @Override
  public CollectionResponseSystemMessage clone() {
    return (CollectionResponseSystemMessage) super.clone();
  }

}

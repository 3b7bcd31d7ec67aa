package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseUser.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseUser extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<User> items;
  static {
    // references User when this class is initialized
    Data.nullOf(User.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * Returns this object, so the cast never fails; setting "items" by name writes the keyed list
   * field directly.
   */
  @Override
  public CollectionResponseUser set(String fieldName, Object value) {
    return (CollectionResponseUser) super.set(fieldName, value);
  }

  /**
   * The clone keeps this class, so the cast holds.
   */
  @Override
  public CollectionResponseUser clone() {
    return (CollectionResponseUser) super.clone();
  }

}

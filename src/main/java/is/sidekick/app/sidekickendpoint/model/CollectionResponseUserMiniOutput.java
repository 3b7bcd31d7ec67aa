package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseUserMiniOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseUserMiniOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * Returns this object, so calls chain.
   */
  @Override
  public CollectionResponseUserMiniOutput set(String fieldName, Object value) {
    return (CollectionResponseUserMiniOutput) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseUserMiniOutput clone() {
    return (CollectionResponseUserMiniOutput) super.clone();
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserMiniOutput> getItems() {
    // Returns the stored list, not a copy; null when no items were received.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseUserMiniOutput setItems(java.util.List<UserMiniOutput> items) {
    // Keeps the caller's list by reference, so later changes to that list show up here; null
    // leaves items out of the JSON.
    this.items = items;
    return this;
  }

}

/*
 * Holds a page of MessageOutput items and a nextPageToken, exchanged as JSON. Only the list has a
 * typed getter, and the other methods reduce to set or super.clone.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseMessageOutput extends GenericJson {

  @Key
  private List<MessageOutput> items;

  @Key
  private String nextPageToken;

  public GenericJson b(String s, Object o) {
    return set(s, o);
  }

  public GenericJson c() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

  public GenericData c(String s, Object o) {
    return set(s, o);
  }

  @Override
  public CollectionResponseMessageOutput clone() {
    return copy();
  }

  public CollectionResponseMessageOutput set(String s, Object o) {
    return (CollectionResponseMessageOutput) super.set(s, o);
  }

  /**
   * Copy from GenericData.clone; the cast holds because clone keeps the class.
   */
  public CollectionResponseMessageOutput copy() {
    return (CollectionResponseMessageOutput) super.clone();
  }

  /**
   * Returns the field itself, or null if the payload had no items key.
   */
  public List<MessageOutput> getItems() {
    return items;
  }
}

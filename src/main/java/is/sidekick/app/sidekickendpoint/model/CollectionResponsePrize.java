/*
 * Holds a page of Prize results with a nextPageToken for JSON. A static block calls Data.nullOf
 * for Prize on load, the helpers alias set and copy, and getItems reads the list.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponsePrize extends GenericJson {

  @Key
  private List<Prize> items;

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
  public CollectionResponsePrize clone() {
    return copy();
  }

  public CollectionResponsePrize set(String s, Object o) {
    return (CollectionResponsePrize) super.set(s, o);
  }

  /**
   * clone, c and d all use this copy from GenericData.clone.
   */
  public CollectionResponsePrize copy() {
    return (CollectionResponsePrize) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(Prize.class);
  }

  /**
   * Returns the live list reference; null until parsed or set.
   */
  public List<Prize> getItems() {
    return items;
  }
}

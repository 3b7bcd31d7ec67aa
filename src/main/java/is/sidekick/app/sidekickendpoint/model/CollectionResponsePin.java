/*
 * Holds a page of Pin items plus a nextPageToken for JSON. The static block passes Pin to
 * Data.nullOf once at class load, and the other methods forward to set or copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponsePin extends GenericJson {

  @Key
  private List<Pin> items;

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
  public CollectionResponsePin clone() {
    return copy();
  }

  public CollectionResponsePin set(String s, Object o) {
    return (CollectionResponsePin) super.set(s, o);
  }

  /**
   * Reached from clone, c and d; GenericData.clone yields this class, so the cast holds.
   */
  public CollectionResponsePin copy() {
    return (CollectionResponsePin) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(Pin.class);
  }
}

/*
 * Response page of GroupOutput items and a nextPageToken. A static block runs Data.nullOf for
 * GroupOutput when the class is first loaded, and the remaining methods wrap set or clone.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseGroupOutput extends GenericJson {

  @Key
  private List<GroupOutput> items;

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
  public CollectionResponseGroupOutput clone() {
    return copy();
  }

  /**
   * Stores by name and returns this; unmatched names become extra JSON keys rather than errors.
   */
  public CollectionResponseGroupOutput set(String s, Object o) {
    return (CollectionResponseGroupOutput) super.set(s, o);
  }

  /**
   * Shared by clone, c and d.
   */
  public CollectionResponseGroupOutput copy() {
    return (CollectionResponseGroupOutput) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(GroupOutput.class);
  }
}

/*
 * Holds a page of GroupMiniOutput records with a nextPageToken, mapped to JSON through @Key.
 * getItems and setItems give typed access to the list, and everything else forwards to set or
 * copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseGroupMiniOutput extends GenericJson {

  @Key
  private List<GroupMiniOutput> items;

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
  public CollectionResponseGroupMiniOutput clone() {
    return copy();
  }

  public CollectionResponseGroupMiniOutput set(String s, Object o) {
    return (CollectionResponseGroupMiniOutput) super.set(s, o);
  }

  public CollectionResponseGroupMiniOutput copy() {
    return (CollectionResponseGroupMiniOutput) super.clone();
  }

  /**
   * Returns the stored list reference, which may be null.
   */
  public List<GroupMiniOutput> getItems() {
    return items;
  }

  /**
   * Replaces the list reference and returns this so calls chain; the list is not copied.
   */
  public CollectionResponseGroupMiniOutput setItems(List<GroupMiniOutput> items) {
    this.items = items;
    return this;
  }
}

/*
 * Holds a page of Playlist items and a nextPageToken, mapped to JSON by @Key. Data.nullOf runs on
 * Playlist at class load, and getItems is the only typed accessor.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponsePlaylist extends GenericJson {

  @Key
  private List<Playlist> items;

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
  public CollectionResponsePlaylist clone() {
    return copy();
  }

  /**
   * Returns this after storing by name, so the cast holds.
   */
  public CollectionResponsePlaylist set(String s, Object o) {
    return (CollectionResponsePlaylist) super.set(s, o);
  }

  public CollectionResponsePlaylist copy() {
    return (CollectionResponsePlaylist) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(Playlist.class);
  }

  /**
   * Returns the stored list, not a copy; null if items was never set.
   */
  public List<Playlist> getItems() {
    return items;
  }
}

/*
 * Container for one page of Feed items plus a nextPageToken; the b, c and d helpers are thin
 * aliases of set and copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseFeed extends GenericJson {

  @Key
  private List<Feed> items;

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
  public CollectionResponseFeed clone() {
    return copy();
  }

  public CollectionResponseFeed set(String s, Object o) {
    return (CollectionResponseFeed) super.set(s, o);
  }

  /**
   * Copies via GenericData.clone; the copy is a CollectionResponseFeed because clone keeps the
   * runtime class.
   */
  public CollectionResponseFeed copy() {
    return (CollectionResponseFeed) super.clone();
  }

}

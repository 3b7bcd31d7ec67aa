/*
 * Holds a page of FriendRequest results and a nextPageToken for JSON mapping, with every public
 * method delegating to set or to a GenericData clone.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseFriendRequest extends GenericJson {

  @Key
  private List<FriendRequest> items;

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

  /**
   * Alias of set with a GenericData return type; the field named by s is assigned if it exists.
   */
  public GenericData c(String s, Object o) {
    return set(s, o);
  }

  @Override
  public CollectionResponseFriendRequest clone() {
    return copy();
  }

  public CollectionResponseFriendRequest set(String s, Object o) {
    return (CollectionResponseFriendRequest) super.set(s, o);
  }

  public CollectionResponseFriendRequest copy() {
    return (CollectionResponseFriendRequest) super.clone();
  }
}

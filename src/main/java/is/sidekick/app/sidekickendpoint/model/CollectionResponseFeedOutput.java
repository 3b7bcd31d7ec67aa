/*
 * Holds a page of FeedOutput items with a nextPageToken, serialized by GenericJson. items has a
 * getter and a chaining setter, while the token is only reachable by key name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseFeedOutput extends GenericJson {

  @Key
  private List<FeedOutput> items;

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
  public CollectionResponseFeedOutput clone() {
    return copy();
  }

  public CollectionResponseFeedOutput set(String s, Object o) {
    return (CollectionResponseFeedOutput) super.set(s, o);
  }

  public CollectionResponseFeedOutput copy() {
    return (CollectionResponseFeedOutput) super.clone();
  }

  public List<FeedOutput> getItems() {
    return items;
  }

  /**
   * Keeps the caller's list itself, so later changes to it appear in this response; null is stored
   * as is.
   */
  public CollectionResponseFeedOutput setItems(List<FeedOutput> items) {
    this.items = items;
    return this;
  }
}

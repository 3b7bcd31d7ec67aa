/*
 * Holds a page of ChallengeOutput items with a continuation token, serialized through GenericJson.
 * Only items has typed accessors, while nextPageToken is reached by name through set or the map
 * view.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseChallengeOutput extends GenericJson {

  @Key
  private List<ChallengeOutput> items;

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
  public CollectionResponseChallengeOutput clone() {
    return copy();
  }

  public CollectionResponseChallengeOutput set(String s, Object o) {
    return (CollectionResponseChallengeOutput) super.set(s, o);
  }

  /**
   * clone, c and d all end here, so every copy comes from GenericData.clone and keeps this runtime
   * class.
   */
  public CollectionResponseChallengeOutput copy() {
    return (CollectionResponseChallengeOutput) super.clone();
  }

  public List<ChallengeOutput> getItems() {
    return items;
  }

  /**
   * Stores the given list reference as is and returns this, so calls can be chained.
   */
  public CollectionResponseChallengeOutput setItems(List<ChallengeOutput> items) {
    this.items = items;
    return this;
  }
}

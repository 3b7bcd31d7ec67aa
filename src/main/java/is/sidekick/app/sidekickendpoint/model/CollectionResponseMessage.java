/*
 * Carries a page of Message items and a nextPageToken through JSON, with the one-letter helpers
 * aliasing set and copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseMessage extends GenericJson {

  @Key
  private List<Message> items;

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
  public CollectionResponseMessage clone() {
    return copy();
  }

  /**
   * Returns the same object after GenericData.set, letting calls chain with the concrete type.
   */
  public CollectionResponseMessage set(String s, Object o) {
    return (CollectionResponseMessage) super.set(s, o);
  }

  public CollectionResponseMessage copy() {
    return (CollectionResponseMessage) super.clone();
  }
}

/*
 * Holds a page of Group items and a nextPageToken exchanged as JSON; clone and the c and d helpers
 * all return copies made by super.clone.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseGroup extends GenericJson {

  @Key
  private List<Group> items;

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
  public CollectionResponseGroup clone() {
    return copy();
  }

  /**
   * Narrows GenericData.set to this type, which works because set returns the receiver.
   */
  public CollectionResponseGroup set(String s, Object o) {
    return (CollectionResponseGroup) super.set(s, o);
  }

  public CollectionResponseGroup copy() {
    return (CollectionResponseGroup) super.clone();
  }
}

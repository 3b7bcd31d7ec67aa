/*
 * Response envelope for a page of Competition items and a nextPageToken. The static block asks
 * Data.nullOf for the Competition placeholder once, when the class loads.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseCompetition extends GenericJson {

  @Key
  private List<Competition> items;

  @Key
  private String nextPageToken;

  /**
   * Same as set(String, Object), with a GenericJson return type.
   */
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
  public CollectionResponseCompetition clone() {
    return copy();
  }

  public CollectionResponseCompetition set(String s, Object o) {
    return (CollectionResponseCompetition) super.set(s, o);
  }

  /**
   * clone, c and d route here; super.clone gives an instance of this class, so the cast always
   * succeeds.
   */
  public CollectionResponseCompetition copy() {
    return (CollectionResponseCompetition) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(Competition.class);
  }
}

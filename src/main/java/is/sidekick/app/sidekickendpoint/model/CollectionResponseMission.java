/*
 * Holds one page of Mission results with a nextPageToken, mapped to JSON by @Key; b, c and d are
 * aliases of set and copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseMission extends GenericJson {

  @Key
  private List<Mission> items;

  /**
   * Null unless the JSON carried a nextPageToken key or set assigned it.
   */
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
  public CollectionResponseMission clone() {
    return copy();
  }

  /**
   * Assigns the named field or stores an extra key, then returns this.
   */
  public CollectionResponseMission set(String s, Object o) {
    return (CollectionResponseMission) super.set(s, o);
  }

  public CollectionResponseMission copy() {
    return (CollectionResponseMission) super.clone();
  }
}

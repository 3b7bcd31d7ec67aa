/*
 * Holds one page of HappyHourMission results and a nextPageToken for GenericJson mapping. No typed
 * accessors exist, so fields are read and written by name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseHappyHourMission extends GenericJson {

  @Key
  private List<HappyHourMission> items;

  @Key
  private String nextPageToken;

  /**
   * Delegates to set; the result is this instance seen as GenericJson.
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
  public CollectionResponseHappyHourMission clone() {
    return copy();
  }

  public CollectionResponseHappyHourMission set(String s, Object o) {
    return (CollectionResponseHappyHourMission) super.set(s, o);
  }

  /**
   * Made with super.clone, which preserves the runtime class, so the cast succeeds.
   */
  public CollectionResponseHappyHourMission copy() {
    return (CollectionResponseHappyHourMission) super.clone();
  }
}

/*
 * Holds a page of ChallengeUserOutput records plus a nextPageToken, mapped to JSON by @Key.
 * Callers read the list through getItems, and every other method forwards to set or copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseChallengeUserOutput extends GenericJson {

  @Key
  private List<ChallengeUserOutput> items;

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
  public CollectionResponseChallengeUserOutput clone() {
    return copy();
  }

  public CollectionResponseChallengeUserOutput set(String s, Object o) {
    return (CollectionResponseChallengeUserOutput) super.set(s, o);
  }

  public CollectionResponseChallengeUserOutput copy() {
    return (CollectionResponseChallengeUserOutput) super.clone();
  }

  /**
   * Hands back the live list, not a copy, so changes by the caller show in this object; it is null
   * until parsed or set.
   */
  public List<ChallengeUserOutput> getItems() {
    return items;
  }
}

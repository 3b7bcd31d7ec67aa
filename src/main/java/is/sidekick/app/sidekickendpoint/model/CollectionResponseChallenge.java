/*
 * Wraps one page of Challenge results for JSON mapping: an items list and a nextPageToken, each
 * bound by @Key to a JSON key with its field's name.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseChallenge extends GenericJson {

  @Key
  private List<Challenge> items;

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
  public CollectionResponseChallenge clone() {
    return copy();
  }

  /**
   * Returns this after GenericData.set assigns the matching field or, for an unknown name, keeps
   * it as an extra key; b and c(String, Object) just delegate here.
   */
  public CollectionResponseChallenge set(String s, Object o) {
    return (CollectionResponseChallenge) super.set(s, o);
  }

  public CollectionResponseChallenge copy() {
    return (CollectionResponseChallenge) super.clone();
  }

}

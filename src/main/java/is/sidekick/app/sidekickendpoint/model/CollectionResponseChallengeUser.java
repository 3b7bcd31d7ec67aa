/*
 * Carries a page of ChallengeUser entries and a nextPageToken for JSON. A static block asks
 * Data.nullOf for the item type's null placeholder as the class loads, and discards the result.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseChallengeUser extends GenericJson {

  @Key
  private List<ChallengeUser> items;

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
  public CollectionResponseChallengeUser clone() {
    return copy();
  }

  /**
   * The cast holds because GenericData.set returns the same instance; an unknown key is stored
   * rather than rejected.
   */
  public CollectionResponseChallengeUser set(String s, Object o) {
    return (CollectionResponseChallengeUser) super.set(s, o);
  }

  public CollectionResponseChallengeUser copy() {
    return (CollectionResponseChallengeUser) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(ChallengeUser.class);
  }
}

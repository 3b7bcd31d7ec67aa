/*
 * Holds a page of CompetitionAdminOutput entries with a nextPageToken for JSON parsing and
 * writing. Each helper method ends in set or copy, and the static block calls Data.nullOf for the
 * item type at class load.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseCompetitionAdminOutput extends GenericJson {

  /**
   * Bound to the JSON key items; holds null, not an empty list, when the key is absent.
   */
  @Key
  private List<CompetitionAdminOutput> items;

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
  public CollectionResponseCompetitionAdminOutput clone() {
    return copy();
  }

  /**
   * Returns this instance, so the cast holds.
   */
  public CollectionResponseCompetitionAdminOutput set(String s, Object o) {
    return (CollectionResponseCompetitionAdminOutput) super.set(s, o);
  }

  public CollectionResponseCompetitionAdminOutput copy() {
    return (CollectionResponseCompetitionAdminOutput) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(CompetitionAdminOutput.class);
  }
}

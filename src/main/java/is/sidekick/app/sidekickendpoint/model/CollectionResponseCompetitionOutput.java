/*
 * Holds a page of CompetitionOutput items and a nextPageToken, mapped to JSON by @Key. It has no
 * typed getters, so both fields are read by name through GenericData.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseCompetitionOutput extends GenericJson {

  @Key
  private List<CompetitionOutput> items;

  @Key
  private String nextPageToken;

  /**
   * Forwards to set, so a name that matches no field is kept as an extra JSON key.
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
  public CollectionResponseCompetitionOutput clone() {
    return copy();
  }

  public CollectionResponseCompetitionOutput set(String s, Object o) {
    return (CollectionResponseCompetitionOutput) super.set(s, o);
  }

  public CollectionResponseCompetitionOutput copy() {
    return (CollectionResponseCompetitionOutput) super.clone();
  }
}

/*
 * Wraps a page of Partner items and a nextPageToken for JSON mapping; getItems exposes the list,
 * and every other method ends in set or super.clone.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponsePartner extends GenericJson {

  @Key
  private List<Partner> items;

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
  public CollectionResponsePartner clone() {
    return copy();
  }

  /**
   * The cast holds because set returns the receiver.
   */
  public CollectionResponsePartner set(String s, Object o) {
    return (CollectionResponsePartner) super.set(s, o);
  }

  public CollectionResponsePartner copy() {
    return (CollectionResponsePartner) super.clone();
  }

  /**
   * Gives back the stored list without copying; null when absent.
   */
  public List<Partner> getItems() {
    return items;
  }
}

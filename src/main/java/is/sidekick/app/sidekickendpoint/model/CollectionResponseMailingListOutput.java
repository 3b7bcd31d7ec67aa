/*
 * Holds a page of MailingListOutput entries plus a nextPageToken for JSON. Its static block calls
 * Data.nullOf on MailingListOutput at load, and each helper collapses into set or copy.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseMailingListOutput extends GenericJson {

  /**
   * The key name comes from the field name, so the JSON array must be labelled items.
   */
  @Key
  private List<MailingListOutput> items;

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
  public CollectionResponseMailingListOutput clone() {
    return copy();
  }

  public CollectionResponseMailingListOutput set(String s, Object o) {
    return (CollectionResponseMailingListOutput) super.set(s, o);
  }

  /**
   * clone, c and d all lead here, producing a copy through GenericData.clone.
   */
  public CollectionResponseMailingListOutput copy() {
    return (CollectionResponseMailingListOutput) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(MailingListOutput.class);
  }
}

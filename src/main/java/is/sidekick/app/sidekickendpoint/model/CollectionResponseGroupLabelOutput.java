/*
 * Wraps a page of GroupLabelOutput entries and a nextPageToken. At class load the static block
 * calls Data.nullOf on the item type and throws the result away.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseGroupLabelOutput extends GenericJson {

  /**
   * Maps to the items key; null when the payload omitted it.
   */
  @Key
  private List<GroupLabelOutput> items;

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
  public CollectionResponseGroupLabelOutput clone() {
    return copy();
  }

  /**
   * The cast is sound because GenericData.set hands back this same object after storing the value.
   */
  public CollectionResponseGroupLabelOutput set(String s, Object o) {
    return (CollectionResponseGroupLabelOutput) super.set(s, o);
  }

  public CollectionResponseGroupLabelOutput copy() {
    return (CollectionResponseGroupLabelOutput) super.clone();
  }

  static {
    // references the item type when the class is loaded
    Data.nullOf(GroupLabelOutput.class);
  }
}

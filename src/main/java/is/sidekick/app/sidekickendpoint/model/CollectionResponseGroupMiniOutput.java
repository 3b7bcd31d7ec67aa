package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseGroupMiniOutput extends b_2 {

  @x
  private List<GroupMiniOutput> items;

  @x
  private String nextPageToken;

  @Override
  public b_2 b(String s, Object o) {
    return set(s, o);
  }

  @Override
  public b_2 c() {
    return copy();
  }

  @Override
  public s d() {
    return copy();
  }

  @Override
  public s c(String s, Object o) {
    return set(s, o);
  }

  @Override
  public Object clone() {
    return copy();
  }

  public CollectionResponseGroupMiniOutput set(String s, Object o) {
    return (CollectionResponseGroupMiniOutput) super.b(s, o);
  }

  /**
   * Must use super.c, because c, d and clone all end up calling copy.
   */
  public CollectionResponseGroupMiniOutput copy() {
    return (CollectionResponseGroupMiniOutput) super.c();
  }

  public List<GroupMiniOutput> getItems() {
    return items;
  }

  /**
   * Stores the caller's list without copying and returns this for chaining; passing null clears
   * the items.
   */
  public CollectionResponseGroupMiniOutput setItems(List<GroupMiniOutput> items) {
    this.items = items;
    return this;
  }
}

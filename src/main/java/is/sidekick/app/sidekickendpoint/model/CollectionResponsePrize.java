package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponsePrize extends b_2 {

  @x
  private List<Prize> items;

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

  /**
   * super.b, not b, because b calls set and would recurse.
   */
  public CollectionResponsePrize set(String s, Object o) {
    return (CollectionResponsePrize) super.b(s, o);
  }

  public CollectionResponsePrize copy() {
    return (CollectionResponsePrize) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(Prize.class);
  }

  /**
   * No copy is made: the returned list is the field, null when nothing has been assigned.
   */
  public List<Prize> getItems() {
    return items;
  }
}

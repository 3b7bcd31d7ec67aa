package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseGroupOutput extends b_2 {

  @x
  private List<GroupOutput> items;

  @x
  private String nextPageToken;

  @Override
  public b_2 b(String s, Object o) {
    return set(s, o);
  }

  /**
   * Delegates so the copy keeps this class's type.
   */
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
   * super.b rather than b: the overrides above call set, so b here would recurse until the stack
   * overflows.
   */
  public CollectionResponseGroupOutput set(String s, Object o) {
    return (CollectionResponseGroupOutput) super.b(s, o);
  }

  public CollectionResponseGroupOutput copy() {
    return (CollectionResponseGroupOutput) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(GroupOutput.class);
  }
}

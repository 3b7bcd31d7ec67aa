package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseGroupLabelOutput extends b_2 {

  @x
  private List<GroupLabelOutput> items;

  @x
  private String nextPageToken;

  @Override
  public b_2 b(String s, Object o) {
    return set(s, o);
  }

  /**
   * Returns via copy so the object handed back is a CollectionResponseGroupLabelOutput.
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
   * Uses super.b; b and c(String, Object) both delegate here, so either call would loop without
   * end.
   */
  public CollectionResponseGroupLabelOutput set(String s, Object o) {
    return (CollectionResponseGroupLabelOutput) super.b(s, o);
  }

  public CollectionResponseGroupLabelOutput copy() {
    return (CollectionResponseGroupLabelOutput) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(GroupLabelOutput.class);
  }
}

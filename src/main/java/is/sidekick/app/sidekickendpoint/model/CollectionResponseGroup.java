package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseGroup extends b_2 {

  @x
  private List<Group> items;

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
   * Calling b instead of super.b would recurse, since b is overridden to return set.
   */
  public CollectionResponseGroup set(String s, Object o) {
    return (CollectionResponseGroup) super.b(s, o);
  }

  /**
   * Throws ClassCastException if super.c yields another type.
   */
  public CollectionResponseGroup copy() {
    return (CollectionResponseGroup) super.c();
  }
}

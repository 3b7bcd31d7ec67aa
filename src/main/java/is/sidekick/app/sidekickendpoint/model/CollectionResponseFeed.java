package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseFeed extends b_2 {

  @x
  private List<Feed> items;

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
   * Must call super.b; calling the overridden b would bounce back here without end.
   */
  public CollectionResponseFeed set(String s, Object o) {
    return (CollectionResponseFeed) super.b(s, o);
  }

  /**
   * Same rule for super.c versus the overridden c.
   */
  public CollectionResponseFeed copy() {
    return (CollectionResponseFeed) super.c();
  }

}

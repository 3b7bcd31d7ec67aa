package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseMission extends b_2 {

  @x
  private List<Mission> items;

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
   * Calling b here instead of super.b would recurse without end through the override above.
   */
  public CollectionResponseMission set(String s, Object o) {
    return (CollectionResponseMission) super.b(s, o);
  }

  /**
   * Likewise super.c, since c, d and clone call this.
   */
  public CollectionResponseMission copy() {
    return (CollectionResponseMission) super.c();
  }
}

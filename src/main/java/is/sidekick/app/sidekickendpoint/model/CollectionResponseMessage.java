package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseMessage extends b_2 {

  @x
  private List<Message> items;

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

  /**
   * clone goes through copy and super.c, not Object.clone.
   */
  @Override
  public Object clone() {
    return copy();
  }

  /**
   * super.b avoids a loop, since b here is overridden to call set.
   */
  public CollectionResponseMessage set(String s, Object o) {
    return (CollectionResponseMessage) super.b(s, o);
  }

  public CollectionResponseMessage copy() {
    return (CollectionResponseMessage) super.c();
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponsePin extends b_2 {

  @x
  private List<Pin> items;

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
   * Must stay super.b; b and c(String, Object) here both delegate to set.
   */
  public CollectionResponsePin set(String s, Object o) {
    return (CollectionResponsePin) super.b(s, o);
  }

  /**
   * Must stay super.c; c, d and clone here all delegate to copy.
   */
  public CollectionResponsePin copy() {
    return (CollectionResponsePin) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(Pin.class);
  }
}

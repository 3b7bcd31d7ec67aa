package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseChallenge extends b_2 {

  @x
  private List<Challenge> items;

  @x
  private String nextPageToken;

  /**
   * Routes to set so the result carries this type.
   */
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
   * Calls super.b rather than b, because b is overridden to call this method and would recurse
   * without end.
   */
  public CollectionResponseChallenge set(String s, Object o) {
    return (CollectionResponseChallenge) super.b(s, o);
  }

  public CollectionResponseChallenge copy() {
    return (CollectionResponseChallenge) super.c();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseCompetition extends b_2 {

  @x
  private List<Competition> items;

  @x
  private String nextPageToken;

  @Override
  public b_2 b(String s, Object o) {
    return set(s, o);
  }

  /**
   * Delegates to copy, whose cast assumes super.c yields this class.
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
   * Uses super.b on purpose; the b and c(String, Object) overrides both land here, so calling
   * either would never return.
   */
  public CollectionResponseCompetition set(String s, Object o) {
    return (CollectionResponseCompetition) super.b(s, o);
  }

  public CollectionResponseCompetition copy() {
    return (CollectionResponseCompetition) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(Competition.class);
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseChallengeUser extends b_2 {

  @x
  private List<ChallengeUser> items;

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
   * clone delegates to copy, so it goes through super.c instead of Object.clone.
   */
  @Override
  public Object clone() {
    return copy();
  }

  /**
   * The cast throws ClassCastException if super.b returns anything other than a
   * CollectionResponseChallengeUser.
   */
  public CollectionResponseChallengeUser set(String s, Object o) {
    return (CollectionResponseChallengeUser) super.b(s, o);
  }

  public CollectionResponseChallengeUser copy() {
    return (CollectionResponseChallengeUser) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(ChallengeUser.class);
  }
}

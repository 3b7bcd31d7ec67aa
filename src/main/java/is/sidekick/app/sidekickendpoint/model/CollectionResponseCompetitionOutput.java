package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseCompetitionOutput extends b_2 {

  @x
  private List<CompetitionOutput> items;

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
   * clone, c and d all end up in copy, so all three share one copy path.
   */
  @Override
  public Object clone() {
    return copy();
  }

  /**
   * super.b, not b, avoids infinite recursion, because b is overridden to call set.
   */
  public CollectionResponseCompetitionOutput set(String s, Object o) {
    return (CollectionResponseCompetitionOutput) super.b(s, o);
  }

  public CollectionResponseCompetitionOutput copy() {
    return (CollectionResponseCompetitionOutput) super.c();
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseCompetitionAdminOutput extends b_2 {

  @x
  private List<CompetitionAdminOutput> items;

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
   * Every key-value write funnels through super.b here; the cast fails at runtime if that returns
   * another type.
   */
  public CollectionResponseCompetitionAdminOutput set(String s, Object o) {
    return (CollectionResponseCompetitionAdminOutput) super.b(s, o);
  }

  /**
   * Copying funnels through super.c; calling the overridden c instead would recurse forever.
   */
  public CollectionResponseCompetitionAdminOutput copy() {
    return (CollectionResponseCompetitionAdminOutput) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(CompetitionAdminOutput.class);
  }
}

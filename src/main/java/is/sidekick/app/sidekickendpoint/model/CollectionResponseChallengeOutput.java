package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseChallengeOutput extends b_2 {

  @x
  private List<ChallengeOutput> items;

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

  public CollectionResponseChallengeOutput set(String s, Object o) {
    return (CollectionResponseChallengeOutput) super.b(s, o);
  }

  /**
   * Calls super.c rather than c, because c, d and clone all route back here and would recurse.
   */
  public CollectionResponseChallengeOutput copy() {
    return (CollectionResponseChallengeOutput) super.c();
  }

  public List<ChallengeOutput> getItems() {
    return items;
  }

  /**
   * Stores the caller's list reference as given, so later changes to that list show through
   * getItems.
   */
  public CollectionResponseChallengeOutput setItems(List<ChallengeOutput> items) {
    this.items = items;
    return this;
  }
}

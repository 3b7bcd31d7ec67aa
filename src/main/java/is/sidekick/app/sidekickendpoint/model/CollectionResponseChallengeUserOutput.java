package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseChallengeUserOutput extends b_2 {

  @x
  private List<ChallengeUserOutput> items;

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

  public CollectionResponseChallengeUserOutput set(String s, Object o) {
    return (CollectionResponseChallengeUserOutput) super.b(s, o);
  }

  /**
   * Must use super.c; c and d here call this method, so calling them would loop.
   */
  public CollectionResponseChallengeUserOutput copy() {
    return (CollectionResponseChallengeUserOutput) super.c();
  }

  /**
   * Returns the stored list without copying; it is null when nothing has been assigned.
   */
  public List<ChallengeUserOutput> getItems() {
    return items;
  }
}

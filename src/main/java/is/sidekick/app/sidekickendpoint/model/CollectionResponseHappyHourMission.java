package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseHappyHourMission extends b_2 {

  @x
  private List<HappyHourMission> items;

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
   * Keep super.b here; the overridden b and c(String, Object) both call set.
   */
  public CollectionResponseHappyHourMission set(String s, Object o) {
    return (CollectionResponseHappyHourMission) super.b(s, o);
  }

  /**
   * Keep super.c here; c, d and clone all call copy.
   */
  public CollectionResponseHappyHourMission copy() {
    return (CollectionResponseHappyHourMission) super.c();
  }
}

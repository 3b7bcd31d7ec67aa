package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponsePartner extends b_2 {

  @x
  private List<Partner> items;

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
   * Uses super.b; b and c(String, Object) route here and would loop.
   */
  public CollectionResponsePartner set(String s, Object o) {
    return (CollectionResponsePartner) super.b(s, o);
  }

  public CollectionResponsePartner copy() {
    return (CollectionResponsePartner) super.c();
  }

  /**
   * Returns the field as stored, with no copy; null when unset.
   */
  public List<Partner> getItems() {
    return items;
  }
}

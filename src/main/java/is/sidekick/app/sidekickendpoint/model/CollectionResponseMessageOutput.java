package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseMessageOutput extends b_2 {

  @x
  private List<MessageOutput> items;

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

  public CollectionResponseMessageOutput set(String s, Object o) {
    return (CollectionResponseMessageOutput) super.b(s, o);
  }

  /**
   * super.c, not c, because both c and d call this method.
   */
  public CollectionResponseMessageOutput copy() {
    return (CollectionResponseMessageOutput) super.c();
  }

  /**
   * Returns the stored list directly; it is null when nothing has been assigned.
   */
  public List<MessageOutput> getItems() {
    return items;
  }
}

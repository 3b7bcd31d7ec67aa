package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseMailingListOutput extends b_2 {

  @x
  private List<MailingListOutput> items;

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
   * The cast holds only if super.b returns a CollectionResponseMailingListOutput; otherwise it
   * throws ClassCastException.
   */
  public CollectionResponseMailingListOutput set(String s, Object o) {
    return (CollectionResponseMailingListOutput) super.b(s, o);
  }

  /**
   * Calls super.c because the overridden c, d and clone all route back here.
   */
  public CollectionResponseMailingListOutput copy() {
    return (CollectionResponseMailingListOutput) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(MailingListOutput.class);
  }
}

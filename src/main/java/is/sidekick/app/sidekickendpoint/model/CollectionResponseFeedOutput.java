package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseFeedOutput extends b_2 {

  @x
  private List<FeedOutput> items;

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

  public CollectionResponseFeedOutput set(String s, Object o) {
    return (CollectionResponseFeedOutput) super.b(s, o);
  }

  public CollectionResponseFeedOutput copy() {
    return (CollectionResponseFeedOutput) super.c();
  }

  /**
   * Null until items is set; the list returned is the stored one, not a copy.
   */
  public List<FeedOutput> getItems() {
    return items;
  }

  /**
   * Keeps the given list by reference and returns this so calls can be chained.
   */
  public CollectionResponseFeedOutput setItems(List<FeedOutput> items) {
    this.items = items;
    return this;
  }
}

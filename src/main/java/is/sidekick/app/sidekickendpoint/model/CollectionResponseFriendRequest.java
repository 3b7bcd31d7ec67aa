package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponseFriendRequest extends b_2 {

  @x
  private List<FriendRequest> items;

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
   * super.b is required here; b, and c with two arguments, both call this method.
   */
  public CollectionResponseFriendRequest set(String s, Object o) {
    return (CollectionResponseFriendRequest) super.b(s, o);
  }

  /**
   * clone, c and d all reach super.c through here.
   */
  public CollectionResponseFriendRequest copy() {
    return (CollectionResponseFriendRequest) super.c();
  }
}

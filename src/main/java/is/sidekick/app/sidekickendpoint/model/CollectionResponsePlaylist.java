package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.l;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

public final class CollectionResponsePlaylist extends b_2 {

  @x
  private List<Playlist> items;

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

  public CollectionResponsePlaylist set(String s, Object o) {
    return (CollectionResponsePlaylist) super.b(s, o);
  }

  /**
   * super.c, not c, which would recurse through the override.
   */
  public CollectionResponsePlaylist copy() {
    return (CollectionResponsePlaylist) super.c();
  }

  static {
    // references the item type when the class is loaded
    l.a(Playlist.class);
  }

  /**
   * Returns the stored list itself, so changes to a mutable list change this object's items; null
   * when unset.
   */
  public List<Playlist> getItems() {
    return items;
  }
}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for Pin.
 */
@SuppressWarnings("javadoc")
public final class Pin extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer capacity;

  /**
   * The value may be {@code null}.
   */
  @x
  private String code;

  /**
   * The value may be {@code null}.
   */
  @x
  private q expiredDate;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long groupId;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> groupIds;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> partnerIds;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer type;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer userCount;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> userIds;

  /**
   * No typed accessors exist, so all ten fields, including the id lists, are written only by name
   * through this method.
   */
  public Pin set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so a plain call would recurse.
    return (Pin) super.b(fieldName, value);
  }

  public Pin copy() {
    // The cast throws ClassCastException if super.c returns anything but a Pin.
    return (Pin) super.c();
  }

  // Library overrides forwarding to the typed set and copy.
  @Override
  public b_2 b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public b_2 c() {
    return copy();
  }

  @Override
  public s c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public Object clone() {
    return copy();
  }

  @Override
  public s d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for Message.
 */
@SuppressWarnings("javadoc")
public final class Message extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private q createDate;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @x
  private String message;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer messageType;

  /**
   * The value may be {@code null}.
   */
  @x
  private User sender;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long senderUserId;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> targetGroupIds;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> targetIds;

  /**
   * No typed accessors exist; all eight fields, including the nested sender, are written only by
   * name through this method.
   */
  public Message set(String fieldName, Object value) {
    // Must stay super.b, since b is overridden below to call set and a plain call would recurse.
    return (Message) super.b(fieldName, value);
  }

  public Message copy() {
    // The cast throws ClassCastException if super.c returns another type.
    return (Message) super.c();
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

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Model definition for MessageText.
 */
@SuppressWarnings("javadoc")
public final class MessageText extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private String content;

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
  private String locale;

  /**
   * No typed accessors exist, so content, id and locale are written only by name through this
   * method.
   */
  public MessageText set(String fieldName, Object value) {
    // Must stay super.b, because the b override calls set and would recurse.
    return (MessageText) super.b(fieldName, value);
  }

  public MessageText copy() {
    // The cast throws ClassCastException on any other return type.
    return (MessageText) super.c();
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

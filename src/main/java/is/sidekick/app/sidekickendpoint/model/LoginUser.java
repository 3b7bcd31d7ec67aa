package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Model definition for LoginUser.
 */
@SuppressWarnings("javadoc")
public final class LoginUser extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private String email;

  /**
   * The value may be {@code null}.
   */
  @x
  private String password;

  /**
   * No typed setters exist for email and password, so this by-name route is the only way to fill
   * them here.
   */
  public LoginUser set(String fieldName, Object value) {
    // Must stay super.b: the b override below calls set, so an unqualified b would recurse until
    // StackOverflowError.
    return (LoginUser) super.b(fieldName, value);
  }

  public LoginUser copy() {
    return (LoginUser) super.c();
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

package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Model definition for LogoutInput.
 */
@SuppressWarnings("javadoc")
public final class LogoutInput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private String accessToken;

  /**
   * @param accessToken accessToken or {@code null} for none
   */
  public LogoutInput setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    // Returning this lets setter calls chain on the same instance.
    return this;
  }

  public LogoutInput set(String fieldName, Object value) {
    // Must stay super.b: the b override below calls set, so a plain b call would recurse without
    // end.
    return (LogoutInput) super.b(fieldName, value);
  }

  public LogoutInput copy() {
    // The cast throws ClassCastException if super.c yields anything other than a LogoutInput.
    return (LogoutInput) super.c();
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

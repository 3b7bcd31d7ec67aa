package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Model definition for LoginUser.
 */
@SuppressWarnings("javadoc")
public final class LoginUser extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * No typed setters exist for email and password, so this by-name route is the only way to fill
   * them here.
   */
  public LoginUser set(String fieldName, Object value) {
    // Must stay super.b: the b override below calls set, so an unqualified b would recurse until
    // StackOverflowError.
    return (LoginUser) super.set(fieldName, value);
  }

  public LoginUser copy() {
    return (LoginUser) super.clone();
  }

  // Library overrides forwarding to the typed set and copy.
  public GenericJson b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  public GenericJson c() {
    return copy();
  }

  public GenericData c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public LoginUser clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for UserLoginOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserLoginOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private AuthToken accessToken;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserOutput user;

  /**
   * @return the value
   */
  public AuthToken getAccessToken() {
    // Null when the response had no accessToken key. Callers must check before use.
    return accessToken;
  }

  /**
   * @return the value
   */
  public UserOutput getUser() {
    // Null when the response had no user key, even if accessToken is present.
    return user;
  }

  @Override
  public UserLoginOutput set(String fieldName, Object value) {
    return (UserLoginOutput) super.set(fieldName, value);
  }

  @Override
  public UserLoginOutput clone() {
    // The cast holds because the clone keeps this runtime class.
    return (UserLoginOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for FriendInput.
 */
@SuppressWarnings("javadoc")
public final class FriendInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private ExternalUserInput externalUser;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long friendUserId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String token;

  /**
   * @param externalUser externalUser or {@code null} for none
   */
  public FriendInput setExternalUser(ExternalUserInput externalUser) {
    this.externalUser = externalUser;
    return this;
  }

  /**
   * @param friendUserId friendUserId or {@code null} for none
   */
  public FriendInput setFriendUserId(java.lang.Long friendUserId) {
    // Sent as a JSON string through @JsonString so the full 64-bit id survives JSON number
    // parsing.
    this.friendUserId = friendUserId;
    return this;
  }

  /**
   * @param token token or {@code null} for none
   */
  public FriendInput setToken(java.lang.String token) {
    // token is sent as a plain JSON string, and null leaves it out of the request.
    this.token = token;
    return this;
  }

  /**
   * Returns this typed as FriendInput so it chains with the setters.
   */
  @Override
  public FriendInput set(String fieldName, Object value) {
    return (FriendInput) super.set(fieldName, value);
  }

  @Override
  public FriendInput clone() {
    return (FriendInput) super.clone();
  }
}

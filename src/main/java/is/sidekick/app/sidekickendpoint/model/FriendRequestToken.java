package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for FriendRequestToken.
 */
@SuppressWarnings("javadoc")
public final class FriendRequestToken extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.lang.String token;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime usedDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long userId;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getToken() {
    // token is the only field with a getter; createdDate, usedDate, id and userId are read by name
    // through the map interface.
    return token;
  }

  /**
   * Typed as FriendRequestToken to allow chained calls.
   */
  @Override
  public FriendRequestToken set(String fieldName, Object value) {
    return (FriendRequestToken) super.set(fieldName, value);
  }

  @Override
  public FriendRequestToken clone() {
    return (FriendRequestToken) super.clone();
  }
}

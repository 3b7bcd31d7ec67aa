package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for FriendRequest.
 */
@SuppressWarnings("javadoc")
public final class FriendRequest extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime friendsDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private User fromUser;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long fromUserId;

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
  private java.lang.Integer statusCode;

  /**
   * The value may be {@code null}.
   */
  @Key
  private User toUser;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private java.lang.Long toUserId;

  /**
   * No accessors exist, so fields such as fromUserId and toUserId are reached only by JSON name,
   * and those ids travel as JSON strings.
   */
  @Override
  public FriendRequest set(String fieldName, Object value) {
    return (FriendRequest) super.set(fieldName, value);
  }

  /**
   * Narrows the return type to FriendRequest so callers need no cast.
   */
  @Override
  public FriendRequest clone() {
    return (FriendRequest) super.clone();
  }
}

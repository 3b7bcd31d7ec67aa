package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for UserListInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserListInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> userIds;

  /**
   * @param userIds the value
   */
  public UserListInput setUserIds(List<Long> userIds) {
    // The ids go out as JSON strings, e.g. [1, 2] as ["1","2"]. The list is kept by reference, and
    // null drops the key.
    this.userIds = userIds;
    return this;
  }

  @Override
  public UserListInput set(String fieldName, Object value) {
    // An unmatched name becomes an extra key rather than an error.
    return (UserListInput) super.set(fieldName, value);
  }

  @Override
  public UserListInput clone() {
    return (UserListInput) super.clone();
  }

}

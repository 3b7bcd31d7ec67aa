package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for FriendsOutput.
 */
@SuppressWarnings("javadoc")
public final class FriendsOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> friends;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> pendingFriendsIncoming;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<UserMiniOutput> pendingFriendsOutgoing;

  /**
   * @return value or {@code null} for none
   */
  public List<UserMiniOutput> getFriends() {
    // Each of the three lists can be null rather than empty, so check before iterating.
    return friends;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<UserMiniOutput> getPendingFriendsIncoming() {
    // Elements are the same UserMiniOutput type as in friends; only the list a user appears in
    // tells incoming from outgoing.
    return pendingFriendsIncoming;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<UserMiniOutput> getPendingFriendsOutgoing() {
    return pendingFriendsOutgoing;
  }

  @Override
  public FriendsOutput set(String fieldName, Object value) {
    return (FriendsOutput) super.set(fieldName, value);
  }

  @Override
  public FriendsOutput clone() {
    return (FriendsOutput) super.clone();
  }
}

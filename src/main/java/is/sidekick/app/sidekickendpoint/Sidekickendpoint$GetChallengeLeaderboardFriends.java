/*
 * Request object typed to return CollectionResponseChallengeUserOutput, carrying challengeId and
 * userId keys. The constructor passes nulls upward, and the keys are written by name through set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Returns a leaderboard of a users friends
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboardFriends extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  protected Sidekickendpoint$GetChallengeLeaderboardFriends() {
    super(null, null, null, null, null);
  }

  // The inherited parameter setters all return this request.
  @Override
  public AbstractGoogleClientRequest a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public GenericData c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    // Goes through set so the returned object is typed as this class.
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengeLeaderboardFriends set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeLeaderboardFriends) super.setParameter(name, value);
  }

  /**
   * Both keys are Long, so set("userId", ...) and set("challengeId", ...) must use the exact field
   * names to reach the right field.
   */
  @Key
  private Long challengeId;

  @Key
  private Long userId;

}

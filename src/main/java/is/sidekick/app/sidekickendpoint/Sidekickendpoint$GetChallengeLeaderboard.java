/*
 * Request object typed to return CollectionResponseChallengeUserOutput, holding a challengeId and
 * a count. The constructor passes nulls upward, and values enter by name through set, whose cast
 * keeps the subclass type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Returns a leaderboard of all users in a challenge
 *
 */
public class Sidekickendpoint$GetChallengeLeaderboard extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  protected Sidekickendpoint$GetChallengeLeaderboard() {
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
    // Hands off to set, which reaches the superclass setter and casts its result.
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengeLeaderboard set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeLeaderboard) super.setParameter(name, value);
  }

  /**
   * Written by name, e.g. set("challengeId", 5L).
   */
  @Key
  private Long challengeId;

  /**
   * count is an Integer key. Neither it nor challengeId is checked for null here.
   */
  @Key
  private Integer count;

}

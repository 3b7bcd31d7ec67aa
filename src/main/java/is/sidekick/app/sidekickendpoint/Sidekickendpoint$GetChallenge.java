/*
 * Builds a GET request on challenges/{challengeId} whose JSON reply is parsed into
 * ChallengeOutput. The constructor requires the id, and the overridden setters route through set
 * so results stay typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

/**
 * Retrieve a challenge
 *
 */
public class Sidekickendpoint$GetChallenge extends SidekickendpointRequest<ChallengeOutput> {

  /**
   * challengeId fills the braces when the URL is built. For example, challengeId 42 gives
   * challenges/42.
   */
  private static final String REST_PATH = "challenges/{challengeId}";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetChallenge(Sidekickendpoint sidekickendpoint, Long challengeId) {
    super(sidekickendpoint, "GET", REST_PATH, null, ChallengeOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // A null id makes checkNotNull throw NullPointerException with this message, so the request is
    // never built without its path value.
    this.challengeId = Preconditions.checkNotNull(challengeId, "Required parameter challengeId must be specified.");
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
    // Routes to set so a caller holding the base type still gets the cast result.
    return set(name, value);
  }

  public Sidekickendpoint$GetChallenge set(String name, Object value) {
    return (Sidekickendpoint$GetChallenge) super.setParameter(name, value);
  }

  @Key
  private Long challengeId;

}

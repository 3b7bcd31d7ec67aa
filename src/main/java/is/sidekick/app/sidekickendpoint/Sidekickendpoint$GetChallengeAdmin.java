/*
 * Request object typed to return Challenge, carrying one challengeId key. The superclass gets
 * nulls from the constructor, and named values pass through set, which returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Challenge;

/**
 * Retrieve a challenge
 *
 */
public class Sidekickendpoint$GetChallengeAdmin extends SidekickendpointRequest<Challenge> {

  protected Sidekickendpoint$GetChallengeAdmin() {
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
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengeAdmin set(String name, Object value) {
    // The cast keeps chaining typed as this class after the base setter runs.
    return (Sidekickendpoint$GetChallengeAdmin) super.setParameter(name, value);
  }

  @Key
  private Long challengeId;

}

/*
 * Request object typed to return CollectionResponseChallengeUser, carrying a single challengeId
 * key. The superclass gets nulls from the constructor, and values set by name come back through
 * set typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUser;

/**
 * Returns all user participating in the challenge.
 *
 */
public class Sidekickendpoint$GetChallengeUsers extends SidekickendpointRequest<CollectionResponseChallengeUser> {

  protected Sidekickendpoint$GetChallengeUsers() {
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

  public Sidekickendpoint$GetChallengeUsers set(String name, Object value) {
    // The cast keeps the subclass type, so chained calls need no cast of their own.
    return (Sidekickendpoint$GetChallengeUsers) super.setParameter(name, value);
  }

  @Key
  private Long challengeId;

}

/*
 * Request object typed to return CollectionResponseChallengeOutput, carrying a userId and an
 * oldestDate. The constructor passes only nulls upward, and named values go in through set, whose
 * cast keeps chained calls typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

/**
 * Returns challenges
 *
 */
public class Sidekickendpoint$GetChallenges extends SidekickendpointRequest<CollectionResponseChallengeOutput> {

  protected Sidekickendpoint$GetChallenges() {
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

  public Sidekickendpoint$GetChallenges set(String name, Object value) {
    // Casts the base setter's result so the chain stays on this class.
    return (Sidekickendpoint$GetChallenges) super.setParameter(name, value);
  }

  @Key
  private Long userId;

  /**
   * A DateTime key. Nothing here requires it or userId to be set.
   */
  @Key
  private DateTime oldestDate;

}

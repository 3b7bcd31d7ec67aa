/*
 * Request object typed to return CollectionResponseChallenge, holding partnerId and oldestDate
 * keys. The constructor passes nulls upward, and values enter by name through set, which returns
 * this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallenge;

/**
 * Returns challenges for a partner
 *
 */
public class Sidekickendpoint$GetChallengesAdmin extends SidekickendpointRequest<CollectionResponseChallenge> {

  protected Sidekickendpoint$GetChallengesAdmin() {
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
    // Routes to set so every caller path ends in the same cast.
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengesAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetChallengesAdmin) super.setParameter(name, value);
  }

  /**
   * Written by name, e.g. set("partnerId", 3L).
   */
  @Key
  private Long partnerId;

  /**
   * Unlike the constructor-checked requests, this DateTime key can stay null.
   */
  @Key
  private DateTime oldestDate;

}

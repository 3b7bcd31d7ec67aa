/*
 * Request object typed to return CollectionResponseBadgeOutput and holding one userId key. The
 * constructor hands only nulls to the superclass, and values written through set come back typed
 * as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseBadgeOutput;

/**
 * Returns all badges for user
 *
 */
public class Sidekickendpoint$GetBadges extends SidekickendpointRequest<CollectionResponseBadgeOutput> {

  protected Sidekickendpoint$GetBadges() {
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

  public Sidekickendpoint$GetBadges set(String name, Object value) {
    // Casting the base setter's result lets chained calls such as set("userId", 5L).set(...) keep
    // this class's type.
    return (Sidekickendpoint$GetBadges) super.setParameter(name, value);
  }

  @Key
  private Long userId;

}

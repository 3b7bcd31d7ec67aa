/*
 * Request object typed to return CollectionResponseBadgeTemplateOutput, carrying a single
 * partnerId key. The constructor passes nulls upward for client, method, path, content and
 * response class, and named parameters come back through set typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseBadgeTemplateOutput;

/**
 * Get all BadgeTemplates for partner
 *
 */
public class Sidekickendpoint$GetBadgeTemplates extends SidekickendpointRequest<CollectionResponseBadgeTemplateOutput> {

  protected Sidekickendpoint$GetBadgeTemplates() {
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
    // Delegates to set, which calls the superclass setParameter directly and casts what it
    // returns.
    return set(name, value);
  }

  public Sidekickendpoint$GetBadgeTemplates set(String name, Object value) {
    return (Sidekickendpoint$GetBadgeTemplates) super.setParameter(name, value);
  }

  @Key
  private Long partnerId;

}

/*
 * Request object typed to return CompetitionCollection, holding a single partnerId key. The
 * superclass gets nulls from the constructor, and values set by name return through set typed as
 * this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CompetitionCollection;

/**
 * Returns Competitions for partner
 *
 */
public class Sidekickendpoint$GetCompetitionForPartner extends SidekickendpointRequest<CompetitionCollection> {

  protected Sidekickendpoint$GetCompetitionForPartner() {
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

  public Sidekickendpoint$GetCompetitionForPartner set(String name, Object value) {
    // Casting the base result lets calls chain on this class.
    return (Sidekickendpoint$GetCompetitionForPartner) super.setParameter(name, value);
  }

  /**
   * Written by name, e.g. set("partnerId", 3L). It is not checked for null here.
   */
  @Key
  private Long partnerId;

}

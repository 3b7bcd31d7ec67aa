/*
 * Request object typed to return CompetitionAdminOutput, carrying one competitionId key. The
 * constructor passes nulls upward, and named values arrive through set, which casts the base
 * result back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CompetitionAdminOutput;

/**
 * Returns a Competition
 *
 */
public class Sidekickendpoint$GetCompetitionAdmin extends SidekickendpointRequest<CompetitionAdminOutput> {

  protected Sidekickendpoint$GetCompetitionAdmin() {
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
    // Delegates to set, which calls the superclass setter directly.
    return set(name, value);
  }

  public Sidekickendpoint$GetCompetitionAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetCompetitionAdmin) super.setParameter(name, value);
  }

  @Key
  private Long competitionId;

}

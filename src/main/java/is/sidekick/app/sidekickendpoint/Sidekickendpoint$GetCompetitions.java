/*
 * Request object typed to return CollectionResponseCompetitionOutput, carrying userId plus a
 * startDate and endDate pair. The constructor passes nulls upward, and keys are written by name
 * through set, whose cast keeps chained calls on this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseCompetitionOutput;

/**
 * Returns competitions
 *
 */
public class Sidekickendpoint$GetCompetitions extends SidekickendpointRequest<CollectionResponseCompetitionOutput> {

  protected Sidekickendpoint$GetCompetitions() {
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
    // Goes through set so callers holding the base type get the same cast result.
    return set(name, value);
  }

  public Sidekickendpoint$GetCompetitions set(String name, Object value) {
    return (Sidekickendpoint$GetCompetitions) super.setParameter(name, value);
  }

  @Key
  private Long userId;

  /**
   * Together with endDate this gives a date range. No null or ordering check is made on either
   * value here.
   */
  @Key
  private DateTime startDate;

  @Key
  private DateTime endDate;

}

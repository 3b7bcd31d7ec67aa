/*
 * Describes a request whose result parses as a CompetitionAdminOutput, with competitionId as its
 * one keyed parameter. The parameter, and any other, is set through set, since the constructor
 * supplies nothing. a, b, c and setParameter each return set(...), which calls the base
 * setParameter and narrows the type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CompetitionAdminOutput;

/**
 * Update a competition
 *
 * @see is.sidekick.app.sidekickendpoint.model.CompetitionAdminOutput
 */
public class Sidekickendpoint$UpdateCompetitionAdmin
    extends SidekickendpointRequest<CompetitionAdminOutput> {

  protected Sidekickendpoint$UpdateCompetitionAdmin() {
    // The base constructor gets null for client, method, path, body and response class.
    super(null, null, null, null, null);
  }

  @Override
  public AbstractGoogleClientRequest a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public GenericData c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$UpdateCompetitionAdmin set(String parameterName, Object value) {
    // super avoids re-entering the local setParameter override, which would call set again.
    return (Sidekickendpoint$UpdateCompetitionAdmin) super.setParameter(parameterName, value);
  }

  @Key
  private Long competitionId;

}

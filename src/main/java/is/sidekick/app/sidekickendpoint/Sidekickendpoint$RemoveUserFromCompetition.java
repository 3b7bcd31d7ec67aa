/*
 * Models a request that yields a Competition and declares two keyed parameters, competitionId and
 * userId. Whichever base type a caller holds, a, b, c and setParameter each return set(...). The
 * same name/value pair therefore ends up in the base class's setParameter, and this concrete
 * request comes back.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Competition;

/**
 * Remove a user from a competition
 *
 * @see is.sidekick.app.sidekickendpoint.model.Competition
 */
public class Sidekickendpoint$RemoveUserFromCompetition
    extends SidekickendpointRequest<Competition> {

  protected Sidekickendpoint$RemoveUserFromCompetition() {
    // Every base-class argument is null, and neither id is checked or required here.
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
  public Sidekickendpoint$RemoveUserFromCompetition set(String parameterName, Object value) {
    // super is required here. The setParameter override routes into set, so calling it without
    // super would loop forever.
    return (Sidekickendpoint$RemoveUserFromCompetition) super.setParameter(parameterName, value);
  }

  @Key
  private Long competitionId;

  @Key
  private Long userId;

}

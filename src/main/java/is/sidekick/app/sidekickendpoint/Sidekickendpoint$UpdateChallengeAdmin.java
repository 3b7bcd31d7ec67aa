/*
 * Describes a request whose result is a Challenge, with challengeId as its keyed parameter. The
 * four inherited setter overloads all delegate to set. set hands the pair to the base class and
 * returns this request typed as UpdateChallengeAdmin.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Challenge;

/**
 * Update a challenge
 *
 * @see is.sidekick.app.sidekickendpoint.model.Challenge
 */
public class Sidekickendpoint$UpdateChallengeAdmin
    extends SidekickendpointRequest<Challenge> {

  protected Sidekickendpoint$UpdateChallengeAdmin() {
    // The base constructor receives no client, method, path, content or response class.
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
  public Sidekickendpoint$UpdateChallengeAdmin set(String parameterName, Object value) {
    // super is required so the call does not loop back through the setParameter override above.
    return (Sidekickendpoint$UpdateChallengeAdmin) super.setParameter(parameterName, value);
  }

  @Key
  private Long challengeId;

}

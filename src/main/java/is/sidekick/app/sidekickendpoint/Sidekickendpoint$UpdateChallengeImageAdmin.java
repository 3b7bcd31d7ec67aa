/*
 * Builds a request with a Void result and two keyed parameters, challengeId and locale. Nothing is
 * set at construction, so both values and any others arrive through set. Each of the inherited a,
 * b, c and setParameter overloads forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Update the image of a challenge for a given locale
 */
public class Sidekickendpoint$UpdateChallengeImageAdmin
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$UpdateChallengeImageAdmin() {
    // All five base-class arguments are null.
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
  public Sidekickendpoint$UpdateChallengeImageAdmin set(String parameterName, Object value) {
    // Uses super to reach the base implementation, since the local setParameter calls set.
    return (Sidekickendpoint$UpdateChallengeImageAdmin) super.setParameter(parameterName, value);
  }

  @Key
  private Long challengeId;

  @Key
  private String locale;

}

/*
 * Describes a request whose result is a User, declaring userId, authToken, installation and device
 * as keyed parameters. No method, path or body is set by the constructor, so these values arrive
 * through set. set is also where the four inherited setter overloads end up.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.User;

/**
 * Restore a session
 */
public class Sidekickendpoint$RestoreSession
    extends SidekickendpointRequest<User> {

  protected Sidekickendpoint$RestoreSession() {
    // The base constructor receives null for all five arguments.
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
  public Sidekickendpoint$RestoreSession set(String parameterName, Object value) {
    // Goes through super because the local setParameter override calls set, which would otherwise
    // recurse.
    return (Sidekickendpoint$RestoreSession) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

  @Key
  private String authToken;

  @Key
  private String installation;

  @Key
  private String device;

}

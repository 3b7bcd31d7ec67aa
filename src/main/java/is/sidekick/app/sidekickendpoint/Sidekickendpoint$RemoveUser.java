/*
 * Describes a request that returns Void and carries a userId parameter. The overloads a, b, c and
 * setParameter all delegate to set. set passes the pair to the base class's setParameter and
 * returns this request typed as RemoveUser.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Remove a user.
 */
public class Sidekickendpoint$RemoveUser
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$RemoveUser() {
    // Nothing is passed to the base constructor, so this object starts with no client, method,
    // path or body.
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
  public Sidekickendpoint$RemoveUser set(String parameterName, Object value) {
    // The super prefix skips the local setParameter override, which would call set again.
    return (Sidekickendpoint$RemoveUser) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

}

/*
 * Represents a request whose result parses as a Group, with groupId and userId as keyed
 * parameters. Parameter setting from any of the four inherited entry points is forwarded to set.
 * set calls the base implementation and casts the result back to this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Group;

/**
 * Remove a user from a group
 *
 * @see is.sidekick.app.sidekickendpoint.model.Group
 */
public class Sidekickendpoint$RemoveUserFromGroup
    extends SidekickendpointRequest<Group> {

  protected Sidekickendpoint$RemoveUserFromGroup() {
    // Null is passed for client, method, path, content and response class alike.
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
  public Sidekickendpoint$RemoveUserFromGroup set(String parameterName, Object value) {
    // The base setParameter is named through super, because this class's own setParameter forwards
    // to set and would recurse.
    return (Sidekickendpoint$RemoveUserFromGroup) super.setParameter(parameterName, value);
  }

  @Key
  private Long groupId;

  @Key
  private Long userId;

}

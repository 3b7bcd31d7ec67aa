/*
 * Builds an HTTP DELETE on groups/{groupId}/members/{userId} whose response parses into
 * GroupMiniOutput. The constructor fixes the method, path and result class in the base request,
 * then stores the two required ids. These sit in @Key fields, which fill the matching placeholders
 * in the path. Parameters added later go through set, which each inherited setter overload also
 * reaches.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

/**
 * Remove a user from a group
 *
 * @see is.sidekick.app.sidekickendpoint.model.GroupMiniOutput
 */
public class Sidekickendpoint$RemoveUserFromGroupV9
    extends SidekickendpointRequest<GroupMiniOutput> {

  private static final String REST_PATH = "groups/{groupId}/members/{userId}";

  protected Sidekickendpoint$RemoveUserFromGroupV9(Sidekickendpoint sidekickendpoint, Long groupId, Long userId) {
    // The null content argument means the DELETE carries no request body.
    super(sidekickendpoint, "DELETE", REST_PATH, null, GroupMiniOutput.class);
    // checkNotNull throws NullPointerException with this message when groupId is null and
    // otherwise returns it. Because super must run first, the base request is already built when
    // this check fails.
    this.groupId = Preconditions.checkNotNull(groupId,
        "Required parameter groupId must be specified.");
    this.userId = Preconditions.checkNotNull(userId,
        "Required parameter userId must be specified.");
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
  public Sidekickendpoint$RemoveUserFromGroupV9 set(String parameterName, Object value) {
    // Uses super to reach the base setParameter, since the local override calls set and would
    // loop.
    return (Sidekickendpoint$RemoveUserFromGroupV9) super.setParameter(parameterName, value);
  }

  /**
   * Kept as a field so the URI template can read it; the constructor guarantees it is non-null.
   */
  @Key
  private Long groupId;

  @Key
  private Long userId;

}

/*
 * Sends an HTTP DELETE to users/{userId}/partners/{partnerId} and expects no response body, hence
 * Void. Both ids are required constructor arguments, checked for null and kept in @Key fields that
 * fill the path placeholders. Extra parameters are set by name through set, which the four
 * inherited setter overloads all call.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Remove a user partner from user
 */
public class Sidekickendpoint$RemoveUserPartner
    extends SidekickendpointRequest<Void> {

  /**
   * Both placeholders are filled from fields of the same name. For example, userId 3 and partnerId
   * 4 give users/3/partners/4.
   */
  private static final String REST_PATH = "users/{userId}/partners/{partnerId}";

  protected Sidekickendpoint$RemoveUserPartner(Sidekickendpoint sidekickendpoint, Long userId, Long partnerId) {
    // No body is sent (null content), and Void.class is passed as the response type.
    super(sidekickendpoint, "DELETE", REST_PATH, null, Void.class);
    // A null userId raises NullPointerException carrying this message; the partnerId check below
    // works the same way.
    this.userId = Preconditions.checkNotNull(userId,
        "Required parameter userId must be specified.");
    this.partnerId = Preconditions.checkNotNull(partnerId,
        "Required parameter partnerId must be specified.");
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
  public Sidekickendpoint$RemoveUserPartner set(String parameterName, Object value) {
    // The super call avoids re-entering this class's setParameter override, which forwards to set.
    return (Sidekickendpoint$RemoveUserPartner) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

  @Key
  private Long partnerId;

}

/*
 * Sends an HTTP DELETE to users/{userId}/pushtokens with no body and no parsed result. Both userId
 * and pushToken are required and null-checked in the constructor, then stored in @Key fields.
 * userId fills the path placeholder. pushToken has no placeholder, so when the URL is built it is
 * sent as a query parameter. Each inherited setter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Unregister push token (for push messages)
 */
public class Sidekickendpoint$UnRegisterPushToken
    extends SidekickendpointRequest<Void> {

  /**
   * Only userId appears in the template. For example, userId 7 with pushToken t gives
   * users/7/pushtokens?pushToken=t.
   */
  private static final String REST_PATH = "users/{userId}/pushtokens";

  protected Sidekickendpoint$UnRegisterPushToken(Sidekickendpoint sidekickendpoint, Long userId, String pushToken) {
    // The DELETE carries no body, and Void.class means the response is not parsed.
    super(sidekickendpoint, "DELETE", REST_PATH, null, Void.class);
    this.userId = Preconditions.checkNotNull(userId,
        "Required parameter userId must be specified.");
    // pushToken is checked only for null; an empty token is accepted.
    this.pushToken = Preconditions.checkNotNull(pushToken,
        "Required parameter pushToken must be specified.");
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
  public Sidekickendpoint$UnRegisterPushToken set(String parameterName, Object value) {
    // The super call bypasses the local setParameter override, which forwards to set.
    return (Sidekickendpoint$UnRegisterPushToken) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

  @Key
  private String pushToken;

}

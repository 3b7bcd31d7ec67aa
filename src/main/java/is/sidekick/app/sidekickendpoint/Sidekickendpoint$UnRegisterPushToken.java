package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Unregister push token (for push messages)
 */
public class Sidekickendpoint$UnRegisterPushToken
    extends SidekickendpointRequest<Void> {

  /**
   * Only userId appears in the path. pushToken has no placeholder here.
   */
  private static final String REST_PATH = "users/{userId}/pushtokens";

  protected Sidekickendpoint$UnRegisterPushToken(Sidekickendpoint sidekickendpoint, Long userId, String pushToken) {
    // This is a DELETE without a body, and Void.class means no response content is read.
    super(sidekickendpoint, "DELETE", REST_PATH, null, Void.class);
    this.userId = af.a(userId,
        "Required parameter userId must be specified.");
    // pushToken goes through af.a like userId, even though it is not part of the path.
    this.pushToken = af.a(pushToken,
        "Required parameter pushToken must be specified.");
  }

  @Override
  public c_2 a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public s c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$UnRegisterPushToken set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$UnRegisterPushToken) super.setParameter(parameterName, value);
  }

  @x
  private Long userId;

  @x
  private String pushToken;

}

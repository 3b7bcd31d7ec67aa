package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Remove a user partner from user
 */
public class Sidekickendpoint$RemoveUserPartner
    extends SidekickendpointRequest<Void> {

  /**
   * The userId and partnerId placeholders share names with the fields below. Keep them in step.
   */
  private static final String REST_PATH = "users/{userId}/partners/{partnerId}";

  protected Sidekickendpoint$RemoveUserPartner(Sidekickendpoint sidekickendpoint, Long userId, Long partnerId) {
    // This is a DELETE with a null body. Void.class is given because no response content is read.
    super(sidekickendpoint, "DELETE", REST_PATH, null, Void.class);
    // userId is handled before partnerId, and each one has its own message naming the parameter.
    this.userId = af.a(userId,
        "Required parameter userId must be specified.");
    this.partnerId = af.a(partnerId,
        "Required parameter partnerId must be specified.");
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
  public Sidekickendpoint$RemoveUserPartner set(String parameterName, Object value) {
    // The cast holds only if the superclass returns an instance of this class.
    return (Sidekickendpoint$RemoveUserPartner) super.setParameter(parameterName, value);
  }

  @x
  private Long userId;

  @x
  private Long partnerId;

}

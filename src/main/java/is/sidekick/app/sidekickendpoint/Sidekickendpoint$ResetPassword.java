package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Reset a password
 */
public class Sidekickendpoint$ResetPassword
    extends SidekickendpointRequest<Void> {

  /**
   * The email address is a path segment, not a body field.
   */
  private static final String REST_PATH = "resetPassword/{email}";

  protected Sidekickendpoint$ResetPassword(Sidekickendpoint sidekickendpoint, String email) {
    // This is a PUT with null content, so the path carries everything the request sends.
    super(sidekickendpoint, "PUT", REST_PATH, null, Void.class);
    // The message passed to af.a names email as the required parameter.
    this.email = af.a(email,
        "Required parameter email must be specified.");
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
  public Sidekickendpoint$ResetPassword set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$ResetPassword) super.setParameter(parameterName, value);
  }

  @x
  private String email;

}

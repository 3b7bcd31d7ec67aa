package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Send report admin
 */
public class Sidekickendpoint$SendReportAdmin
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$SendReportAdmin() {
    super(null, null, null, null, null);
  }

  /**
   * The inherited setters are routed through set, so chained calls return this request type.
   */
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
  public Sidekickendpoint$SendReportAdmin set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$SendReportAdmin) super.setParameter(parameterName, value);
  }

  /**
   * A boxed Long, so an unset partner id stays null rather than zero.
   */
  @x
  private Long partnerId;

}

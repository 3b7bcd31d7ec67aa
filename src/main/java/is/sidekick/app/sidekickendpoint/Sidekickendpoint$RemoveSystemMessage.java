package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

/**
 * Remove system message.
 */
public class Sidekickendpoint$RemoveSystemMessage
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$RemoveSystemMessage() {
    super(null, null, null, null, null);
  }

  /**
   * Every inherited parameter setter is routed through set, so chained calls return this request
   * type rather than a superclass type.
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
  public Sidekickendpoint$RemoveSystemMessage set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$RemoveSystemMessage) super.setParameter(parameterName, value);
  }

  /**
   * A boxed Long, so an unset id stays null rather than zero.
   */
  @x
  private Long systemMessageId;

}

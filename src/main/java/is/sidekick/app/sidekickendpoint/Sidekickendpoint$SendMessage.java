package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Message;

/**
 * Send a message
 */
public class Sidekickendpoint$SendMessage
    extends SidekickendpointRequest<Message> {

  protected Sidekickendpoint$SendMessage() {
    super(null, null, null, null, null);
  }

  /**
   * Every inherited setter delegates to set, so chained calls keep the SendMessage type.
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
  public Sidekickendpoint$SendMessage set(String parameterName, Object value) {
    // The cast succeeds only when the superclass returns an object of this class.
    return (Sidekickendpoint$SendMessage) super.setParameter(parameterName, value);
  }

}

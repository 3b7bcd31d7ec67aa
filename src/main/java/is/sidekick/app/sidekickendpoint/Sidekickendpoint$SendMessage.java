/*
 * Represents a request whose result parses as a Message. It declares no @Key fields, so any
 * parameter it carries must be supplied by name through set. Each of a, b, c and setParameter
 * forwards its arguments to set, which calls the base implementation and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Message;

/**
 * Send a message
 */
public class Sidekickendpoint$SendMessage
    extends SidekickendpointRequest<Message> {

  protected Sidekickendpoint$SendMessage() {
    // Null is passed for every base-class argument, including the body and response class.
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
  public Sidekickendpoint$SendMessage set(String parameterName, Object value) {
    // The super call keeps this from looping back through the setParameter override above.
    return (Sidekickendpoint$SendMessage) super.setParameter(parameterName, value);
  }

}

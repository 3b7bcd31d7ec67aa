/*
 * Builds a request whose result type is Void and whose one declared parameter is systemMessageId.
 * Each of the four inherited parameter setters returns set(...), and set hands the name and value
 * to the base class. The return type is narrowed to this class, so chained calls keep the concrete
 * type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Remove system message.
 */
public class Sidekickendpoint$RemoveSystemMessage
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$RemoveSystemMessage() {
    // All five base-class arguments are null, so no client, HTTP method, path, body or response
    // class is given at construction.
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
  public Sidekickendpoint$RemoveSystemMessage set(String parameterName, Object value) {
    // This must call super.setParameter rather than setParameter. The override above routes back
    // into set, so the plain call would recurse without end.
    return (Sidekickendpoint$RemoveSystemMessage) super.setParameter(parameterName, value);
  }

  @Key
  private Long systemMessageId;

}

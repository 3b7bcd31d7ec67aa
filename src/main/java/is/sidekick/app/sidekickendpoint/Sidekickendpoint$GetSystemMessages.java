/*
 * Request type whose response is a collection of system messages; it carries one keyed partner id
 * and overrides set so that chained calls keep this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseSystemMessage;

/**
 * Get system messages
 */
public class Sidekickendpoint$GetSystemMessages extends SidekickendpointRequest<CollectionResponseSystemMessage> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetSystemMessages() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetSystemMessages set(String parameterName, Object value) {
    return (Sidekickendpoint$GetSystemMessages) super.set(parameterName, value);
  }

  /**
   * Key lets the client library's reflective data mapping find this field under its own name.
   */
  @Key
  private Long partnerId;

}

/*
 * Request type for a collection of a user's pins, carrying a keyed user id. The set override casts
 * the inherited result back to this class so chained calls stay typed.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePin;

/**
 * Get user pins
 */
public class Sidekickendpoint$GetUserPins extends SidekickendpointRequest<CollectionResponsePin> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserPins() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUserPins set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserPins) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

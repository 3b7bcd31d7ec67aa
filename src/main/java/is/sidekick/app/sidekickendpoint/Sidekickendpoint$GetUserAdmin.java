/*
 * Request type that returns a UserOutput for a user id. Its keys match the plain user request, but
 * it uses a different response model, and set is overridden to return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.UserOutput;

/**
 * Get a user
 */
public class Sidekickendpoint$GetUserAdmin extends SidekickendpointRequest<UserOutput> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserAdmin() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUserAdmin set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserAdmin) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

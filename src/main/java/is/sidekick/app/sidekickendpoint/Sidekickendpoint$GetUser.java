/*
 * Request type that resolves to a single User identified by a user id. The set override only
 * narrows the return type so chained calls keep this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.User;

/**
 * Get a user
 */
public class Sidekickendpoint$GetUser extends SidekickendpointRequest<User> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUser() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUser set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUser) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

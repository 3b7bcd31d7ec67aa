/*
 * Request type returning a UserOutputCollection. It filters by partner id, privileges level and an
 * email filter string, takes an Integer count key, and overrides set to return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.UserOutputCollection;

/**
 * Get the users by filter.
 */
public class Sidekickendpoint$GetUsersByFilter extends SidekickendpointRequest<UserOutputCollection> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUsersByFilter() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUsersByFilter set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUsersByFilter) super.set(parameterName, value);
  }

  @Key
  private Long partnerId;

  @Key
  private Long privilegesLevel;

  @Key
  private String emailFilter;

  @Key
  private Integer count;

}

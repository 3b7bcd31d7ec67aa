/*
 * Request type for a collection of users, filtered by a list of ids and by start and end dates.
 * Its set override returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUser;

import java.util.List;

/**
 * Gets a list of users based on filters
 */
public class Sidekickendpoint$GetUsers extends SidekickendpointRequest<CollectionResponseUser> {

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUsers() {
    super(null, null, null, null, null);
  }

  @Override
  public Sidekickendpoint$GetUsers set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUsers) super.set(parameterName, value);
  }

  /**
   * A list key, so one request can name several users.
   */
  @Key
  private List<Long> userIds;

  @Key
  private DateTime startDate;

  @Key
  private DateTime endDate;

}

/*
 * Builds a GET request for a user's prizes under the prize/user path, with the user id required up
 * front. A localization string is a further key. The constructor fixes the client, verb, template
 * and response class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

/**
 * Get user prizes
 */
public class Sidekickendpoint$GetUserPrizes extends SidekickendpointRequest<CollectionResponsePrize> {

  private static final String REST_PATH = "prize/user/{userId}";

  // Endpoint client that created this request
  final Sidekickendpoint sidekickendpoint;

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserPrizes(Sidekickendpoint sidekickendpoint, Long userId_) {
    super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponsePrize.class);
    this.sidekickendpoint = sidekickendpoint;
    // A null id raises NullPointerException here, before the field is assigned.
    this.userId = Preconditions.checkNotNull(userId_, "Required parameter userId must be specified.");
  }

  @Override
  public Sidekickendpoint$GetUserPrizes set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserPrizes) super.set(parameterName, value);
  }

  @Key
  private Long userId;

  /**
   * The constructor does not set this field, so it stays null unless it is assigned later.
   */
  @Key
  private String localization;

}

/*
 * Builds a GET request for a user's partners. The constructor fixes the owning client, the verb,
 * the path template and the response class. It also requires a user id before the object exists.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;

/**
 * Get a user's partners
 */
public class Sidekickendpoint$GetUserPartners extends SidekickendpointRequest<CollectionResponsePartner> {

  /**
   * The braced placeholder uses the same name as the userId key field, so the two must be renamed
   * together.
   */
  private static final String REST_PATH = "users/{userId}/partners";

  // Endpoint client that created this request
  final Sidekickendpoint sidekickendpoint;

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserPartners(Sidekickendpoint sidekickendpoint, Long userId_) {
    super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponsePartner.class);
    this.sidekickendpoint = sidekickendpoint;
    // checkNotNull throws NullPointerException with this message on a null id, so every
    // constructed instance holds a user id.
    this.userId = Preconditions.checkNotNull(userId_, "Required parameter userId must be specified.");
  }

  @Override
  public Sidekickendpoint$GetUserPartners set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserPartners) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

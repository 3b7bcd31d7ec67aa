/*
 * Builds a GET request that reads one user's profile as UserProfileOutput. It takes the owning
 * client and a mandatory user id, keeps the client in a package-visible final field, and rejects a
 * null id.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.UserProfileOutput;

/**
 * Get a user's profile
 */
public class Sidekickendpoint$GetUserProfile extends SidekickendpointRequest<UserProfileOutput> {

  /**
   * The userId placeholder matches the key field below by name.
   */
  private static final String REST_PATH = "users/{userId}/profile";

  // Endpoint client that created this request
  final Sidekickendpoint sidekickendpoint;

  /**
   * Create the request.
   */
  protected Sidekickendpoint$GetUserProfile(Sidekickendpoint sidekickendpoint, Long userId_) {
    // The content argument is null, so this GET carries no request body.
    super(sidekickendpoint, "GET", REST_PATH, null, UserProfileOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    this.userId = Preconditions.checkNotNull(userId_, "Required parameter userId must be specified.");
  }

  @Override
  public Sidekickendpoint$GetUserProfile set(String parameterName, Object value) {
    return (Sidekickendpoint$GetUserProfile) super.set(parameterName, value);
  }

  @Key
  private Long userId;

}

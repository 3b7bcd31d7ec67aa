/*
 * Builds a GET request on users/{userId}/badges/{badgeId} whose JSON reply is parsed into
 * BadgeOutput. The constructor stores both ids, and the setter overrides funnel into set, which
 * casts the result back to this class so chained calls keep its type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;

/**
 * Retrieve a badge
 *
 */
public class Sidekickendpoint$GetBadge extends SidekickendpointRequest<BadgeOutput> {

  private static final String REST_PATH = "users/{userId}/badges/{badgeId}";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetBadge(Sidekickendpoint sidekickendpoint, Long userId, Long badgeId) {
    super(sidekickendpoint, "GET", REST_PATH, null, BadgeOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // Both ids are Long, so swapped arguments still compile and address the wrong badge.
    this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    this.badgeId = Preconditions.checkNotNull(badgeId, "Required parameter badgeId must be specified.");
  }

  // The inherited parameter setters all return this request.
  @Override
  public AbstractGoogleClientRequest a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public GenericData c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  public Sidekickendpoint$GetBadge set(String name, Object value) {
    return (Sidekickendpoint$GetBadge) super.setParameter(name, value);
  }

  @Key
  private Long userId;

  @Key
  private Long badgeId;

}

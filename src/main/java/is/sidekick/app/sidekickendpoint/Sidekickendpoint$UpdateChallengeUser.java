/*
 * Issues an HTTP PUT on challenges/{challengeId}/users/{userId} with no body and parses the reply
 * as CollectionResponseChallengeUserOutput. The constructor passes these settings to the base
 * request, then null-checks both ids. The ids go into @Key fields that fill the two path
 * placeholders. Further parameters are set by name through set, which the four inherited setter
 * overloads all call.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Update a challenge user
 *
 * @see is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput
 */
public class Sidekickendpoint$UpdateChallengeUser
    extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  private static final String REST_PATH = "challenges/{challengeId}/users/{userId}";

  protected Sidekickendpoint$UpdateChallengeUser(Sidekickendpoint sidekickendpoint, Long challengeId, Long userId) {
    // This PUT sends no body (null content); the response is parsed into the collection type.
    super(sidekickendpoint, "PUT", REST_PATH, null, CollectionResponseChallengeUserOutput.class);
    // checkNotNull throws NullPointerException with this message if challengeId is null and
    // otherwise returns the value.
    this.challengeId = Preconditions.checkNotNull(challengeId,
        "Required parameter challengeId must be specified.");
    // The second id is checked the same way. Because challengeId is checked first, a call with
    // both ids null reports the challengeId message.
    this.userId = Preconditions.checkNotNull(userId,
        "Required parameter userId must be specified.");
  }

  @Override
  public AbstractGoogleClientRequest a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public GenericData c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$UpdateChallengeUser set(String parameterName, Object value) {
    // The super prefix is needed because this class's setParameter override forwards to set.
    return (Sidekickendpoint$UpdateChallengeUser) super.setParameter(parameterName, value);
  }

  /**
   * Both ids are required for the path, and the constructor guarantees neither is null.
   */
  @Key
  private Long challengeId;

  @Key
  private Long userId;

}

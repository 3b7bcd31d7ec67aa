package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * Update a challenge user
 *
 * @see is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput
 */
public class Sidekickendpoint$UpdateChallengeUser
    extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

  /**
   * The placeholders share names with the challengeId and userId fields below. Rename them
   * together.
   */
  private static final String REST_PATH = "challenges/{challengeId}/users/{userId}";

  protected Sidekickendpoint$UpdateChallengeUser(Sidekickendpoint sidekickendpoint, Long challengeId, Long userId) {
    // This is a PUT with no body, yet the reply is read as a collection of challenge users rather
    // than a single entry.
    super(sidekickendpoint, "PUT", REST_PATH, null, CollectionResponseChallengeUserOutput.class);
    // challengeId goes through af.a first, then userId, and each has a message naming that
    // parameter.
    this.challengeId = af.a(challengeId,
        "Required parameter challengeId must be specified.");
    this.userId = af.a(userId,
        "Required parameter userId must be specified.");
  }

  @Override
  public c_2 a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public s c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$UpdateChallengeUser set(String parameterName, Object value) {
    // The cast holds only if the superclass returns an instance of this class.
    return (Sidekickendpoint$UpdateChallengeUser) super.setParameter(parameterName, value);
  }

  @x
  private Long challengeId;

  @x
  private Long userId;

}

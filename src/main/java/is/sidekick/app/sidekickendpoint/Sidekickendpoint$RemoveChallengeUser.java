package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

/**
 * DELETE on challenges/{challengeId}/users/{userId}. The reply is read as
 * CollectionResponseChallengeUserOutput, not Void.
 */
public class Sidekickendpoint$RemoveChallengeUser extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

    final Sidekickendpoint endpoint;

    @x
    private Long challengeId;

    /**
     * a, b, c and setParameter all return setTypedParameter's result, so every inherited setter
     * signature takes the same single path.
     */
    @Override
    public c_2 a(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @x
    private Long userId;

    protected Sidekickendpoint$RemoveChallengeUser(Sidekickendpoint sidekickendpoint, Long challengeId, Long userId) {
        // The {challengeId} and {userId} placeholders match the names of the two fields set below.
        super(sidekickendpoint, "DELETE", "challenges/{challengeId}/users/{userId}", null, CollectionResponseChallengeUserOutput.class);
        this.endpoint = sidekickendpoint;
        this.challengeId = af.a(challengeId, "Required parameter challengeId must be specified.");
        this.userId = af.a(userId, "Required parameter userId must be specified.");
    }

    /**
     * This must call super.setParameter. setParameter here delegates back to this method, so
     * this.setParameter would recurse without end.
     */
    public Sidekickendpoint$RemoveChallengeUser setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveChallengeUser)super.setParameter(name, value);
    }
}

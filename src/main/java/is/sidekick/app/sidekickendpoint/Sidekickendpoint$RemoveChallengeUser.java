/*
 * Builds an HTTP DELETE request for the path template challenges/{challengeId}/users/{userId} and
 * reads its JSON reply as a CollectionResponseChallengeUserOutput. The constructor fixes the
 * method, path and response type and refuses null ids. Every parameter setter funnels into
 * setTypedParameter, which returns this concrete type so calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;

public class Sidekickendpoint$RemoveChallengeUser extends SidekickendpointRequest<CollectionResponseChallengeUserOutput> {

    /**
     * Service instance this request was created for; the same reference is also handed to the
     * superclass constructor.
     */
    final Sidekickendpoint endpoint;

    @Key
    private Long challengeId;

    /**
     * a, b, c and setParameter all forward to setTypedParameter, so a value set through any
     * supertype signature takes one path and comes back typed as this class.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return setTypedParameter(name, value);
    }

    @Key
    private Long userId;

    protected Sidekickendpoint$RemoveChallengeUser(Sidekickendpoint sidekickendpoint, Long challengeId, Long userId) {
        super(sidekickendpoint, "DELETE", "challenges/{challengeId}/users/{userId}", null, CollectionResponseChallengeUserOutput.class);
        this.endpoint = sidekickendpoint;
        // checkNotNull throws NullPointerException with this message when the id is null, so a
        // request is never built with an empty path slot.
        this.challengeId = Preconditions.checkNotNull(challengeId, "Required parameter challengeId must be specified.");
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    /**
     * Calls super.setParameter explicitly, because an unqualified setParameter call would dispatch
     * to the override above and loop back here.
     */
    public Sidekickendpoint$RemoveChallengeUser setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveChallengeUser)super.setParameter(name, value);
    }
}

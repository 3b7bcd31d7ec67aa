/*
 * Gathers the single parameter for creating a league, a group id, and types the reply as Void. The
 * group id is a keyed field, so setParam("groupId", 3L) stores 3 there; the other setters forward
 * to setParam.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

/**
 *
 * Creates a league
 *
 */
public class Sidekickendpoint$CreateLeagueAdmin extends SidekickendpointRequest<Void> {

    protected Sidekickendpoint$CreateLeagueAdmin() {
        super(null, null, null, null, null);
    }

    // The setters inherited from the supertypes all delegate to setParam.
    @Override
    public AbstractGoogleClientRequest a(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public GenericData c(String parameter, Object value) {
        return setParam(parameter, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameter, Object value) {
        return setParam(parameter, value);
    }

    /**
     * super reaches the parent's setParameter rather than the override above, avoiding recursion,
     * and the cast keeps this class's type for chaining.
     */
    public Sidekickendpoint$CreateLeagueAdmin setParam(String parameter, Object value) {
        return (Sidekickendpoint$CreateLeagueAdmin) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private Long groupId;

}

/*
 * Request type whose reply is parsed into a Mission; every a, b, c and setParameter overload hands
 * its name and value to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Mission;

public class Sidekickendpoint$UpdateMission extends SidekickendpointRequest<Mission> {

    protected Sidekickendpoint$UpdateMission() {
        super(null, null, null, null, null);
    }

    public Sidekickendpoint$UpdateMission set(String name, Object value) {
        // This must go to super.setParameter, because this class's own setParameter calls set and
        // a virtual call would recurse; the cast relies on the base returning this request.
        return (Sidekickendpoint$UpdateMission) super.setParameter(name, value);
    }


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
}

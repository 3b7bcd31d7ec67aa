/*
 * Types a request so that its reply is read as a CollectionResponsePrize. It declares no keyed
 * fields, so parameters are added by name through setParam, the method the other setters forward
 * to.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

public class Sidekickendpoint$CreateLevelPrizes extends SidekickendpointRequest<CollectionResponsePrize> {

    protected Sidekickendpoint$CreateLevelPrizes() {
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
     * super skips the local setParameter override and calls the parent's; with no field declared
     * here, a name not matched by a parent class field becomes an extra key on the request.
     */
    public Sidekickendpoint$CreateLevelPrizes setParam(String parameter, Object value) {
        return (Sidekickendpoint$CreateLevelPrizes) super.setParameter(parameter, value);
    }

}

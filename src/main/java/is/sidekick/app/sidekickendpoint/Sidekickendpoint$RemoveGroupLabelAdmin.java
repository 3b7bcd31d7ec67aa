/*
 * Request type with a Void result that holds two @Key fields, partnerId and groupLabelId. Every
 * parameter setter signature forwards to setTypedParameter, which passes the value to the
 * superclass setter and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveGroupLabelAdmin extends SidekickendpointRequest<Void> {

    @Key
    private Long partnerId;
    @Key
    private Long groupLabelId;

    /**
     * a, b, c and setParameter all route to setTypedParameter, so there is a single parameter
     * path.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * Uses super so the override is skipped; calling setParameter on this would recurse.
     */
    public Sidekickendpoint$RemoveGroupLabelAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveGroupLabelAdmin)super.setParameter(name, value);
    }

    /**
     * Passes null for every superclass argument, leaving the HTTP method, path and response class
     * unset here.
     */
    protected Sidekickendpoint$RemoveGroupLabelAdmin() {
        super(null, null, null, null, null);
    }
}

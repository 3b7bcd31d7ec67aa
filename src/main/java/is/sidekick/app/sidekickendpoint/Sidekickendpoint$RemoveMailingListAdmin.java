/*
 * Request type with a Void result holding one @Key field, mailingListId. All four setter overrides
 * collapse into setTypedParameter, which calls the superclass setter and returns this class so
 * calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveMailingListAdmin extends SidekickendpointRequest<Void> {

    @Key
    private Long mailingListId;

    /**
     * Delegates, as b, c and setParameter also do, so every supertype signature sets parameters
     * the same way.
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
     * super is required here; an unqualified call would dispatch to the override and never return.
     */
    public Sidekickendpoint$RemoveMailingListAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveMailingListAdmin)super.setParameter(name, value);
    }

    /**
     * Every one of the five superclass arguments is null, so this constructor sets no request
     * details.
     */
    protected Sidekickendpoint$RemoveMailingListAdmin() {
        super(null, null, null, null, null);
    }
}

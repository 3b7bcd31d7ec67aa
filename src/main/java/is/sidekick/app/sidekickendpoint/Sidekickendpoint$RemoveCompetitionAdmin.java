/*
 * Request type with a Void result that carries one @Key field, competitionId. All four inherited
 * setter signatures lead to setTypedParameter, which hands the value to the superclass setter and
 * returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

public class Sidekickendpoint$RemoveCompetitionAdmin extends SidekickendpointRequest<Void> {

    @Key
    private Long competitionId;

    /**
     * Each of these overrides delegates, so the typed setter is the single place where parameter
     * handling happens.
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
     * Uses super so the call reaches the inherited setter rather than the override, which would
     * recurse.
     */
    public Sidekickendpoint$RemoveCompetitionAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveCompetitionAdmin)super.setParameter(name, value);
    }

    /**
     * Passes null for all five superclass constructor arguments, so this constructor sets no
     * client, HTTP method, path or response class.
     */
    protected Sidekickendpoint$RemoveCompetitionAdmin() {
        super(null, null, null, null, null);
    }
}

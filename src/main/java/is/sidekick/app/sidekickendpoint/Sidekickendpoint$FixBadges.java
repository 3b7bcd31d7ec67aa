/*
 * Collects an integer action, a badge template id and a partner id as keyed fields, and types the
 * reply as a FixOutput. Values are set by exact field name through setParam, which the inherited
 * setters forward to.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FixOutput;

public class Sidekickendpoint$FixBadges extends SidekickendpointRequest<FixOutput> {

    protected Sidekickendpoint$FixBadges() {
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
     * super reaches the parent's setParameter rather than the override above, so there is no
     * recursion, and the result is cast to this class for chaining.
     */
    public Sidekickendpoint$FixBadges setParam(String parameter, Object value) {
        return (Sidekickendpoint$FixBadges) super.setParameter(parameter, value);
    }

    @com.google.api.client.util.Key
    private Integer action;

    @com.google.api.client.util.Key
    private Long badgeTemplateId;

    @com.google.api.client.util.Key
    private Long partnerId;

}

/*
 * Request type whose reply is parsed into a GroupLabelOutput, carrying two Long parameters that
 * set fills by name; every a, b, c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.GroupLabelOutput;

public class Sidekickendpoint$UpdateGroupLabelAdmin extends SidekickendpointRequest<GroupLabelOutput> {

    protected Sidekickendpoint$UpdateGroupLabelAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long partnerId;
    /**
     * Also bound by name, so set("groupLabelId", 12L) stores 12 here.
     */
    @com.google.api.client.util.Key
    private Long groupLabelId;

    public Sidekickendpoint$UpdateGroupLabelAdmin set(String name, Object value) {
        // Reaches the base method through super, so this class's setParameter override is not
        // entered again.
        return (Sidekickendpoint$UpdateGroupLabelAdmin) super.setParameter(name, value);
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

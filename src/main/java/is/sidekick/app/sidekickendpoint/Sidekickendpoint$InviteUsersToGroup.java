/*
 * Typed request whose result is a Group. It carries a groupId and a list of userIds as @Key
 * parameter fields. Every inherited setter forwards to set, which stores values through the
 * superclass and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Group;

import java.util.List;

public class Sidekickendpoint$InviteUsersToGroup
        extends SidekickendpointRequest<Group> {
    @Key
    private Long groupId;
    @Key
    private List<Long> userIds;

    @Override
    public AbstractGoogleClientRequest a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public GenericData c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * Calls the superclass directly, because setParameter on this loops back into set.
     */
    public Sidekickendpoint$InviteUsersToGroup set(String parameterName, Object value) {
        return (Sidekickendpoint$InviteUsersToGroup) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor passing null for all five superclass arguments.
     */
    protected Sidekickendpoint$InviteUsersToGroup() {
        super(null, null, null, null, null);
    }
}

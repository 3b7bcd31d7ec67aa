/*
 * Builds a POST to groups/{groupId}/invites with a UserListInput body and parses the reply as
 * GroupMiniOutput. The constructor rejects a null groupId, and the @Key field then fills the path
 * placeholder. All setters funnel through set so chained calls return this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserListInput;

public class Sidekickendpoint$InviteUsersToGroupV9
        extends SidekickendpointRequest<GroupMiniOutput> {
    /**
     * Holds the same client reference the constructor passes to the superclass.
     */
    final Sidekickendpoint endpoint;
    /**
     * Its name matches the {groupId} placeholder, so groupId 7 gives the path groups/7/invites.
     */
    @Key
    private Long groupId;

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

    protected Sidekickendpoint$InviteUsersToGroupV9(Sidekickendpoint sidekickendpoint, Long groupId, UserListInput input) {
        super(sidekickendpoint, "POST", "groups/{groupId}/invites", input, GroupMiniOutput.class);

        this.endpoint = sidekickendpoint;

        // A null groupId throws NullPointerException with this message, so the object is never
        // finished without the path value.
        this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    /**
     * Calls the superclass version, because setParameter on this calls back into set and would
     * recurse.
     */
    public Sidekickendpoint$InviteUsersToGroupV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$InviteUsersToGroupV9) super.setParameter(parameterName, value);
    }
}

/*
 * Builds a PUT to groups/{groupId} that sends a GroupMiniInput body and reads back a
 * GroupMiniOutput. The group id given to the constructor fills the path placeholder when the URL
 * is built. Every a, b, c and setParameter overload forwards to set for any other parameter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

public class Sidekickendpoint$UpdateGroupV9 extends SidekickendpointRequest<GroupMiniOutput> {

    protected Sidekickendpoint$UpdateGroupV9(Sidekickendpoint client, Long groupId, GroupMiniInput content) {
        super(client, "PUT", "groups/{groupId}", content, GroupMiniOutput.class);
        this.client = client;
        // A null id fails construction with a NullPointerException carrying this message; with 42
        // the path expands to groups/42.
        this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @com.google.api.client.util.Key
    private Long groupId;
    final Sidekickendpoint client;

    public Sidekickendpoint$UpdateGroupV9 set(String name, Object value) {
        // Going through super avoids entering the setParameter override again.
        return (Sidekickendpoint$UpdateGroupV9) super.setParameter(name, value);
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

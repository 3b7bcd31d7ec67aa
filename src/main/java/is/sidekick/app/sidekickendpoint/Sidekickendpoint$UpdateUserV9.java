/*
 * Builds a PUT to users/{userId} that sends a UserUpdateInput body and parses the reply as
 * UserOutput. The user id from the constructor fills the path placeholder when the URL is built.
 * Other parameters go through set, and every a, b, c and setParameter overload forwards to it.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserUpdateInput;

public class Sidekickendpoint$UpdateUserV9 extends SidekickendpointRequest<UserOutput> {

    protected Sidekickendpoint$UpdateUserV9(Sidekickendpoint client, Long userId, UserUpdateInput content) {
        super(client, "PUT", "users/{userId}", content, UserOutput.class);
        this.client = client;
        // A null id fails construction with a NullPointerException carrying this message; an id of
        // 17 yields the path users/17.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @com.google.api.client.util.Key
    private Long userId;
    final Sidekickendpoint client;

    public Sidekickendpoint$UpdateUserV9 set(String name, Object value) {
        // Going through super avoids entering the setParameter override again.
        return (Sidekickendpoint$UpdateUserV9) super.setParameter(name, value);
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

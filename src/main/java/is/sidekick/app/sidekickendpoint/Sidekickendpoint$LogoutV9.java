/*
 * Builds a POST request to users/{userId}/logout with a LogoutInput object as the JSON body. Its
 * result type is Void, so execute yields null instead of a parsed object. The required userId
 * fills the path placeholder, so userId 12 gives users/12/logout. All setter overrides lead to
 * setParameter, which keeps this class as its return type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.LogoutInput;

public class Sidekickendpoint$LogoutV9 extends SidekickendpointRequest<Void> {

    private static final String REST_PATH = "users/{userId}/logout";

    protected Sidekickendpoint$LogoutV9(Sidekickendpoint sidekickendpoint, Long userId, LogoutInput content) {
        super(sidekickendpoint, "POST", REST_PATH, content, Void.class);
        // A null userId stops construction with a NullPointerException that carries this message.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    // The library's setters all route through this request's setter.
    @Override
    public AbstractGoogleClientRequest a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public GenericData c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public Sidekickendpoint$LogoutV9 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$LogoutV9) super.setParameter(patName, patValue);
    }

    /**
     * Id of user to logout
     */
    @Key
    private Long userId;

}

/*
 * Declares a request class typed on User with two @Key fields, email and password. It only narrows
 * setParameter to return this class and routes the three one-letter overrides into that setter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.User;

public class Sidekickendpoint$Login extends SidekickendpointRequest<User> {

    protected Sidekickendpoint$Login() {
        super(null, null, null, null, null);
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

    /**
     * The cast restores this class as the return type, so chained calls stay on it.
     */
    @Override
    public Sidekickendpoint$Login setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$Login) super.setParameter(patName, patValue);
    }

    @Key
    private String email;

    @Key
    private String password;

}

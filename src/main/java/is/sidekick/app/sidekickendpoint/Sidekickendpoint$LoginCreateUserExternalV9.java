/*
 * Builds a POST request to users/external that carries a LoginCreateUserExternal object as its
 * JSON body and parses the reply into UserLoginOutput. The path has no placeholders, so the URL is
 * the same for every call and the body carries the input. All setter overrides lead to
 * setParameter, which returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.LoginCreateUserExternal;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

public class Sidekickendpoint$LoginCreateUserExternalV9 extends SidekickendpointRequest<UserLoginOutput> {

    private static final String REST_PATH = "users/external";

    /**
     * The content object is handed to the superclass as it is. It is serialized only when the
     * request is built for sending, so changes made to it before execute are the ones sent.
     */
    protected Sidekickendpoint$LoginCreateUserExternalV9(Sidekickendpoint sidekickendpoint,
            LoginCreateUserExternal content) {
        super(sidekickendpoint, "POST", REST_PATH, content, UserLoginOutput.class);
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
     * The cast narrows the return type so calls can be chained.
     */
    @Override
    public Sidekickendpoint$LoginCreateUserExternalV9 setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$LoginCreateUserExternalV9) super.setParameter(patName, patValue);
    }

}

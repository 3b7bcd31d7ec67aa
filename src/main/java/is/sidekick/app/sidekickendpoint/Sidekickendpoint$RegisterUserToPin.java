/*
 * Builds a POST request to registerUserToPin/{userId}/{pinCode} with no body and parses the reply
 * into Group. The constructor requires both values and stores them in the @Key fields that fill
 * the two placeholders, so userId 5 with pinCode 1234 expands to registerUserToPin/5/1234. All
 * setter overrides end at setParameter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Group;

public class Sidekickendpoint$RegisterUserToPin extends SidekickendpointRequest<Group> {

    private static final String REST_PATH = "registerUserToPin/{userId}/{pinCode}";

    protected Sidekickendpoint$RegisterUserToPin(Sidekickendpoint sidekickendpoint, Long userId, String pinCode) {
        super(sidekickendpoint, "POST", REST_PATH, null, Group.class);
        // userId is checked first, so when both values are null the error names userId. A null in
        // either value stops construction.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
        this.pinCode = Preconditions.checkNotNull(pinCode, "Required parameter pinCode must be specified.");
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
     * The narrowing cast keeps chained calls on this class.
     */
    @Override
    public Sidekickendpoint$RegisterUserToPin setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RegisterUserToPin) super.setParameter(patName, patValue);
    }

    /**
     * ID of user to be registered
     */
    @Key
    private Long userId;

    /**
     * Pin code to register user to
     */
    @Key
    private String pinCode;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Group;

/**
 * POST with no content whose result type is Group.
 */
public class Sidekickendpoint$RegisterUserToPin extends SidekickendpointRequest<Group> {

    /**
     * Both placeholders have the same names as the userId and pinCode fields below; rename each
     * pair together or neither.
     */
    private static final String REST_PATH = "registerUserToPin/{userId}/{pinCode}";

    protected Sidekickendpoint$RegisterUserToPin(Sidekickendpoint sidekickendpoint, Long userId, String pinCode) {
        // Both values are required. Each goes through af.a with a message that names the
        // parameter, userId first and then pinCode.
        super(sidekickendpoint, "POST", REST_PATH, null, Group.class);
        this.userId = af.a(userId, "Required parameter userId must be specified.");
        this.pinCode = af.a(pinCode, "Required parameter pinCode must be specified.");
    }

    // The library's setters all route through this request's setter.
    @Override
    public c_2 a(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    @Override
    public s c(String patName, Object patValue) {
        return setParameter(patName, patValue);
    }

    /**
     * The cast holds only while the superclass returns this same object; it keeps chained calls
     * typed as RegisterUserToPin.
     */
    @Override
    public Sidekickendpoint$RegisterUserToPin setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$RegisterUserToPin) super.setParameter(patName, patValue);
    }

    /**
     * ID of user to be registered
     */
    @x
    private Long userId;

    /**
     * Pin code to register user to
     */
    @x
    private String pinCode;

}

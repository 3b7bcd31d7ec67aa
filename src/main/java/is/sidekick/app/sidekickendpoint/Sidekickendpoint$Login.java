package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.User;

/**
 * Request whose result type is User.
 */
public class Sidekickendpoint$Login extends SidekickendpointRequest<User> {

    protected Sidekickendpoint$Login() {
        super(null, null, null, null, null);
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
     * The cast holds only while the superclass returns this same object; otherwise it throws
     * ClassCastException. It keeps chained calls typed as Login.
     */
    @Override
    public Sidekickendpoint$Login setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$Login) super.setParameter(patName, patValue);
    }

    @x
    private String email;

    @x
    private String password;

}

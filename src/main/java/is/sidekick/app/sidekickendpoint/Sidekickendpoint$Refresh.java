package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.AuthToken;

/**
 * POST with no content whose result type is AuthToken.
 */
public class Sidekickendpoint$Refresh extends SidekickendpointRequest<AuthToken> {

    /**
     * The path has no placeholders, so neither refreshToken nor userId is part of it.
     */
    private static final String REST_PATH = "authorize/refresh";

    protected Sidekickendpoint$Refresh(Sidekickendpoint sidekickendpoint, String refreshToken, Long userId) {
        // Both values are required. Each goes through af.a with a message that names the
        // parameter, refreshToken first and then userId.
        super(sidekickendpoint, "POST", REST_PATH, null, AuthToken.class);
        this.refreshToken = af.a(refreshToken, "Required parameter refreshToken must be specified.");
        this.userId = af.a(userId, "Required parameter userId must be specified.");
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
     * typed as Refresh.
     */
    @Override
    public Sidekickendpoint$Refresh setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$Refresh) super.setParameter(patName, patValue);
    }

    /**
     * Refresh token
     */
    @x
    private String refreshToken;

    /**
     * Id of user to refresh
     */
    @x
    private Long userId;

}

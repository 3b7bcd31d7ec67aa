/*
 * Builds a POST request to authorize/refresh with no body and parses the reply into AuthToken.
 * Both inputs are required and held in @Key fields. Because the path has no placeholders, the
 * library appends both as query parameters, so refreshToken r1 with userId 9 gives a URL whose
 * query string carries refreshToken=r1 and userId=9.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.AuthToken;

public class Sidekickendpoint$Refresh extends SidekickendpointRequest<AuthToken> {

    private static final String REST_PATH = "authorize/refresh";

    protected Sidekickendpoint$Refresh(Sidekickendpoint sidekickendpoint, String refreshToken, Long userId) {
        super(sidekickendpoint, "POST", REST_PATH, null, AuthToken.class);
        // The refresh token is checked before userId, so when both are null the exception message
        // names refreshToken.
        this.refreshToken = Preconditions.checkNotNull(refreshToken, "Required parameter refreshToken must be specified.");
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

    /**
     * The narrowing cast keeps this type for chained calls.
     */
    @Override
    public Sidekickendpoint$Refresh setParameter(String patName, Object patValue) {
        return (Sidekickendpoint$Refresh) super.setParameter(patName, patValue);
    }

    /**
     * Refresh token
     */
    @Key
    private String refreshToken;

    /**
     * Id of user to refresh
     */
    @Key
    private Long userId;

}

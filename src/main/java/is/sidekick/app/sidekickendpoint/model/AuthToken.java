/*
 * Carries an access token, refresh token, lifetime and user id as JSON, bound through
 * google-api-client: the parser fills each @Key field from the property of the same name, and
 * callers read three of them through getters.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class AuthToken extends GenericJson {
    @Key
    private String accessToken;
    @JsonString
    @Key
    private Long expiresIn;
    @Key
    private String refreshToken;
    @JsonString
    @Key
    private Long userId;

    public String getAccessToken() {
        return this.accessToken;
    }

    public Long getExpiresIn() {
        return this.expiresIn;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public AuthToken set(String fieldName, Object value) {
        return (AuthToken) super.set(fieldName, value);
    }

    @Override
    public AuthToken clone() {
        return (AuthToken) super.clone();
    }
}

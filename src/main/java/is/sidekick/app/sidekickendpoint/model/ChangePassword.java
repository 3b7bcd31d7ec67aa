/*
 * Holds an old and a new password with a user id, and the id is sent as a JSON string.
 * ChangePasswordInput carries the same two passwords without the id.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class ChangePassword extends GenericJson {
    @Key
    private String newPassword;
    @Key
    private String oldPassword;
    @JsonString
    @Key
    private Long userId;

    @Override
    public ChangePassword set(String fieldName, Object value) {
        return (ChangePassword) super.set(fieldName, value);
    }

    @Override
    public ChangePassword clone() {
        return (ChangePassword) super.clone();
    }
}

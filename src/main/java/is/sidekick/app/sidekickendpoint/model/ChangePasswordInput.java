/*
 * Request body with the current and the new password, filled through chained setters and
 * serialized by @Key name. Unlike ChangePassword, it has no userId field.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class ChangePasswordInput extends GenericJson {
    @Key
    private String newPassword;
    @Key
    private String oldPassword;

    /**
     * Setters return this, e.g. new ChangePasswordInput().setOldPassword(a).setNewPassword(b).
     */
    public ChangePasswordInput setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ChangePasswordInput setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    @Override
    public ChangePasswordInput set(String fieldName, Object value) {
        return (ChangePasswordInput) super.set(fieldName, value);
    }

    @Override
    public ChangePasswordInput clone() {
        return (ChangePasswordInput) super.clone();
    }
}

/*
 * Carries a single integer version code parsed from JSON. getVersionCode returns null when the
 * response omits the key.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class VersionInfo extends GenericJson {

        /**
         * Boxed Integer, so a missing value stays distinct from 0.
         */
        @Key
    private Integer versionCode;

    public Integer getVersionCode() {
        return versionCode;
    }

    @Override
    public VersionInfo set(String fieldName, Object value) {
        return (VersionInfo) super.set(fieldName, value);
    }

    @Override
    public VersionInfo clone() {
        return (VersionInfo) super.clone();
    }

}

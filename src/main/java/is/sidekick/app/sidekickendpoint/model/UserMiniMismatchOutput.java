/*
 * Holds a compact user record, with a list of groups and a message, as JSON. The parser fills each
 * @Key field from the JSON key of the same name. No typed getters or setters are declared, so
 * values are read through the inherited get and written through set.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserMiniMismatchOutput extends GenericJson {

        @Key
    private String displayName;

        @Key
    private String externalId;

        @Key
    private Integer externalType;

        @Key
    private Integer friendStatus;

        @Key
    private String fullName;

        @Key
    private List<GroupMiniOutput> groups;

        @Key
    private String imageHref;

        @JsonString
    @Key
    private Long imageId;

        @Key
    private String message;

        @Key
    private Integer score;

        @Key
    private String unit;

        @JsonString
    @Key
    private Long userId;

    /**
     * Returns this type so calls can be chained. A name with no matching field goes into the
     * unknown-keys map instead of failing.
     */
    @Override
    public UserMiniMismatchOutput set(String fieldName, Object value) {
        return (UserMiniMismatchOutput) super.set(fieldName, value);
    }

    @Override
    public UserMiniMismatchOutput clone() {
        return (UserMiniMismatchOutput) super.clone();
    }

}

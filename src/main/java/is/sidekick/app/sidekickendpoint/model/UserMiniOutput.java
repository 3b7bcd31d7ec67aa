/*
 * Carries a short user summary as JSON: names, external account link, friend status, score with
 * unit, and image. Fields map one-to-one onto JSON keys by name. The fluent setters return the
 * same instance, so a body can be built in one chained expression. The parser writes the fields
 * directly by reflection and does not go through these setters. UserProfileOutput uses this type
 * for its user field.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class UserMiniOutput extends GenericJson {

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
    private String imageHref;

        /**
         * Exchanged as a JSON string, so 42 is written as "42" and read back into a Long.
         */
        @JsonString
    @Key
    private Long imageId;

        @Key
    private Integer score;

        @Key
    private String unit;

        /**
         * Also string-encoded. It is null when the key was absent from the parsed JSON.
         */
        @JsonString
    @Key
    private Long userId;

    public String getDisplayName() {
        return displayName;
    }

    public UserMiniOutput setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getExternalId() {
        return externalId;
    }

    public UserMiniOutput setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public Integer getExternalType() {
        return externalType;
    }

    public UserMiniOutput setExternalType(Integer externalType) {
        this.externalType = externalType;
        return this;
    }

    public Integer getFriendStatus() {
        return friendStatus;
    }

    public UserMiniOutput setFriendStatus(Integer friendStatus) {
        this.friendStatus = friendStatus;
        return this;
    }

    public String getFullName() {
        return fullName;
    }

    public UserMiniOutput setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public String getImageHref() {
        return imageHref;
    }

    public UserMiniOutput setImageHref(String imageHref) {
        this.imageHref = imageHref;
        return this;
    }

    /**
     * No getter pairs with this setter; get("imageId") returns the stored Long.
     */
    public UserMiniOutput setImageId(Long imageId) {
        this.imageId = imageId;
        return this;
    }

    public Integer getScore() {
        return score;
    }

    public UserMiniOutput setScore(Integer score) {
        this.score = score;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * Like every setter here, it assigns the field and returns this, so setUserId(7L).setScore(3)
     * yields one configured object.
     */
    public UserMiniOutput setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Overridden only to return UserMiniOutput. Unknown names are kept in the unknown-keys map
     * rather than rejected.
     */
    @Override
    public UserMiniOutput set(String fieldName, Object value) {
        return (UserMiniOutput) super.set(fieldName, value);
    }

    @Override
    public UserMiniOutput clone() {
        return (UserMiniOutput) super.clone();
    }

}

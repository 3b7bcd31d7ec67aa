/*
 * Describes one badge as JSON: template-like settings such as reward, trigger and colour sit
 * beside per-user data such as the user id, badge count and date. The parser fills every @Key
 * field by name. The four display strings can also be read and changed through chained accessors,
 * and the other fields are reached through get and set by key.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class BadgeOutput extends GenericJson {
    @Key
    private Integer badgeCount;
    @JsonString
    @Key
    private Long badgeTemplateId;
    @Key
    private Integer badgeType;
    @Key
    private String colour;
    @Key
    private DateTime date;
    @Key
    private String detail;
    @Key
    private String footer;
    @JsonString
    @Key
    private Long id;
    @Key
    private String imageUrl;
    @Key
    private Integer kicks;
    @JsonString
    @Key
    private Long partnerId;
    @Key
    private Integer rewardAmount;
    @Key
    private Integer rewardDistribution;
    @Key
    private Integer rewardType;
    @Key
    private String title;
    @Key
    private String triggerValue;
    @JsonString
    @Key
    private Long userId;

    public String getColour() {
        return this.colour;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * BadgeOutput().setTitle(t).setColour(c).
     */
    public BadgeOutput setColour(String colour) {
        this.colour = colour;
        return this;
    }

    public String getDetail() {
        return this.detail;
    }

    public BadgeOutput setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public BadgeOutput setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public BadgeOutput setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public BadgeOutput set(String fieldName, Object value) {
        return (BadgeOutput) super.set(fieldName, value);
    }

    @Override
    public BadgeOutput clone() {
        return (BadgeOutput) super.clone();
    }
}

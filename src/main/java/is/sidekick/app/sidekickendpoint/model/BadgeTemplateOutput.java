/*
 * Response-side badge template with the same keys as BadgeTemplateInput plus an id, and a contents
 * list of BadgeTemplateContentOutput. CollectionResponseBadgeTemplateOutput holds pages of these
 * in its items list.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class BadgeTemplateOutput extends GenericJson {
    @Key
    private Integer badgeType;
    @Key
    private String colour;
    /**
     * The declared element type tells the parser to build BadgeTemplateContentOutput objects
     * rather than plain maps.
     */
    @Key
    private List<BadgeTemplateContentOutput> contents;
    @Key
    private DateTime createdDate;
    @JsonString
    @Key
    private Long id;
    @Key
    private String name;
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
    private Integer trigger;
    @Key
    private String triggerValue;

    @Override
    public BadgeTemplateOutput set(String fieldName, Object value) {
        return (BadgeTemplateOutput) super.set(fieldName, value);
    }

    @Override
    public BadgeTemplateOutput clone() {
        return (BadgeTemplateOutput) super.clone();
    }
}

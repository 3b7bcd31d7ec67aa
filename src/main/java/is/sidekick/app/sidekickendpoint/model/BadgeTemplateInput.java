/*
 * Request-side badge template: reward, trigger and colour settings plus a list of
 * BadgeTemplateContentInput entries, one per locale. Only partnerId is marked @JsonString. With no
 * typed accessors, callers fill the fields through set(name, value).
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class BadgeTemplateInput extends GenericJson {
    @Key
    private Integer badgeType;
    @Key
    private String colour;
    @Key
    private List<BadgeTemplateContentInput> contents;
    /**
     * DateTime is serialized as an RFC 3339 text timestamp.
     */
    @Key
    private DateTime createdDate;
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
    public BadgeTemplateInput set(String fieldName, Object value) {
        return (BadgeTemplateInput) super.set(fieldName, value);
    }

    @Override
    public BadgeTemplateInput clone() {
        return (BadgeTemplateInput) super.clone();
    }
}

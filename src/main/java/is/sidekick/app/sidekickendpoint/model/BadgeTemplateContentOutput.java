/*
 * Holds one locale's badge texts like BadgeTemplateContentInput, plus an id, and is used as an
 * element of BadgeTemplateOutput.contents; values are reached only by key through get and set.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class BadgeTemplateContentOutput extends GenericJson {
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
    private String locale;
    @Key
    private String title;

    @Override
    public BadgeTemplateContentOutput set(String fieldName, Object value) {
        return (BadgeTemplateContentOutput) super.set(fieldName, value);
    }

    @Override
    public BadgeTemplateContentOutput clone() {
        return (BadgeTemplateContentOutput) super.clone();
    }
}

/*
 * Holds one locale's texts and image URL for a badge template, used as an element of
 * BadgeTemplateInput.contents; with no typed accessors, its values are set and read through set
 * and get by JSON key.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class BadgeTemplateContentInput extends GenericJson {
    @Key
    private String detail;
    @Key
    private String footer;
    @Key
    private String imageUrl;
    @Key
    private String locale;
    @Key
    private String title;

    @Override
    public BadgeTemplateContentInput set(String fieldName, Object value) {
        return (BadgeTemplateContentInput) super.set(fieldName, value);
    }

    @Override
    public BadgeTemplateContentInput clone() {
        return (BadgeTemplateContentInput) super.clone();
    }
}

/*
 * Holds one page of BadgeTemplateOutput items with a nextPageToken, laid out like
 * CollectionResponseBadgeOutput but without its static Data.nullOf block.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseBadgeTemplateOutput extends GenericJson {
    @Key
    private List<BadgeTemplateOutput> items;
    @Key
    private String nextPageToken;

    @Override
    public CollectionResponseBadgeTemplateOutput set(String fieldName, Object value) {
        return (CollectionResponseBadgeTemplateOutput) super.set(fieldName, value);
    }

    @Override
    public CollectionResponseBadgeTemplateOutput clone() {
        return (CollectionResponseBadgeTemplateOutput) super.clone();
    }
}

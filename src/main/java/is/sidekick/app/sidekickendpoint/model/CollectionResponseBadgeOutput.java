/*
 * Holds one page of BadgeOutput items together with nextPageToken, a string token for requesting
 * the following page.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class CollectionResponseBadgeOutput extends GenericJson {
    /**
     * The declared element type makes the parser build BadgeOutput objects instead of maps.
     */
    @Key
    private List<BadgeOutput> items;
    /**
     * Left null when the JSON has no nextPageToken key.
     */
    @Key
    private String nextPageToken;

    static {
        // Preloads the null placeholder for the list element type.
        Data.nullOf(BadgeOutput.class);
    }

    @Override
    public CollectionResponseBadgeOutput set(String fieldName, Object value) {
        return (CollectionResponseBadgeOutput) super.set(fieldName, value);
    }

    @Override
    public CollectionResponseBadgeOutput clone() {
        return (CollectionResponseBadgeOutput) super.clone();
    }
}

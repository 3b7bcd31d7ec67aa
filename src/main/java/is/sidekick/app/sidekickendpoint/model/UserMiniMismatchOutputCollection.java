/*
 * Wraps a JSON array of mismatch user records under the key items, so one response body parses
 * into a single object whose list elements are typed as UserMiniMismatchOutput.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserMiniMismatchOutputCollection extends GenericJson {

    static {
        // Reference the list item type so the JSON parser can use it.
        Data.nullOf(UserMiniMismatchOutput.class);
    }

        /**
         * Null when the JSON has no items key, since nothing else assigns the field.
         */
        @Key
    private List<UserMiniMismatchOutput> items;

    @Override
    public UserMiniMismatchOutputCollection set(String fieldName, Object value) {
        return (UserMiniMismatchOutputCollection) super.set(fieldName, value);
    }

    @Override
    public UserMiniMismatchOutputCollection clone() {
        return (UserMiniMismatchOutputCollection) super.clone();
    }

}

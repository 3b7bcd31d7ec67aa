/*
 * Wraps a JSON list of UserOutput records under the items key, so a list response parses into one
 * object. No getter is declared, so the list is read with get("items").
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserOutputCollection extends GenericJson {

        @Key
    private List<UserOutput> items;

    @Override
    public UserOutputCollection set(String fieldName, Object value) {
        return (UserOutputCollection) super.set(fieldName, value);
    }

    @Override
    public UserOutputCollection clone() {
        return (UserOutputCollection) super.clone();
    }

}

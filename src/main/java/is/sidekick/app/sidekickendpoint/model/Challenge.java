/*
 * Models a challenge record: start, end, badge and checkout dates, a target quantity and unit,
 * linked mission ids, and a list of ChallengeContent entries with localized texts. The static
 * block runs once when the class is first loaded.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class Challenge extends GenericJson {
    @Key
    private DateTime badgeDate;
    @Key
    private DateTime checkoutDate;
    @Key
    private List<ChallengeContent> contents;
    @Key
    private String country;
    @Key
    private DateTime endDate;
    @JsonString
    @Key
    private Long id;
    @JsonString
    @Key
    private List<Long> missionIds;
    @Key
    private String name;
    @JsonString
    @Key
    private Long partnerId;
    @Key
    private Integer quantity;
    @Key
    private DateTime startDate;
    @Key
    private String unit;

    static {
        // Preloads the null placeholder for the list element type.
        Data.nullOf(ChallengeContent.class);
    }

    @Override
    public Challenge set(String fieldName, Object value) {
        return (Challenge) super.set(fieldName, value);
    }

    @Override
    public Challenge clone() {
        return (Challenge) super.clone();
    }
}

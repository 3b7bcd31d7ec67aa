/*
 * Carries one localized set of texts and image references for a challenge, used as an element of
 * Challenge.contents.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;

public final class ChallengeContent extends GenericJson {
    /**
     * The annotation is written fully qualified because the simple name Key here denotes the field
     * type below, resolved from this package, not the annotation.
     */
    @com.google.api.client.util.Key
    private String description;
    /**
     * id and imageId are Longs serialized as JSON strings.
     */
    @JsonString
    @com.google.api.client.util.Key
    private Long id;
    @JsonString
    @com.google.api.client.util.Key
    private Long imageId;
    @com.google.api.client.util.Key
    private String imageUrl;
    @com.google.api.client.util.Key
    private String information;
    @com.google.api.client.util.Key
    private Key key;
    @com.google.api.client.util.Key
    private String locale;
    @com.google.api.client.util.Key
    private String name;
    @com.google.api.client.util.Key
    private String prizeDescription;
    @com.google.api.client.util.Key
    private String quantityDescription;

    @Override
    public ChallengeContent set(String fieldName, Object value) {
        return (ChallengeContent) super.set(fieldName, value);
    }

    @Override
    public ChallengeContent clone() {
        return (ChallengeContent) super.clone();
    }
}

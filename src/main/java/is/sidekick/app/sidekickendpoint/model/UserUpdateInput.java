/*
 * Builds the body of a user update request. Callers chain the setters, then the client serializes
 * each non-null field to JSON under its own name. Fields left null are omitted from the output, so
 * only the values that were set are sent.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class UserUpdateInput extends GenericJson {

        @Key
    private DateTime birthDate;

        /**
         * email has no setter; set("email", value) assigns it by key name.
         */
        @Key
    private String email;

        @Key
    private Integer gender;

        @Key
    private String locale;

        @Key
    private String name;

        @Key
    private String nick;

        @Key
    private String personality;

        /**
         * privileges has no setter either; set("privileges", value) fills it, and it is sent as a
         * JSON string.
         */
        @JsonString
    @Key
    private Long privileges;

        /**
         * Sent as a JSON string, so setTimezoneOffset(5L) produces "5" in the body.
         */
        @JsonString
    @Key
    private Long timezoneOffset;

    public UserUpdateInput setBirthDate(DateTime birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public UserUpdateInput setGender(Integer gender) {
        this.gender = gender;
        return this;
    }

    public UserUpdateInput setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public UserUpdateInput setName(String name) {
        this.name = name;
        return this;
    }

    public UserUpdateInput setNick(String nick) {
        this.nick = nick;
        return this;
    }

    /**
     * personality appears only on this input type; UserOutput has no matching field.
     */
    public UserUpdateInput setPersonality(String personality) {
        this.personality = personality;
        return this;
    }

    public UserUpdateInput setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
        return this;
    }

    @Override
    public UserUpdateInput set(String fieldName, Object value) {
        return (UserUpdateInput) super.set(fieldName, value);
    }

    @Override
    public UserUpdateInput clone() {
        return (UserUpdateInput) super.clone();
    }

}

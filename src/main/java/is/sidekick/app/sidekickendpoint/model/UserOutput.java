/*
 * Represents a full user account as JSON: identity, contact details, profile data, linked external
 * account, image, partner links, privileges and timezone offset. Each @Key field maps to the JSON
 * key of the same name. The fluent setters return this, so one expression can fill an instance
 * before it is serialized. Several fields have a setter but no getter, and their values are
 * reached through the inherited get by key name. UserOutputCollection holds lists of this type.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class UserOutput extends GenericJson {

        /**
         * DateTime values are parsed from and written as RFC 3339 strings.
         */
        @Key
    private DateTime birthDate;

        @Key
    private DateTime createdDate;

        @Key
    private String displayName;

        @Key
    private String email;

        @Key
    private String externalId;

        @Key
    private Integer externalType;

        @Key
    private Integer gender;

        @JsonString
    @Key
    private Long id;

        @Key
    private String imageHref;

        @JsonString
    @Key
    private Long imageId;

        @Key
    private String locale;

        @Key
    private String name;

        @Key
    private String nick;

        @JsonString
    @Key
    private List<Long> partnerIds;

        @JsonString
    @Key
    private Long privileges;

        @JsonString
    @Key
    private Long timezoneOffset;

    public DateTime getBirthDate() {
        return birthDate;
    }

    public UserOutput setBirthDate(DateTime birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     * createdDate has a setter but no getter; read it with get("createdDate").
     */
    public UserOutput setCreatedDate(DateTime createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UserOutput setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public UserOutput setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getExternalId() {
        return externalId;
    }

    public UserOutput setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public Integer getExternalType() {
        return externalType;
    }

    public UserOutput setExternalType(Integer externalType) {
        this.externalType = externalType;
        return this;
    }

    public Integer getGender() {
        return gender;
    }

    public UserOutput setGender(Integer gender) {
        this.gender = gender;
        return this;
    }

    public Long getId() {
        return id;
    }

    public UserOutput setId(Long id) {
        this.id = id;
        return this;
    }

    public String getImageHref() {
        return imageHref;
    }

    public UserOutput setImageHref(String imageHref) {
        this.imageHref = imageHref;
        return this;
    }

    public Long getImageId() {
        return imageId;
    }

    public UserOutput setImageId(Long imageId) {
        this.imageId = imageId;
        return this;
    }

    public String getLocale() {
        return locale;
    }

    public UserOutput setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public String getName() {
        return name;
    }

    public UserOutput setName(String name) {
        this.name = name;
        return this;
    }

    public String getNick() {
        return nick;
    }

    public UserOutput setNick(String nick) {
        this.nick = nick;
        return this;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through in
     * this object.
     */
    public UserOutput setPartnerIds(List<Long> partnerIds) {
        this.partnerIds = partnerIds;
        return this;
    }

    /**
     * privileges has no getter; get("privileges") returns it, and on the wire it is a
     * string-encoded Long.
     */
    public UserOutput setPrivileges(Long privileges) {
        this.privileges = privileges;
        return this;
    }

    public Long getTimezoneOffset() {
        return timezoneOffset;
    }

    public UserOutput setTimezoneOffset(Long timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
        return this;
    }

    @Override
    public UserOutput set(String fieldName, Object value) {
        return (UserOutput) super.set(fieldName, value);
    }

    /**
     * Narrows the inherited clone to this type, so callers get a UserOutput without casting.
     */
    @Override
    public UserOutput clone() {
        return (UserOutput) super.clone();
    }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for User.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class User extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private AuthToken accessToken;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String authToken;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime birthDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String device;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String displayName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String externalId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer externalType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private FriendRequest friendRequest;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer friendStatus;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer gender;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Image image;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long imageId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String installation;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String locale;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nick;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> partnerIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String password;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String personality;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String pinCode;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long privileges;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Prize> prizes;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> pushTokens;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String salt;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long timezoneOffset;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserScore userScore;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer usersWorld;
  static {
    // hack to force ProGuard to consider Prize used, since otherwise it would be stripped out
    Data.nullOf(Prize.class);
  }

  /**
   * @return the value
   */
  public DateTime getBirthDate() {
    // Parsed from an RFC 3339 string, and null when the key is absent.
    return birthDate;
  }

  /**
   * @return the value
   */
  public DateTime getCreatedDate() {
    return createdDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * @return the value
   */
  public String getEmail() {
    return email;
  }

  /**
   * @return the value
   */
  public String getExternalId() {
    return externalId;
  }

  /**
   * @return the value
   */
  public Integer getExternalType() {
    // Returned as received. Nothing in this class defines the numbers or their range.
    return externalType;
  }

  /**
   * @return the value
   */
  public Integer getGender() {
    return gender;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // The id arrives as a JSON string, e.g. "12", and is parsed into a Long.
    return id;
  }

  /**
   * @return the value
   */
  public Long getImageId() {
    // Also sent as a string. This is the id alone, separate from the nested image object.
    return imageId;
  }

  /**
   * @return the value
   */
  public String getLocale() {
    return locale;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNick() {
    return nick;
  }

  /**
   * @return the value
   */
  public List<Long> getPartnerIds() {
    // Returns the stored list itself, so changes to it alter this User.
    return partnerIds;
  }

  /**
   * @return the value
   */
  public Long getPrivileges() {
    // Kept as a Long sent as a JSON string. Nothing here defines what its values mean.
    return privileges;
  }

  /**
   * @return the value
   */
  public Long getTimezoneOffset() {
    // Arrives as a JSON string. Nothing in this class fixes the unit.
    return timezoneOffset;
  }

  @Override
  public User set(String fieldName, Object value) {
    // Many fields have no getter, such as salt, pinCode, pushTokens and userScore. Read or write
    // those by field name here.
    return (User) super.set(fieldName, value);
  }

  @Override
  public User clone() {
    // The cast holds because the clone keeps this runtime class. Extra keys are copied as well.
    return (User) super.clone();
  }

}

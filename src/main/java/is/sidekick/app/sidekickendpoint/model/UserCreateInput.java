package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for UserCreateInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class UserCreateInput extends GenericJson {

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
  private String email;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer gender;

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
  @Key
  private String password;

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
  @JsonString
  @Key
  private Long timezoneOffset;

  /**
   * @param device the value
   */
  public UserCreateInput setDevice(String device) {
    // Each setter returns this, so a request can be built in one chained expression.
    this.device = device;
    return this;
  }

  /**
   * @param email the value
   */
  public UserCreateInput setEmail(String email) {
    // Null leaves the key out of the request JSON.
    this.email = email;
    return this;
  }

  /**
   * @param installation the value
   */
  public UserCreateInput setInstallation(String installation) {
    this.installation = installation;
    return this;
  }

  /**
   * @param locale the value
   */
  public UserCreateInput setLocale(String locale) {
    this.locale = locale;
    return this;
  }

  /**
   * @param name the value
   */
  public UserCreateInput setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @param password the value
   */
  public UserCreateInput setPassword(String password) {
    // Stored as given and written into the request JSON unchanged.
    this.password = password;
    return this;
  }

  /**
   * @param pinCode the value
   */
  public UserCreateInput setPinCode(String pinCode) {
    // Kept as a String, so leading zeros in the value are preserved.
    this.pinCode = pinCode;
    return this;
  }

  /**
   * @param timezoneOffset the value
   */
  public UserCreateInput setTimezoneOffset(Long timezoneOffset) {
    // Sent as a JSON string, e.g. 60 as "60". This class does not fix the unit.
    this.timezoneOffset = timezoneOffset;
    return this;
  }

  @Override
  public UserCreateInput set(String fieldName, Object value) {
    // birthDate, createdDate, gender and privileges have no setter and can be filled only here, by
    // field name.
    return (UserCreateInput) super.set(fieldName, value);
  }

  @Override
  public UserCreateInput clone() {
    // The cast holds because the clone keeps this runtime class.
    return (UserCreateInput) super.clone();
  }

}

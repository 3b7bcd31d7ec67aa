package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for LoginCreateUserExternal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class LoginCreateUserExternal extends GenericJson {

  /**
   * Only setters are declared, so these fields are never read back through this class.
   */
  @Key
  private String device;

  @Key
  private String externalToken;

  /**
   * This is a boxed Integer, so passing null leaves the type unset rather than 0.
   */
  @Key
  private Integer externalType;

  @Key
  private String installation;

  @Key
  private String locale;

  @Key
  private String pinCode;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public LoginCreateUserExternal set(String fieldName, Object value) {
    // The cast keeps the LoginCreateUserExternal type for chained calls.
    return (LoginCreateUserExternal) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public LoginCreateUserExternal clone() {
    return (LoginCreateUserExternal) super.clone();
  }

  /**
   * @param device device or {@code null} for none
   */
  public LoginCreateUserExternal setDevice(String device) {
    this.device = device;
    // Returning this lets calls chain, as in new
    // LoginCreateUserExternal().setDevice(d).setLocale(l).
    return this;
  }

  /**
   * @param externalToken externalToken or {@code null} for none
   */
  public LoginCreateUserExternal setExternalToken(String externalToken) {
    this.externalToken = externalToken;
    return this;
  }

  /**
   * @param externalType externalType or {@code null} for none
   */
  public LoginCreateUserExternal setExternalType(Integer externalType) {
    this.externalType = externalType;
    return this;
  }

  /**
   * @param installation installation or {@code null} for none
   */
  public LoginCreateUserExternal setInstallation(String installation) {
    this.installation = installation;
    return this;
  }

  /**
   * @param locale locale or {@code null} for none
   */
  public LoginCreateUserExternal setLocale(String locale) {
    this.locale = locale;
    return this;
  }

  /**
   * @param pinCode pinCode or {@code null} for none
   */
  public LoginCreateUserExternal setPinCode(String pinCode) {
    this.pinCode = pinCode;
    return this;
  }

}

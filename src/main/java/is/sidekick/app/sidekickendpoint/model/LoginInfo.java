package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for LoginInfo.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class LoginInfo extends GenericJson {

  /**
   * Only setters are declared, so these fields are never read back through this class.
   */
  @Key
  private String device;

  @Key
  private String email;

  @Key
  private String installation;

  @Key
  private String password;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public LoginInfo set(String fieldName, Object value) {
    // The cast keeps the LoginInfo type for chained calls.
    return (LoginInfo) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public LoginInfo clone() {
    return (LoginInfo) super.clone();
  }

  /**
   * @param device device or {@code null} for none
   */
  public LoginInfo setDevice(String device) {
    this.device = device;
    return this;
  }

  /**
   * @param email email or {@code null} for none
   */
  public LoginInfo setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * @param installation installation or {@code null} for none
   */
  public LoginInfo setInstallation(String installation) {
    this.installation = installation;
    return this;
  }

  /**
   * @param password password or {@code null} for none
   */
  public LoginInfo setPassword(String password) {
    this.password = password;
    // Returning this lets calls chain, as in new LoginInfo().setEmail(e).setPassword(p).
    return this;
  }

}

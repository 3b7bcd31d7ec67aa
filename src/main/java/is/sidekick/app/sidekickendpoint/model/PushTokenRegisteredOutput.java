package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PushTokenRegisteredOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PushTokenRegisteredOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean isRegistered;

  /**
   * @return the value
   */
  public Boolean getIsRegistered() {
    // Null means the response did not say. Check for it before unboxing, because unboxing null
    // throws, and treat it apart from false.
    return isRegistered;
  }

  @Override
  public PushTokenRegisteredOutput set(String fieldName, Object value) {
    return (PushTokenRegisteredOutput) super.set(fieldName, value);
  }

  @Override
  public PushTokenRegisteredOutput clone() {
    return (PushTokenRegisteredOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for FixOutput.
 */
@SuppressWarnings("javadoc")
public final class FixOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer count;

  /**
   * count is an Integer with no getter, so read it by name and expect null when the key is absent.
   */
  @Override
  public FixOutput set(String fieldName, Object value) {
    return (FixOutput) super.set(fieldName, value);
  }

  @Override
  public FixOutput clone() {
    return (FixOutput) super.clone();
  }
}

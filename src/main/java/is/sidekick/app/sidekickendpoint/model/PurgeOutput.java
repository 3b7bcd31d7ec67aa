package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for PurgeOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PurgeOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer count;

  @Override
  public PurgeOutput set(String fieldName, Object value) {
    // count has no getter, so read it by name. Null means the key was absent, which is not the
    // same as zero.
    return (PurgeOutput) super.set(fieldName, value);
  }

  @Override
  public PurgeOutput clone() {
    return (PurgeOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for DailyActiveUsersOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DailyActiveUsersOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private JsonMap activeUsers;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long groupId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long partnerId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime periodEnd;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime periodStart;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer userCount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Object value;

  /**
   * set("value", v) targets the keyed field named value, not this parameter; that field is typed
   * Object, so any value fits. Other unmatched names become unknown keys.
   */
  @Override
  public DailyActiveUsersOutput set(String fieldName, Object value) {
    return (DailyActiveUsersOutput) super.set(fieldName, value);
  }

  /**
   * Narrows clone to this type; the cast holds because the copy keeps this runtime class.
   */
  @Override
  public DailyActiveUsersOutput clone() {
    return (DailyActiveUsersOutput) super.clone();
  }

}

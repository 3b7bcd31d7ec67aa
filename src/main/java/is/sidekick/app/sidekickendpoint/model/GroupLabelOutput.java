package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupLabelOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupLabelOutput extends GenericJson {

  /**
   * Sent as a JSON string, because JavaScript numbers hold integers exactly only up to 2^53.
   */
  @JsonString
  @Key
  private Long id;

  @Key
  private String name;

  @JsonString
  @Key
  private Long partnerId;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupLabelOutput set(String fieldName, Object value) {
    // The cast keeps the GroupLabelOutput type for chained calls.
    return (GroupLabelOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupLabelOutput clone() {
    return (GroupLabelOutput) super.clone();
  }

}

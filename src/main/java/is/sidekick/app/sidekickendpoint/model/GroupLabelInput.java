package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupLabelInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupLabelInput extends GenericJson {

  /**
   * No accessors are declared, so name is reached from outside only through the inherited generic
   * methods.
   */
  @Key
  private String name;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupLabelInput set(String fieldName, Object value) {
    // The cast keeps the GroupLabelInput type for chained calls.
    return (GroupLabelInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupLabelInput clone() {
    return (GroupLabelInput) super.clone();
  }

}

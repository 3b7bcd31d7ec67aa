package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupMiniInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupMiniInput extends GenericJson {

  /**
   * Only setters are declared, so both fields are filled here and never read back through this
   * class.
   */
  @Key
  private String description;

  @Key
  private String name;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupMiniInput set(String fieldName, Object value) {
    // The cast keeps the GroupMiniInput type for chained calls.
    return (GroupMiniInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupMiniInput clone() {
    return (GroupMiniInput) super.clone();
  }

  /**
   * @param description description or {@code null} for none
   */
  public GroupMiniInput setDescription(String description) {
    this.description = description;
    // Returning this lets calls chain, as in new
    // GroupMiniInput().setName(name).setDescription(text).
    return this;
  }

  /**
   * @param name name or {@code null} for none
   */
  public GroupMiniInput setName(String name) {
    this.name = name;
    return this;
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SubGroupCreateInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SubGroupCreateInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer count;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String descriptionTemplate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime expiresDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> groupLabelIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nameTemplate;

  @Override
  public SubGroupCreateInput set(String fieldName, Object value) {
    // There are no typed setters, so fields are filled only here. The name must match the Java
    // field exactly, e.g. "nameTemplate", or the value goes out as an extra key.
    return (SubGroupCreateInput) super.set(fieldName, value);
  }

  @Override
  public SubGroupCreateInput clone() {
    // The copy carries extra keys as well, so values set under unmatched names survive cloning.
    return (SubGroupCreateInput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for GroupLeagueInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class GroupLeagueInput extends GenericJson {

  /**
   * No accessors are declared, so these fields are reached only through the inherited generic
   * methods.
   */
  @Key
  private Integer divisionCount;

  @Key
  private String divisionDescriptionTemplate;

  @Key
  private String divisionNameTemplate;

  @Key
  private Integer durationDays;

  /**
   * A DateTime is written as RFC 3339 text, not as a number.
   */
  @Key
  private DateTime startDate;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public GroupLeagueInput set(String fieldName, Object value) {
    // The cast keeps the GroupLeagueInput type for chained calls.
    return (GroupLeagueInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public GroupLeagueInput clone() {
    return (GroupLeagueInput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for IndividualCompetitionsInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class IndividualCompetitionsInput extends GenericJson {

  /**
   * No accessors are declared, so these fields are reached only through the inherited generic
   * methods.
   */
  @Key
  private String descriptionTemplate;

  /**
   * Written as RFC 3339 text. This class does not check that endDate follows startDate.
   */
  @Key
  private DateTime endDate;

  @Key
  private String nameTemplate;

  @Key
  private DateTime startDate;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public IndividualCompetitionsInput set(String fieldName, Object value) {
    // The cast keeps the IndividualCompetitionsInput type for chained calls.
    return (IndividualCompetitionsInput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public IndividualCompetitionsInput clone() {
    return (IndividualCompetitionsInput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CompetitionInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CompetitionInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer bot;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime endDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> missionIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime startDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String unit;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> userIds;

  /**
   * @param bot bot or {@code null} for none
   */
  public CompetitionInput setBot(Integer bot) {
    // Null leaves bot out of the JSON; each setter returns this so calls chain.
    this.bot = bot;
    return this;
  }

  /**
   * @param description description or {@code null} for none
   */
  public CompetitionInput setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @param endDate endDate or {@code null} for none
   */
  public CompetitionInput setEndDate(DateTime endDate) {
    this.endDate = endDate;
    return this;
  }

  /**
   * @param name name or {@code null} for none
   */
  public CompetitionInput setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @param startDate startDate or {@code null} for none
   */
  public CompetitionInput setStartDate(DateTime startDate) {
    this.startDate = startDate;
    return this;
  }

  /**
   * @param userIds userIds or {@code null} for none
   */
  public CompetitionInput setUserIds(java.util.List<Long> userIds) {
    // Each id is written as a JSON string, so [3, 4] goes out as ["3", "4"]; the list is kept by
    // reference, not copied.
    this.userIds = userIds;
    return this;
  }

  /**
   * missionIds and unit have no setters, so set("missionIds", ids) is the way to fill them; it
   * writes the keyed field directly.
   */
  @Override
  public CompetitionInput set(String fieldName, Object value) {
    return (CompetitionInput) super.set(fieldName, value);
  }

  /**
   * The copy keeps this runtime class, so the cast holds.
   */
  @Override
  public CompetitionInput clone() {
    return (CompetitionInput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CompetitionOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CompetitionOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer bot;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long competitionId;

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
  @Key
  private List<GroupMiniOutput> groups;
  static {
    // references GroupMiniOutput when this class is initialized
    Data.nullOf(GroupMiniOutput.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer maximumScore;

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
  @Key
  private List<UserMiniOutput> users;

  /**
   * @return value or {@code null} for none
   */
  public Integer getBot() {
    return bot;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getCompetitionId() {
    // Parsed from a JSON string, so "9007199254740993" arrives as that exact Long; null when the
    // field was absent.
    return competitionId;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getEndDate() {
    return endDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<GroupMiniOutput> getGroups() {
    // Returns the stored list, not a copy, so changes made through it alter this object.
    return groups;
  }

  /**
   * @param groups groups or {@code null} for none
   */
  public CompetitionOutput setGroups(java.util.List<GroupMiniOutput> groups) {
    // Keeps the caller's list by reference; null leaves groups out of the JSON.
    this.groups = groups;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Long> getMissionIds() {
    // Ids were sent as JSON strings and are read back as Long values.
    return missionIds;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getStartDate() {
    return startDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getUnit() {
    return unit;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<UserMiniOutput> getUsers() {
    // Null when no users were received; callers must check before iterating.
    return users;
  }

  /**
   * @param users users or {@code null} for none
   */
  public CompetitionOutput setUsers(java.util.List<UserMiniOutput> users) {
    // Stores the list by reference and returns this so calls chain.
    this.users = users;
    return this;
  }

  /**
   * Returns this object, so the cast always holds.
   */
  @Override
  public CompetitionOutput set(String fieldName, Object value) {
    return (CompetitionOutput) super.set(fieldName, value);
  }

  /**
   * Copies keep this class.
   */
  @Override
  public CompetitionOutput clone() {
    return (CompetitionOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Score.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Score extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer bonusKicks;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean combo;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime date;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Text gpx;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long happyHourMissionId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer kicks;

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
  private List<Mission> missions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime serverDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private User user;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long userId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> value;

  /**
   * @return the value
   */
  public DateTime getDate() {
    return date;
  }

  /**
   * @param date the value
   */
  public Score setDate(DateTime date) {
    this.date = date;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Text getGpx() {
    // gpx is a Text wrapper, so the string is nested under its own "value" key rather than sent as
    // a bare string.
    return gpx;
  }

  /**
   * @param gpx gpx or {@code null} for none
   */
  public Score setGpx(Text gpx) {
    this.gpx = gpx;
    return this;
  }

  /**
   * @return the value
   */
  public Long getHappyHourMissionId() {
    // Sent and read as a JSON string, e.g. 15 as "15", because of @JsonString.
    return happyHourMissionId;
  }

  /**
   * @param happyHourMissionId the value
   */
  public Score setHappyHourMissionId(Long happyHourMissionId) {
    this.happyHourMissionId = happyHourMissionId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Null for a score that the server has not yet stored.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Score setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return the value
   */
  public Integer getKicks() {
    return kicks;
  }

  /**
   * @param kicks the value
   */
  public Score setKicks(Integer kicks) {
    this.kicks = kicks;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getMissionIds() {
    // Returns the stored list itself. Its elements travel as strings, e.g. [3, 5] as ["3","5"].
    return missionIds;
  }

  /**
   * @param missionIds missionIds or {@code null} for none
   */
  public Score setMissionIds(List<Long> missionIds) {
    // Stores the caller's list by reference. Null leaves the key out of the JSON written.
    this.missionIds = missionIds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Mission> getMissions() {
    return missions;
  }

  /**
   * @param missions missions or {@code null} for none
   */
  public Score setMissions(List<Mission> missions) {
    // Full Mission objects, separate from missionIds. Setting one list does not update the other.
    this.missions = missions;
    return this;
  }

  /**
   * @return the value
   */
  public Long getUserId() {
    return userId;
  }

  /**
   * @param userId the value
   */
  public Score setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getValue() {
    // Doubles are written as plain JSON numbers, unlike the Long ids here, which go as strings.
    return value;
  }

  /**
   * @param value value or {@code null} for none
   */
  public Score setValue(List<Double> value) {
    this.value = value;
    return this;
  }

  @Override
  public Score set(String fieldName, Object value) {
    // bonusKicks, combo, serverDate and user have no accessors. Reach them by name through get or
    // set.
    return (Score) super.set(fieldName, value);
  }

  @Override
  public Score clone() {
    return (Score) super.clone();
  }

}

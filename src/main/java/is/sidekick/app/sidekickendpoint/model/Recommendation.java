package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Recommendation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Recommendation extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> happyHourMissionIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<HappyHourMission> happyHourMissions;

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
  private Integer weekDay;
  static {
    // hack to force ProGuard to consider HappyHourMission used, since otherwise it would be stripped out
    Data.nullOf(HappyHourMission.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getHappyHourMissionIds() {
    // Returns the stored list itself, so changes to it change this object. The ids are written as
    // JSON strings, e.g. 7 as "7".
    return happyHourMissionIds;
  }

  /**
   * @param happyHourMissionIds happyHourMissionIds or {@code null} for none
   */
  public Recommendation setHappyHourMissionIds(List<Long> happyHourMissionIds) {
    // Keeps the caller's list without copying it. Later edits by the caller appear when this
    // object is serialized.
    this.happyHourMissionIds = happyHourMissionIds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<HappyHourMission> getHappyHourMissions() {
    // Full mission objects, held apart from the id list. Nothing here keeps the two lists in step.
    return happyHourMissions;
  }

  /**
   * @param happyHourMissions happyHourMissions or {@code null} for none
   */
  public Recommendation setHappyHourMissions(List<HappyHourMission> happyHourMissions) {
    this.happyHourMissions = happyHourMissions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Recommendation setId(Long id) {
    // @JsonString makes the id go out as a string, so values past 2^53 reach JavaScript clients
    // without losing precision.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWeekDay() {
    // Null when the key is absent. Unboxing it to int without a check throws.
    return weekDay;
  }

  /**
   * @param weekDay weekDay or {@code null} for none
   */
  public Recommendation setWeekDay(Integer weekDay) {
    this.weekDay = weekDay;
    return this;
  }

  @Override
  public Recommendation set(String fieldName, Object value) {
    // An unmatched name becomes an extra key rather than an error, so a misspelled field name
    // still goes out on the wire.
    return (Recommendation) super.set(fieldName, value);
  }

  @Override
  public Recommendation clone() {
    return (Recommendation) super.clone();
  }

}

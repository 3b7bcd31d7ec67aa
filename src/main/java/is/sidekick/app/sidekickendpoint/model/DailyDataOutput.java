package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for DailyDataOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DailyDataOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DailyGoal dailyGoal;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<HappyHourMission> happyHourMissions;
  static {
    // references HappyHourMission when this class is initialized
    Data.nullOf(HappyHourMission.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Mission> missions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Recommendation> recommendations;

  /**
   * The value may be {@code null}.
   */
  @Key
  private VersionInfo versionInfo;

  /**
   * @return value or {@code null} for none
   */
  public DailyGoal getDailyGoal() {
    // Null when the response carried no dailyGoal, so check before reading its goals.
    return dailyGoal;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<HappyHourMission> getHappyHourMissions() {
    // Each list getter returns the stored list itself, not a copy, and null when absent, so guard
    // before iterating.
    return happyHourMissions;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Mission> getMissions() {
    return missions;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Recommendation> getRecommendations() {
    return recommendations;
  }

  /**
   * @return value or {@code null} for none
   */
  public VersionInfo getVersionInfo() {
    return versionInfo;
  }

  /**
   * Returns this object, so the cast holds; names that match no keyed field are kept as unknown
   * keys.
   */
  @Override
  public DailyDataOutput set(String fieldName, Object value) {
    return (DailyDataOutput) super.set(fieldName, value);
  }

  /**
   * Copy keeps this class, so the cast holds.
   */
  @Override
  public DailyDataOutput clone() {
    return (DailyDataOutput) super.clone();
  }

}

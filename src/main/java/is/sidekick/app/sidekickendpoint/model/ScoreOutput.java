package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ScoreOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScoreOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer bonusKicks;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime date;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String gpxUrl;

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
  @JsonString
  @Key
  private Long scoreId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> values;

  /**
   * @return the value
   */
  public Integer getBonusKicks() {
    // Null when the key is absent. Unboxing it without a check throws.
    return bonusKicks;
  }

  /**
   * @return the value
   */
  public DateTime getDate() {
    // Parsed from an RFC 3339 string into a DateTime.
    return date;
  }

  /**
   * @return the value
   */
  public String getGpxUrl() {
    return gpxUrl;
  }

  /**
   * @return the value
   */
  public Integer getKicks() {
    return kicks;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getMissionIds() {
    // The ids arrive as JSON strings, e.g. ["3","5"], and are parsed back into Long values.
    return missionIds;
  }

  /**
   * @return the value
   */
  public Long getScoreId() {
    // scoreId arrives as a JSON string because of @JsonString, e.g. "42" becomes 42L.
    return scoreId;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getValues() {
    // Named values here, while Score and ScoreInput use value. The JSON key follows the field
    // name.
    return values;
  }

  @Override
  public ScoreOutput set(String fieldName, Object value) {
    return (ScoreOutput) super.set(fieldName, value);
  }

  @Override
  public ScoreOutput clone() {
    return (ScoreOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ScoreInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScoreInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime date;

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
  private List<Long> missionIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> value;

  /**
   * @param date the value
   */
  public ScoreInput setDate(DateTime date) {
    // DateTime is written as an RFC 3339 string. Null leaves the key out of the request.
    this.date = date;
    return this;
  }

  /**
   * @param happyHourMissionId the value
   */
  public ScoreInput setHappyHourMissionId(Long happyHourMissionId) {
    // Written as a JSON string because of @JsonString, e.g. 9 as "9".
    this.happyHourMissionId = happyHourMissionId;
    return this;
  }

  /**
   * @param missionIds missionIds or {@code null} for none
   */
  public ScoreInput setMissionIds(List<Long> missionIds) {
    // The list is kept by reference and not copied. [3, 5] is written as ["3","5"].
    this.missionIds = missionIds;
    return this;
  }

  /**
   * @param value value or {@code null} for none
   */
  public ScoreInput setValue(List<Double> value) {
    // Stored by reference, so edits made to the list before sending change the request body.
    this.value = value;
    return this;
  }

  @Override
  public ScoreInput set(String fieldName, Object value) {
    return (ScoreInput) super.set(fieldName, value);
  }

  @Override
  public ScoreInput clone() {
    return (ScoreInput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CompetitionAdminOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CompetitionAdminOutput extends GenericJson {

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
  private List<Long> groupIds;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long groupLabelId;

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
  private Boolean isIndividual;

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
  @JsonString
  @Key
  private List<Long> ownerIds;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long partnerId;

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
   * Reward fields are not keyed on this output, so a rewardAmount in a response is kept only as an
   * unknown key with no typed field. The partner arrives as partnerId, a JSON string such as "5"
   * read back into a Long.
   */
  @Override
  public CompetitionAdminOutput set(String fieldName, Object value) {
    return (CompetitionAdminOutput) super.set(fieldName, value);
  }

  /**
   * Narrows clone to this output type; the copy keeps this runtime class, so the cast holds.
   */
  @Override
  public CompetitionAdminOutput clone() {
    return (CompetitionAdminOutput) super.clone();
  }

}

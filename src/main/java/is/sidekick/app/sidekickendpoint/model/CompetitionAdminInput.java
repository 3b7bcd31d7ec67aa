package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CompetitionAdminInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CompetitionAdminInput extends GenericJson {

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
  private Integer rewardAmount;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer rewardDistribution;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer rewardType;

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
   * The partner is keyed as partnerId here, unlike ownerPartnerId on Competition, so
   * set("ownerPartnerId", 5L) lands among unknown keys instead of a field. Ids and id lists go out
   * as JSON strings, e.g. 5 as "5".
   */
  @Override
  public CompetitionAdminInput set(String fieldName, Object value) {
    return (CompetitionAdminInput) super.set(fieldName, value);
  }

  /**
   * Narrows clone to this input type; the cast holds because the copy keeps this runtime class.
   */
  @Override
  public CompetitionAdminInput clone() {
    return (CompetitionAdminInput) super.clone();
  }

}

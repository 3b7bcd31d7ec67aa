package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Competition.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Competition extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime badgeDate;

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
  private List<is.sidekick.app.sidekickendpoint.model.Group> groups;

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
  private Long ownerPartnerId;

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
   * The value may be {@code null}.
   */
  @Key
  private List<is.sidekick.app.sidekickendpoint.model.User> users;

  /**
   * Setting by name reaches the keyed fields: set("id", 42L) fills id, which goes out as the JSON
   * string "42"; each entry of groupIds, missionIds, ownerIds and userIds is written the same way.
   * A name matching no field is kept as an unknown key.
   */
  @Override
  public Competition set(String fieldName, Object value) {
    return (Competition) super.set(fieldName, value);
  }

  /**
   * Narrows the inherited clone to Competition; the cast holds because the copy keeps this runtime
   * class. Callers then need no cast of their own.
   */
  @Override
  public Competition clone() {
    return (Competition) super.clone();
  }

}

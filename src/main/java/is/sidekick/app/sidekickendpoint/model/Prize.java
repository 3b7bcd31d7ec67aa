package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Prize.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class Prize extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean achieved;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime dateReceived;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String deliverer;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String details;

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
  private String imageId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer kicks;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer level;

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
  private List<Long> partnerIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer prizeType;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String sponsor;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer type;

  /**
   * @return value or {@code null} for none
   */
  public Boolean getAchieved() {
    // This is a Boolean, not a boolean, so null (key absent) stays distinct from false. Unboxing
    // null throws NullPointerException.
    return achieved;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDeliverer() {
    return deliverer;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDetails() {
    return details;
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
  public String getSponsor() {
    return sponsor;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    // Returned as received. Nothing in this class gives meaning to the number or limits its range.
    return type;
  }

  @Override
  public Prize set(String fieldName, Object value) {
    // A name that matches a @Key field assigns that field. Any other name is kept as an extra key
    // and is still serialized.
    return (Prize) super.set(fieldName, value);
  }

  @Override
  public Prize clone() {
    // id and partnerIds carry @JsonString, so they travel as JSON strings, e.g. id 42 as "42". A
    // clone keeps both declared fields and extra keys.
    return (Prize) super.clone();
  }

}

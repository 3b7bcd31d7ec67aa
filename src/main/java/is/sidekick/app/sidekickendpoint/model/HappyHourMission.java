package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for HappyHourMission.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class HappyHourMission extends GenericJson {

  @JsonString
  @Key
  private Long id;

  /**
   * Each id is written as a JSON string so values past 2^53 stay exact.
   */
  @JsonString
  @Key
  private List<Long> missionIds;

  /**
   * This is a boxed Double and is null when absent, so unboxing it then throws
   * NullPointerException.
   */
  @Key
  private Double multiplier;

  /**
   * The playlist and playlistId are separate fields, so setting playlistId never changes the
   * playlist object.
   */
  @Key
  private Playlist playlist;

  @JsonString
  @Key
  private Long playlistId;

  @Key
  private Boolean recommendation;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public HappyHourMission set(String fieldName, Object value) {
    // The cast keeps the HappyHourMission type for chained calls.
    return (HappyHourMission) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public HappyHourMission clone() {
    return (HappyHourMission) super.clone();
  }

  /**
   * @return the value
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public HappyHourMission setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return the value
   */
  public List<Long> getMissionIds() {
    // Returns the stored list itself, not a copy, so changes to it change this object.
    return missionIds;
  }

  /**
   * @param missionIds missionIds or {@code null} for none
   */
  public HappyHourMission setMissionIds(List<Long> missionIds) {
    // Stores the caller's list reference as given, so the caller's later edits show up here.
    this.missionIds = missionIds;
    return this;
  }

  /**
   * @return the value
   */
  public Double getMultiplier() {
    return multiplier;
  }

  /**
   * @param multiplier multiplier or {@code null} for none
   */
  public HappyHourMission setMultiplier(Double multiplier) {
    this.multiplier = multiplier;
    return this;
  }

  /**
   * @return the value
   */
  public Playlist getPlaylist() {
    return playlist;
  }

  /**
   * @return the value
   */
  public Long getPlaylistId() {
    return playlistId;
  }

  /**
   * @param playlistId playlistId or {@code null} for none
   */
  public HappyHourMission setPlaylistId(Long playlistId) {
    this.playlistId = playlistId;
    return this;
  }

  /**
   * @return the value
   */
  public Boolean getRecommendation() {
    // Can be null, so if (getRecommendation()) throws NullPointerException when the field is
    // unset.
    return recommendation;
  }

  /**
   * @param recommendation recommendation or {@code null} for none
   */
  public HappyHourMission setRecommendation(Boolean recommendation) {
    this.recommendation = recommendation;
    return this;
  }

}

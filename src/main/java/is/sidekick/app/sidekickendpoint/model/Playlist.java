package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Playlist.
 */
@SuppressWarnings("javadoc")
public final class Playlist extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long creatorId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String details;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean featured;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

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
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer restDuration;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer rounds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer workDuration;

  /**
   * @return value or {@code null} for none
   */
  public Long getCreatorId() {
    // Compare with equals, not ==, because Long values above 127 may be different objects.
    return creatorId;
  }

  /**
   * @param creatorId creatorId or {@code null} for none
   */
  public Playlist setCreatorId(Long creatorId) {
    this.creatorId = creatorId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDetails() {
    // details has a getter but no setter, so it is written only by name through set.
    return details;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // id has no setter; it is written only by name through set.
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Long> getMissionIds() {
    return missionIds;
  }

  /**
   * @param missionIds missionIds or {@code null} for none
   */
  public Playlist setMissionIds(List<Long> missionIds) {
    // Keeps the caller's list reference, not a copy; later edits to that list are seen here.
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
  public Playlist setMissions(List<Mission> missions) {
    // Stores the nested Mission list as given, so changes to those Mission objects show through
    // this playlist.
    this.missions = missions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Playlist setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRestDuration() {
    // May be null; unboxing it to int throws NullPointerException, so supply a default before
    // timing math.
    return restDuration;
  }

  /**
   * @param restDuration restDuration or {@code null} for none
   */
  public Playlist setRestDuration(Integer restDuration) {
    this.restDuration = restDuration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRounds() {
    // May be null; a loop bound unboxed from null throws NullPointerException.
    return rounds;
  }

  /**
   * @param rounds rounds or {@code null} for none
   */
  public Playlist setRounds(Integer rounds) {
    this.rounds = rounds;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWorkDuration() {
    return workDuration;
  }

  /**
   * @param workDuration workDuration or {@code null} for none
   */
  public Playlist setWorkDuration(Integer workDuration) {
    this.workDuration = workDuration;
    return this;
  }

  /**
   * featured has no typed accessor, so it is written only by name through this method.
   */
  public Playlist set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so an unqualified call would recurse.
    return (Playlist) super.set(fieldName, value);
  }

  public Playlist copy() {
    // The cast throws ClassCastException if super.c returns anything but a Playlist.
    return (Playlist) super.clone();
  }

  // Library overrides forwarding to the typed set and copy.
  public GenericJson b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  public GenericJson c() {
    return copy();
  }

  public GenericData c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public Playlist clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

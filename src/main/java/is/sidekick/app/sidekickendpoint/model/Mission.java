package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Mission.
 */
@SuppressWarnings("javadoc")
public final class Mission extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> animationImageNames;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String animationName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String audioUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer categoryId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String categoryName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean comboEligible;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer customId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer desiredDuration;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String details;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String detailsImageName;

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
  private String imageName;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String instructions;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> kicksPerValue;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer maxKicksPerDay;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer order;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Integer> selectionDefault;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> selectionMax;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> selectionMin;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Double> selectionStep;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer typeId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> unit;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> unitTitles;

  /**
   * @return value or {@code null} for none
   */
  public String getAnimationName() {
    return animationName;
  }

  /**
   * @param animationName animationName or {@code null} for none
   */
  public Mission setAnimationName(String animationName) {
    this.animationName = animationName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAudioUrl() {
    return audioUrl;
  }

  /**
   * @param audioUrl audioUrl or {@code null} for none
   */
  public Mission setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCategoryId() {
    // A null result throws NullPointerException if unboxed to int, for example in a switch or
    // arithmetic.
    return categoryId;
  }

  /**
   * @param categoryId categoryId or {@code null} for none
   */
  public Mission setCategoryId(Integer categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getCustomId() {
    return customId;
  }

  /**
   * @param customId customId or {@code null} for none
   */
  public Mission setCustomId(Integer customId) {
    this.customId = customId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getDesiredDuration() {
    // May be null; unboxing a null duration to int throws NullPointerException, so callers need a
    // fallback.
    return desiredDuration;
  }

  /**
   * @param desiredDuration desiredDuration or {@code null} for none
   */
  public Mission setDesiredDuration(Integer desiredDuration) {
    this.desiredDuration = desiredDuration;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDetails() {
    return details;
  }

  /**
   * @param details details or {@code null} for none
   */
  public Mission setDetails(String details) {
    this.details = details;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDetailsImageName() {
    return detailsImageName;
  }

  /**
   * @param detailsImageName detailsImageName or {@code null} for none
   */
  public Mission setDetailsImageName(String detailsImageName) {
    this.detailsImageName = detailsImageName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Compare ids with equals, not ==: two Long objects with the same value above 127 need not be
    // the same reference.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Mission setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageName() {
    return imageName;
  }

  /**
   * @param imageName imageName or {@code null} for none
   */
  public Mission setImageName(String imageName) {
    this.imageName = imageName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getInstructions() {
    return instructions;
  }

  /**
   * @param instructions instructions or {@code null} for none
   */
  public Mission setInstructions(String instructions) {
    this.instructions = instructions;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getKicksPerValue() {
    // Returns the stored list itself; edits by the caller change this mission.
    return kicksPerValue;
  }

  /**
   * @param kicksPerValue kicksPerValue or {@code null} for none
   */
  public Mission setKicksPerValue(java.util.List<Double> kicksPerValue) {
    // Keeps the caller's list reference, not a copy, so later edits to that list are visible here.
    this.kicksPerValue = kicksPerValue;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMaxKicksPerDay() {
    // May be null; unboxing it to int throws NullPointerException, so check before comparing a
    // count against it.
    return maxKicksPerDay;
  }

  /**
   * @param maxKicksPerDay maxKicksPerDay or {@code null} for none
   */
  public Mission setMaxKicksPerDay(Integer maxKicksPerDay) {
    this.maxKicksPerDay = maxKicksPerDay;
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
  public Mission setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrder() {
    // May be null; sorting missions by unboxing this value throws NullPointerException on the
    // first null.
    return order;
  }

  /**
   * @param order order or {@code null} for none
   */
  public Mission setOrder(Integer order) {
    this.order = order;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Integer> getSelectionDefault() {
    return selectionDefault;
  }

  /**
   * @param selectionDefault selectionDefault or {@code null} for none
   */
  public Mission setSelectionDefault(java.util.List<Integer> selectionDefault) {
    // Stores the reference; a null list element throws NullPointerException when unboxed to int.
    this.selectionDefault = selectionDefault;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getSelectionMax() {
    // Returns the stored list itself, not a copy; the same holds for the other selection lists.
    return selectionMax;
  }

  /**
   * @param selectionMax selectionMax or {@code null} for none
   */
  public Mission setSelectionMax(java.util.List<Double> selectionMax) {
    this.selectionMax = selectionMax;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getSelectionMin() {
    return selectionMin;
  }

  /**
   * @param selectionMin selectionMin or {@code null} for none
   */
  public Mission setSelectionMin(java.util.List<Double> selectionMin) {
    this.selectionMin = selectionMin;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<Double> getSelectionStep() {
    return selectionStep;
  }

  /**
   * @param selectionStep selectionStep or {@code null} for none
   */
  public Mission setSelectionStep(java.util.List<Double> selectionStep) {
    this.selectionStep = selectionStep;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getTypeId() {
    return typeId;
  }

  /**
   * @param typeId typeId or {@code null} for none
   */
  public Mission setTypeId(Integer typeId) {
    this.typeId = typeId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getUnit() {
    return unit;
  }

  /**
   * @param unit unit or {@code null} for none
   */
  public Mission setUnit(List<String> unit) {
    // Keeps the caller's list reference; later edits to that list show up here.
    this.unit = unit;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<String> getUnitTitles() {
    return unitTitles;
  }

  /**
   * @param unitTitles unitTitles or {@code null} for none
   */
  public Mission setUnitTitles(List<String> unitTitles) {
    this.unitTitles = unitTitles;
    return this;
  }

  /**
   * animationImageNames, categoryName and comboEligible have no typed accessors, so they are
   * written only by name through this method.
   */
  public Mission set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so a plain call would recurse until
    // StackOverflowError.
    return (Mission) super.set(fieldName, value);
  }

  public Mission copy() {
    // The cast throws ClassCastException if super.c returns anything but a Mission.
    return (Mission) super.clone();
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
  public Mission clone() {
    // Overriding clone to return copy means the Object field-by-field clone is never used for this
    // class.
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for DailyGoal.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DailyGoal extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer foodGoal;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer mindGoal;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer moveGoal;

  /**
   * @return value or {@code null} for none
   */
  public Integer getFoodGoal() {
    // Goals are boxed Integer and may be null; unboxing a missing goal into an int throws
    // NullPointerException.
    return foodGoal;
  }

  /**
   * @param foodGoal foodGoal or {@code null} for none
   */
  public DailyGoal setFoodGoal(Integer foodGoal) {
    // Null leaves foodGoal out of the JSON; the same holds for the other two setters.
    this.foodGoal = foodGoal;
    // Returns this so the three setters chain, e.g. setFoodGoal(3).setMoveGoal(5).
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMindGoal() {
    return mindGoal;
  }

  /**
   * @param mindGoal mindGoal or {@code null} for none
   */
  public DailyGoal setMindGoal(Integer mindGoal) {
    this.mindGoal = mindGoal;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMoveGoal() {
    return moveGoal;
  }

  /**
   * @param moveGoal moveGoal or {@code null} for none
   */
  public DailyGoal setMoveGoal(Integer moveGoal) {
    this.moveGoal = moveGoal;
    return this;
  }

  /**
   * The cast holds because set returns this object.
   */
  @Override
  public DailyGoal set(String fieldName, Object value) {
    return (DailyGoal) super.set(fieldName, value);
  }

  @Override
  public DailyGoal clone() {
    return (DailyGoal) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for DashboardOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class DashboardOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ChallengeOutput> challenges;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<MessageOutput> messages;
  static {
    // references MessageOutput when this class is initialized
    Data.nullOf(MessageOutput.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private NotificationOverviewOutput notificationsOverview;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ChallengeOutput> getChallenges() {
    // Returns the stored list, not a copy; null when the response had no challenges, so guard
    // before iterating.
    return challenges;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MessageOutput> getMessages() {
    return messages;
  }

  /**
   * @return value or {@code null} for none
   */
  public NotificationOverviewOutput getNotificationsOverview() {
    // The JSON key is the field name, notificationsOverview, plural; null when absent.
    return notificationsOverview;
  }

  /**
   * Returns this object, so the cast holds.
   */
  @Override
  public DashboardOutput set(String fieldName, Object value) {
    return (DashboardOutput) super.set(fieldName, value);
  }

  /**
   * Copy keeps this class.
   */
  @Override
  public DashboardOutput clone() {
    return (DashboardOutput) super.clone();
  }

}

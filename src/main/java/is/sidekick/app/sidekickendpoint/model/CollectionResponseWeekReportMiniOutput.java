package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseWeekReportMiniOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseWeekReportMiniOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<WeekReportMiniOutput> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * The cast always holds because the inherited set returns this object; unmatched names become
   * unknown keys.
   */
  @Override
  public CollectionResponseWeekReportMiniOutput set(String fieldName, Object value) {
    return (CollectionResponseWeekReportMiniOutput) super.set(fieldName, value);
  }

  /**
   * Copies keep this class, so the cast holds.
   */
  @Override
  public CollectionResponseWeekReportMiniOutput clone() {
    return (CollectionResponseWeekReportMiniOutput) super.clone();
  }

}

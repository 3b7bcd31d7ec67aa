package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.util.Data;
import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseScoreOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseScoreOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ScoreOutput> items;
  static {
    // references ScoreOutput when this class is initialized
    Data.nullOf(ScoreOutput.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ScoreOutput> getItems() {
    // Returns the stored list itself, not a copy, so edits through it change this object; null
    // when the items field was absent.
    return items;
  }

  /**
   * Hands back this object, so setters chain.
   */
  @Override
  public CollectionResponseScoreOutput set(String fieldName, Object value) {
    return (CollectionResponseScoreOutput) super.set(fieldName, value);
  }

  /**
   * The copy keeps this class, so the cast holds.
   */
  @Override
  public CollectionResponseScoreOutput clone() {
    return (CollectionResponseScoreOutput) super.clone();
  }

}

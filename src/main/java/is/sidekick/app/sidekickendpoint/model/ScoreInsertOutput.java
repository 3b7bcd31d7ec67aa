package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for ScoreInsertOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ScoreInsertOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer categoryScore;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String gpxUploadUrl;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ScoreOutput> previousScores;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Prize> prizes;

  /**
   * The value may be {@code null}.
   */
  @Key
  private ScoreOutput score;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer totalScore;
  static {
    // hack to force ProGuard to consider ScoreOutput used, since otherwise it would be stripped out
    Data.nullOf(ScoreOutput.class);
    // Prize needs the same keep reference, because the prizes list is only reached reflectively
    // during parsing.
    Data.nullOf(Prize.class);
  }

  /**
   * @return the value
   */
  public Integer getCategoryScore() {
    // Null when the server sent no categoryScore. Check for it before unboxing.
    return categoryScore;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getGpxUploadUrl() {
    // Null if the response had no upload URL, so callers must check before using it.
    return gpxUploadUrl;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<ScoreOutput> getPreviousScores() {
    // Returns the parsed list itself. prizes and totalScore have no getters and are read by name.
    return previousScores;
  }

  /**
   * @return value or {@code null} for none
   */
  public ScoreOutput getScore() {
    return score;
  }

  @Override
  public ScoreInsertOutput set(String fieldName, Object value) {
    return (ScoreInsertOutput) super.set(fieldName, value);
  }

  @Override
  public ScoreInsertOutput clone() {
    return (ScoreInsertOutput) super.clone();
  }

}

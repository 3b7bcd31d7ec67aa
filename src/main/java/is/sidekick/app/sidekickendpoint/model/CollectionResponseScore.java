package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseScore.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseScore extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Score> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * The inherited set hands back this object, so the cast cannot fail and calls can be chained.
   */
  @Override
  public CollectionResponseScore set(String fieldName, Object value) {
    return (CollectionResponseScore) super.set(fieldName, value);
  }

  /**
   * Narrows clone to this type for callers.
   */
  @Override
  public CollectionResponseScore clone() {
    return (CollectionResponseScore) super.clone();
  }

}

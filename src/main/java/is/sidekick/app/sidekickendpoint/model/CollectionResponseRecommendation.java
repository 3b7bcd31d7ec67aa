package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CollectionResponseRecommendation.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseRecommendation extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Recommendation> items;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String nextPageToken;

  /**
   * Returns this same object, so the cast always holds; a name that matches no keyed field is kept
   * as an unknown key.
   */
  @Override
  public CollectionResponseRecommendation set(String fieldName, Object value) {
    return (CollectionResponseRecommendation) super.set(fieldName, value);
  }

  /**
   * The copy keeps this runtime class, so the cast holds.
   */
  @Override
  public CollectionResponseRecommendation clone() {
    return (CollectionResponseRecommendation) super.clone();
  }

}

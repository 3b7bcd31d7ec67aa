package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for CompetitionCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CompetitionCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<is.sidekick.app.sidekickendpoint.model.Competition> items;

  /**
   * No nextPageToken is keyed here, unlike the CollectionResponse types, so a token in the JSON is
   * kept only as an unknown key.
   */
  @Override
  public CompetitionCollection set(String fieldName, Object value) {
    return (CompetitionCollection) super.set(fieldName, value);
  }

  @Override
  public CompetitionCollection clone() {
    return (CompetitionCollection) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for StringCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class StringCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> items;

  @Override
  public StringCollection set(String fieldName, Object value) {
    // items has no getter. Read it by name, and treat null as an absent key rather than an empty
    // list.
    return (StringCollection) super.set(fieldName, value);
  }

  @Override
  public StringCollection clone() {
    return (StringCollection) super.clone();
  }

}

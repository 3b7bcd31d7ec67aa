package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for PrizeCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PrizeCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<Prize> items;
  static {
    // hack to force ProGuard to consider Prize used, since otherwise it would be stripped out
    Data.nullOf(Prize.class);
  }

  @Override
  public PrizeCollection set(String fieldName, Object value) {
    // Overridden only to narrow the return type, so chained set calls keep PrizeCollection.
    return (PrizeCollection) super.set(fieldName, value);
  }

  @Override
  public PrizeCollection clone() {
    // items has no getter. Read it with get("items"), and expect null, not an empty list, when the
    // key was absent.
    return (PrizeCollection) super.clone();
  }

}

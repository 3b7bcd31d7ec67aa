/*
 * Declares no fields, so it serializes as an empty JSON object unless set adds keys, which
 * GenericJson keeps in its map.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;

/**
 * Model definition for FeedLikeInput.
 */
@SuppressWarnings("javadoc")
public final class FeedLikeInput extends GenericJson {

  @Override
  public FeedLikeInput set(String fieldName, Object value) {
    return (FeedLikeInput) super.set(fieldName, value);
  }

  @Override
  public FeedLikeInput clone() {
    return (FeedLikeInput) super.clone();
  }
}

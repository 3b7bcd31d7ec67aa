package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Model definition for MessageText.
 */
@SuppressWarnings("javadoc")
public final class MessageText extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String content;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String locale;

  /**
   * No typed accessors exist, so content, id and locale are written only by name through this
   * method.
   */
  public MessageText set(String fieldName, Object value) {
    // Must stay super.b, because the b override calls set and would recurse.
    return (MessageText) super.set(fieldName, value);
  }

  public MessageText copy() {
    // The cast throws ClassCastException on any other return type.
    return (MessageText) super.clone();
  }

  // Library overrides forwarding to the typed set and copy.
  public GenericJson b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  public GenericJson c() {
    return copy();
  }

  public GenericData c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public MessageText clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

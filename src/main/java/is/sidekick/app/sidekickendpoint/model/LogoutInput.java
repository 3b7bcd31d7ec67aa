package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Model definition for LogoutInput.
 */
@SuppressWarnings("javadoc")
public final class LogoutInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String accessToken;

  /**
   * @param accessToken accessToken or {@code null} for none
   */
  public LogoutInput setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    // Returning this lets setter calls chain on the same instance.
    return this;
  }

  public LogoutInput set(String fieldName, Object value) {
    // Must stay super.b: the b override below calls set, so a plain b call would recurse without
    // end.
    return (LogoutInput) super.set(fieldName, value);
  }

  public LogoutInput copy() {
    // The cast throws ClassCastException if super.c yields anything other than a LogoutInput.
    return (LogoutInput) super.clone();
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
  public LogoutInput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

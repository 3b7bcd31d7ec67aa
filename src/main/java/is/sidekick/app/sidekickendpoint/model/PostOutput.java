package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for PostOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class PostOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<ImageOutput> images;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String text;

  /**
   * @return the value
   */
  public String getText() {
    // Returns null when the response had no text key. The images list has no getter and is read by
    // name through get("images").
    return text;
  }

  @Override
  public PostOutput set(String fieldName, Object value) {
    return (PostOutput) super.set(fieldName, value);
  }

  @Override
  public PostOutput clone() {
    // The cast holds because GenericJson clones through Object.clone, so the copy keeps this
    // runtime class.
    return (PostOutput) super.clone();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for ExternalUserInput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class ExternalUserInput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String externalId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer externalType;

  /**
   * @param externalId externalId or {@code null} for none
   */
  public ExternalUserInput setExternalId(String externalId) {
    // Null leaves externalId out of the JSON; setters return this so they chain.
    this.externalId = externalId;
    return this;
  }

  /**
   * @param externalType externalType or {@code null} for none
   */
  public ExternalUserInput setExternalType(Integer externalType) {
    // externalType is a plain JSON number, unlike the string-encoded Long ids in the other models.
    this.externalType = externalType;
    return this;
  }

  /**
   * The cast holds because set returns this object.
   */
  @Override
  public ExternalUserInput set(String fieldName, Object value) {
    return (ExternalUserInput) super.set(fieldName, value);
  }

  @Override
  public ExternalUserInput clone() {
    return (ExternalUserInput) super.clone();
  }

}

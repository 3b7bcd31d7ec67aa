package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for SystemMessage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the sidekickEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class SystemMessage extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long accountAge;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long accountAgeEnd;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer behaviour;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<MessageText> contents;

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
  private Boolean includeInFeed;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> recipientPartnerIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime sentDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime sentDateEnd;

  @Override
  public SystemMessage set(String fieldName, Object value) {
    // The only way to fill fields here. accountAge, accountAgeEnd, id and recipientPartnerIds go
    // as JSON strings, and the value given must match the field type, e.g. a Long for id.
    return (SystemMessage) super.set(fieldName, value);
  }

  @Override
  public SystemMessage clone() {
    // The cast holds because the clone keeps this runtime class.
    return (SystemMessage) super.clone();
  }

}

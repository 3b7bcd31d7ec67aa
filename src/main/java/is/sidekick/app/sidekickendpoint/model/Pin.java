package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Pin.
 */
@SuppressWarnings("javadoc")
public final class Pin extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer capacity;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String code;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime expiredDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long groupId;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> groupIds;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> partnerIds;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer userCount;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private List<Long> userIds;

  /**
   * No typed accessors exist, so all ten fields, including the id lists, are written only by name
   * through this method.
   */
  public Pin set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so a plain call would recurse.
    return (Pin) super.set(fieldName, value);
  }

  public Pin copy() {
    // The cast throws ClassCastException if super.c returns anything but a Pin.
    return (Pin) super.clone();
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
  public Pin clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for Partner.
 */
@SuppressWarnings("javadoc")
public final class Partner extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> behaviours;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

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
  private Boolean isActive;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // Compare ids with equals, not ==: two Long objects with the same value above 127 need not be
    // the same reference.
    return id;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * behaviours, createdDate and isActive have no typed accessors, so they are written only by name
   * through this method.
   */
  public Partner set(String fieldName, Object value) {
    // Must stay super.b, since the b override calls set and would recurse.
    return (Partner) super.set(fieldName, value);
  }

  public Partner copy() {
    return (Partner) super.clone();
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
  public Partner clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

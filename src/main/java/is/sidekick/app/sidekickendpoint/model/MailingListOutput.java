package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for MailingListOutput.
 */
@SuppressWarnings("javadoc")
public final class MailingListOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean active;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer daysInPeriod;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer daysSincePeriodStarted;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String defaultTemplateName;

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
  private String name;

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
  private String periodStartTime;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<String> recipients;

  /**
   * With no typed accessors, every field here is written only by name through this method; the
   * compiler cannot check the name.
   */
  public MailingListOutput set(String fieldName, Object value) {
    // Must stay super.b: b is overridden below to call set, so an unqualified call would recurse
    // without end.
    return (MailingListOutput) super.set(fieldName, value);
  }

  public MailingListOutput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MailingListOutput.
    return (MailingListOutput) super.clone();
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
  public MailingListOutput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for MailingListInput.
 */
@SuppressWarnings("javadoc")
public final class MailingListInput extends GenericJson {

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
   * No typed accessors exist, so all nine fields are filled only by name through this method; a
   * misspelled name is not caught at compile time.
   */
  public MailingListInput set(String fieldName, Object value) {
    // Must stay super.b, because b is overridden below to call set and would otherwise recurse
    // without end.
    return (MailingListInput) super.set(fieldName, value);
  }

  public MailingListInput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MailingListInput.
    return (MailingListInput) super.clone();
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
  public MailingListInput clone() {
    return copy();
  }

  public GenericData d() {
    return copy();
  }

}

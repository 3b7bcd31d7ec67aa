package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for MailingListInput.
 */
@SuppressWarnings("javadoc")
public final class MailingListInput extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private Boolean active;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer daysInPeriod;

  /**
   * The value may be {@code null}.
   */
  @x
  private Integer daysSincePeriodStarted;

  /**
   * The value may be {@code null}.
   */
  @x
  private String defaultTemplateName;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @x
  private String name;

  /**
   * The value may be {@code null}.
   */
  @j
  @x
  private List<Long> partnerIds;

  /**
   * The value may be {@code null}.
   */
  @x
  private String periodStartTime;

  /**
   * The value may be {@code null}.
   */
  @x
  private List<String> recipients;

  /**
   * No typed accessors exist, so all nine fields are filled only by name through this method; a
   * misspelled name is not caught at compile time.
   */
  public MailingListInput set(String fieldName, Object value) {
    // Must stay super.b, because b is overridden below to call set and would otherwise recurse
    // without end.
    return (MailingListInput) super.b(fieldName, value);
  }

  public MailingListInput copy() {
    // The cast throws ClassCastException if super.c returns anything but a MailingListInput.
    return (MailingListInput) super.c();
  }

  // Library overrides forwarding to the typed set and copy.
  @Override
  public b_2 b(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public b_2 c() {
    return copy();
  }

  @Override
  public s c(String fieldName, Object value) {
    return set(fieldName, value);
  }

  @Override
  public Object clone() {
    return copy();
  }

  @Override
  public s d() {
    return copy();
  }

}

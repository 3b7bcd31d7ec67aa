package is.sidekick.app.sidekickendpoint.model;

import com.google.a.a.c.b_2;
import com.google.a.a.c.j;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import java.util.List;

/**
 * Model definition for Partner.
 */
@SuppressWarnings("javadoc")
public final class Partner extends b_2 {

  /**
   * The value may be {@code null}.
   */
  @x
  private List<String> behaviours;

  /**
   * The value may be {@code null}.
   */
  @x
  private q createdDate;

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
  private Boolean isActive;

  /**
   * The value may be {@code null}.
   */
  @x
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
    return (Partner) super.b(fieldName, value);
  }

  public Partner copy() {
    return (Partner) super.c();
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

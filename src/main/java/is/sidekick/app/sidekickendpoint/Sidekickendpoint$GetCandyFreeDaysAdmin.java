package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

/**
 * Returns Candy free days KPI
 *
 */
public class Sidekickendpoint$GetCandyFreeDaysAdmin extends SidekickendpointRequest<BaseKpiOutput> {

  protected Sidekickendpoint$GetCandyFreeDaysAdmin() {
    super(null, null, null, null, null);
  }

  // The inherited parameter setters all return this request.
  @Override
  public c_2 a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public s c(String name, Object value) {
    return set(name, value);
  }

  /**
   * Goes through set rather than super so there is one cast for all four setter overrides.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast is valid only while the superclass setter returns this request.
   */
  public Sidekickendpoint$GetCandyFreeDaysAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetCandyFreeDaysAdmin) super.setParameter(name, value);
  }

  @x
  private q periodStart;

  @x
  private q periodEnd;

  @x
  private Long partnerId;

}

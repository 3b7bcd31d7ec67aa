package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.ChallengeUsersKpiOutput;

/**
 * Returns number of users per challenge KPI
 *
 */
public class Sidekickendpoint$GetChallengeUsersAdmin extends SidekickendpointRequest<ChallengeUsersKpiOutput> {

  protected Sidekickendpoint$GetChallengeUsersAdmin() {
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
   * Funnels into set, so every setter entry point shares the one cast below.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast holds only while the superclass setter returns this request.
   */
  public Sidekickendpoint$GetChallengeUsersAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetChallengeUsersAdmin) super.setParameter(name, value);
  }

  @x
  private q periodStart;

  @x
  private q periodEnd;

  @x
  private Long partnerId;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CompetitionCollection;

/**
 * Returns Competitions for partner
 *
 */
public class Sidekickendpoint$GetCompetitionForPartner extends SidekickendpointRequest<CompetitionCollection> {

  protected Sidekickendpoint$GetCompetitionForPartner() {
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
   * Goes through set rather than super, keeping one cast for all setter overrides.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The narrowing cast is valid only while the superclass setter returns this request.
   */
  public Sidekickendpoint$GetCompetitionForPartner set(String name, Object value) {
    return (Sidekickendpoint$GetCompetitionForPartner) super.setParameter(name, value);
  }

  @x
  private Long partnerId;

}

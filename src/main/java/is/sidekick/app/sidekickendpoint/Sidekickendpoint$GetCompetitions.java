package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseCompetitionOutput;

/**
 * Returns competitions
 *
 */
public class Sidekickendpoint$GetCompetitions extends SidekickendpointRequest<CollectionResponseCompetitionOutput> {

  protected Sidekickendpoint$GetCompetitions() {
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
   * Funnels into set so every setter entry point yields this concrete type.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast depends on the superclass setter returning this same object.
   */
  public Sidekickendpoint$GetCompetitions set(String name, Object value) {
    return (Sidekickendpoint$GetCompetitions) super.setParameter(name, value);
  }

  @x
  private Long userId;

  @x
  private q startDate;

  @x
  private q endDate;

}

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

/**
 * Returns challenges
 *
 */
public class Sidekickendpoint$GetChallenges extends SidekickendpointRequest<CollectionResponseChallengeOutput> {

  protected Sidekickendpoint$GetChallenges() {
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
   * Delegates to set, so chained calls keep the concrete request type.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast depends on the superclass setter returning the receiver itself.
   */
  public Sidekickendpoint$GetChallenges set(String name, Object value) {
    return (Sidekickendpoint$GetChallenges) super.setParameter(name, value);
  }

  @x
  private Long userId;

  @x
  private q oldestDate;

}

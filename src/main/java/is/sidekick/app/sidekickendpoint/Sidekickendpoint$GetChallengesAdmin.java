package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallenge;

/**
 * Returns challenges for a partner
 *
 */
public class Sidekickendpoint$GetChallengesAdmin extends SidekickendpointRequest<CollectionResponseChallenge> {

  protected Sidekickendpoint$GetChallengesAdmin() {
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
   * Routing through set keeps a single narrowing cast for all four setter overrides.
   */
  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * The cast is valid only while the superclass setter returns this same request.
   */
  public Sidekickendpoint$GetChallengesAdmin set(String name, Object value) {
    return (Sidekickendpoint$GetChallengesAdmin) super.setParameter(name, value);
  }

  @x
  private Long partnerId;

  @x
  private q oldestDate;

}

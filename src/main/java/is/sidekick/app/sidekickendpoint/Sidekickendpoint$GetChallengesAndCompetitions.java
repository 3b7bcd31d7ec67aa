package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

/**
 * Returns challenges and competitions
 *
 */
public class Sidekickendpoint$GetChallengesAndCompetitions extends SidekickendpointRequest<CollectionResponseChallengeOutput> {

  /**
   * The path has no placeholders, so neither oldestDate nor userId appears in it.
   */
  private static final String REST_PATH = "challenges/includeCompetitions";

  final Sidekickendpoint sidekickendpoint;

  protected Sidekickendpoint$GetChallengesAndCompetitions(Sidekickendpoint sidekickendpoint, q oldestDate, Long userId) {
    super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseChallengeOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // Both arguments are required; each goes through af.a with a message naming it, oldestDate
    // first.
    this.oldestDate = af.a(oldestDate, "Required parameter oldestDate must be specified.");
    this.userId = af.a(userId, "Required parameter userId must be specified.");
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

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * Every setter override ends here, and the cast relies on the superclass setter returning this
   * request.
   */
  public Sidekickendpoint$GetChallengesAndCompetitions set(String name, Object value) {
    return (Sidekickendpoint$GetChallengesAndCompetitions) super.setParameter(name, value);
  }

  @x
  private q oldestDate;

  @x
  private Long userId;

}

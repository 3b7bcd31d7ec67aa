/*
 * Builds a GET request on challenges/includeCompetitions whose JSON reply is parsed into
 * CollectionResponseChallengeOutput. The path has no placeholders, so both constructor-checked
 * keys, oldestDate and userId, are added as query parameters when the URL is built. Setter
 * overrides route through set, which casts back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;

/**
 * Returns challenges and competitions
 *
 */
public class Sidekickendpoint$GetChallengesAndCompetitions extends SidekickendpointRequest<CollectionResponseChallengeOutput> {

  /**
   * For example, userId 9 yields challenges/includeCompetitions with userId=9 and the oldestDate
   * value in the query string.
   */
  private static final String REST_PATH = "challenges/includeCompetitions";

  final Sidekickendpoint sidekickendpoint;

  /**
   * Arguments come as oldestDate then userId. Their types differ, so swapping them fails to
   * compile.
   */
  protected Sidekickendpoint$GetChallengesAndCompetitions(Sidekickendpoint sidekickendpoint, DateTime oldestDate, Long userId) {
    super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseChallengeOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    // checkNotNull throws NullPointerException with this message on null and otherwise returns the
    // value, so both keys are set before the request can be used.
    this.oldestDate = Preconditions.checkNotNull(oldestDate, "Required parameter oldestDate must be specified.");
    this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
  }

  // The inherited parameter setters all return this request.
  @Override
  public AbstractGoogleClientRequest a(String name, Object value) {
    return set(name, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
    return set(name, value);
  }

  @Override
  public GenericData c(String name, Object value) {
    return set(name, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  public Sidekickendpoint$GetChallengesAndCompetitions set(String name, Object value) {
    // The cast keeps chained set calls typed as this class.
    return (Sidekickendpoint$GetChallengesAndCompetitions) super.setParameter(name, value);
  }

  @Key
  private DateTime oldestDate;

  @Key
  private Long userId;

}

/*
 * Builds a GET request on users/{userId}/competitions/{competitionId} whose JSON reply is parsed
 * into CompetitionOutput. The constructor checks and stores both ids in @Key fields that fill the
 * path braces, and the setter overrides funnel into set, which returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;

/**
 * Returns a Competition
 *
 */
public class Sidekickendpoint$GetCompetition extends SidekickendpointRequest<CompetitionOutput> {

  /**
   * For example, userId 7 and competitionId 12 give users/7/competitions/12.
   */
  private static final String REST_PATH = "users/{userId}/competitions/{competitionId}";

  final Sidekickendpoint sidekickendpoint;

  /**
   * Both ids are Long, so swapped arguments compile silently and produce the wrong path.
   */
  protected Sidekickendpoint$GetCompetition(Sidekickendpoint sidekickendpoint, Long userId, Long competitionId) {
    super(sidekickendpoint, "GET", REST_PATH, null, CompetitionOutput.class);
    this.sidekickendpoint = sidekickendpoint;
    this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    // A null id throws NullPointerException with this message before the request is returned.
    this.competitionId = Preconditions.checkNotNull(competitionId, "Required parameter competitionId must be specified.");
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

  public Sidekickendpoint$GetCompetition set(String name, Object value) {
    // The cast hands back this class so further calls chain.
    return (Sidekickendpoint$GetCompetition) super.setParameter(name, value);
  }

  @Key
  private Long userId;

  @Key
  private Long competitionId;

}

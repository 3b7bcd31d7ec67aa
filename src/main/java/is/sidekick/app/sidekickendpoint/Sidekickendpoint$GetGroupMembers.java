/*
 * Builds a GET request to groups/{groupId}/members whose JSON response is parsed into
 * CollectionResponseUserMiniOutput. The constructor requires a non-null groupId and stores the
 * owning Sidekickendpoint. Optional filters (date range, competitionId, includeScore) are then set
 * through chainable setters before the request is run. Each field carries @Key, so the client
 * library can fill the {groupId} path segment from groupId and send the remaining non-null keys as
 * query parameters. Generic name/value parameters go through setSelf, which keeps the concrete
 * type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupMembers extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput> {
  /**
   * The {groupId} placeholder must match the groupId key name exactly for the library's URI
   * template expansion to fill it.
   */
  private static final String REST_PATH = "groups/{groupId}/members";
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime endDate;
  @com.google.api.client.util.Key
  private java.lang.Long competitionId;
  @com.google.api.client.util.Key
  private java.lang.Long groupId;
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime startDate;
  @com.google.api.client.util.Key
  private java.lang.Boolean includeScore;

  protected Sidekickendpoint$GetGroupMembers(Sidekickendpoint sidekickendpoint, Long groupId) {
    super(sidekickendpoint, "GET", REST_PATH, null, is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput.class);
    this.endpoint = sidekickendpoint;
    // Fails fast with a NullPointerException carrying this message when groupId is null, so a
    // request with an unfilled path placeholder is never built.
    this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
  }

  @Override
  public AbstractGoogleClientRequest a(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public GenericData c(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public SidekickendpointRequest setParameter(String paramString, Object paramObject) {
    return setSelf(paramString, paramObject);
  }


  public Sidekickendpoint$GetGroupMembers setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupMembers) super.setParameter (paramString, paramObject);
  }


public Sidekickendpoint$GetGroupMembers setStartDate(com.google.api.client.util.DateTime startDate) {
  this.startDate = startDate;
  return this;
}

public Sidekickendpoint$GetGroupMembers setCompetitionId(Long competitionId) {
  this.competitionId = competitionId;
  return this;
}

public Sidekickendpoint$GetGroupMembers setEndDate(com.google.api.client.util.DateTime endDate) {
  this.endDate = endDate;
  return this;
}

public Sidekickendpoint$GetGroupMembers setIncludeScore(Boolean includeScore) {
  this.includeScore = includeScore;
  return this;
}

final Sidekickendpoint endpoint;
}

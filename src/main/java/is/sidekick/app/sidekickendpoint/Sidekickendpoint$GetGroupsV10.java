/*
 * Builds a GET request to v10/users/{userId}/groups whose JSON response is parsed into
 * CollectionResponseGroupMiniOutput. A non-null userId is demanded at construction. scorePeriod
 * and memberFlag are optional Integer filters set by chainable setters, and the owning
 * Sidekickendpoint is kept in a final field. Name/value parameters from a, b, c or setParameter
 * all pass through setSelf, which keeps this concrete type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupsV10 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput> {
  private static final String REST_PATH = "v10/users/{userId}/groups";
  @com.google.api.client.util.Key
  private java.lang.Long userId;
  @com.google.api.client.util.Key
  private java.lang.Integer scorePeriod;
  @com.google.api.client.util.Key
  private java.lang.Integer memberFlag;

  protected Sidekickendpoint$GetGroupsV10(Sidekickendpoint sidekickendpoint, Long userId) {
    super(sidekickendpoint, "GET", REST_PATH, null, is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput.class);
    this.endpoint = sidekickendpoint;
    // Throws a NullPointerException with this message on a null userId, before any request can be
    // built with an empty {userId} path segment.
    this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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


  /**
   * Uses super.setParameter, not the override above, which would route straight back here without
   * end.
   */
  public Sidekickendpoint$GetGroupsV10 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupsV10) super.setParameter (paramString, paramObject);
  }


public Sidekickendpoint$GetGroupsV10 setScorePeriod(Integer scorePeriod) {
  this.scorePeriod = scorePeriod;
  return this;
}

public Sidekickendpoint$GetGroupsV10 setMemberFlag(Integer memberFlag) {
  this.memberFlag = memberFlag;
  return this;
}

final Sidekickendpoint endpoint;
}

/*
 * Request type answered with CollectionResponseGroupMiniOutput, carrying @Key fields for a user, a
 * member flag, an includeScore flag and startDate and endDate values. Its constructor passes null
 * for all five superclass arguments. Each of a, b, c and setParameter forwards to setSelf. setSelf
 * hands the pair to the superclass setParameter and returns the result cast to this class, so
 * chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupsV9 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput> {
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime endDate;
  @com.google.api.client.util.Key
  private java.lang.Long userId;
  @com.google.api.client.util.Key
  private java.lang.Integer memberFlag;
  @com.google.api.client.util.Key
  private java.lang.Boolean includeScore;
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime startDate;

  protected Sidekickendpoint$GetGroupsV9() {
    super(null, null, null, null, null);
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
   * The cast holds as long as the superclass returns the same request object.
   */
  public Sidekickendpoint$GetGroupsV9 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupsV9) super.setParameter (paramString, paramObject);
  }



}

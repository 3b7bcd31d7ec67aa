/*
 * Request type for a call whose response is parsed as CollectionResponseUserMiniOutput, carrying a
 * groupId key field. The entry points a, b, c and setParameter all funnel into setSelf. setSelf
 * defers to the superclass's setParameter and narrows the result back to this type, so chained
 * calls keep the concrete class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupInvites extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput> {
  @com.google.api.client.util.Key
  private java.lang.Long groupId;

  protected Sidekickendpoint$GetGroupInvites() {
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


  public Sidekickendpoint$GetGroupInvites setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupInvites) super.setParameter (paramString, paramObject);
  }



}

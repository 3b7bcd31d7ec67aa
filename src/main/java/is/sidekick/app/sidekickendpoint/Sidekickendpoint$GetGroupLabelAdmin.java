/*
 * Request type whose response is parsed as CollectionResponseGroupLabelOutput, keyed by a
 * groupLabelId and a partnerId. Its no-argument constructor passes null for all five superclass
 * arguments, so no endpoint, method, path or response class is fixed here. Calls to a, b, c or
 * setParameter all go through setSelf and return this request typed as its own class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroupLabelAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupLabelOutput> {
  @com.google.api.client.util.Key
  private java.lang.Long groupLabelId;
  @com.google.api.client.util.Key
  private java.lang.Long partnerId;

  protected Sidekickendpoint$GetGroupLabelAdmin() {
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
   * Calls super.setParameter rather than the local override, which routes back here and would
   * recurse without end.
   */
  public Sidekickendpoint$GetGroupLabelAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupLabelAdmin) super.setParameter (paramString, paramObject);
  }



}

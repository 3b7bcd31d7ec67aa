/*
 * Request type answered with CollectionResponseGroup, holding userId and excludeScore as @Key
 * fields. The constructor gives the superclass null for endpoint, method, path, content and
 * response class, so none of them is set here. The a, b, c and setParameter overrides differ only
 * in declared return type. All of them delegate to setSelf, which calls the superclass
 * setParameter and casts back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetGroups extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroup> {
  @com.google.api.client.util.Key
  private java.lang.Long userId;
  @com.google.api.client.util.Key
  private java.lang.Boolean excludeScore;

  protected Sidekickendpoint$GetGroups() {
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


  public Sidekickendpoint$GetGroups setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroups) super.setParameter (paramString, paramObject);
  }



}

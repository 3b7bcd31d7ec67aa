/*
 * Request type answered with BaseKpiOutput, holding partnerId plus a periodStart and periodEnd as
 * @Key fields. Its constructor gives null for every superclass argument. Parameters set through a,
 * b, c or setParameter are passed to setSelf. setSelf hands them to the superclass setParameter
 * and casts the request back to this class, so chaining keeps the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMissionsCompletedAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.BaseKpiOutput> {
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime periodEnd;
  @com.google.api.client.util.Key
  private java.lang.Long partnerId;
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime periodStart;

  protected Sidekickendpoint$GetMissionsCompletedAdmin() {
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
   * The cast holds only if the superclass returns this same request object.
   */
  public Sidekickendpoint$GetMissionsCompletedAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMissionsCompletedAdmin) super.setParameter (paramString, paramObject);
  }



}

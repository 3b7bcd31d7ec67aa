/*
 * Request type answered with BaseKpiOutput, holding a partnerId and a periodStart/periodEnd pair
 * as @Key fields. The constructor gives the superclass null for every argument, so no service,
 * method or path is bound here. Parameter setting through a, b, c or setParameter is routed to
 * setSelf, which calls the superclass setParameter and narrows the returned request to this class
 * for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetHungerMissionsCompletedAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.BaseKpiOutput> {
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime periodEnd;
  @com.google.api.client.util.Key
  private java.lang.Long partnerId;
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime periodStart;

  protected Sidekickendpoint$GetHungerMissionsCompletedAdmin() {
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


  public Sidekickendpoint$GetHungerMissionsCompletedAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetHungerMissionsCompletedAdmin) super.setParameter (paramString, paramObject);
  }



}

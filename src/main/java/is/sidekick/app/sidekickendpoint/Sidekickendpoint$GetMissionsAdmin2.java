/*
 * Request type answered with CollectionResponseMission that holds no key fields of its own. The
 * constructor passes null for all five superclass arguments. All four parameter-setting overrides
 * route to setSelf, which forwards the name and value to the superclass setParameter. It returns
 * the result cast to this class, so chained calls keep the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMissionsAdmin2 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseMission> {

  protected Sidekickendpoint$GetMissionsAdmin2() {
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


  public Sidekickendpoint$GetMissionsAdmin2 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMissionsAdmin2) super.setParameter (paramString, paramObject);
  }



}

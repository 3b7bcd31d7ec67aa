/*
 * Request type whose response is parsed as a Mission, with missionId as its single @Key field. Its
 * constructor hands null to every superclass argument. The a, b, c and setParameter overrides
 * differ only in declared return type and all defer to setSelf. setSelf calls the superclass
 * setParameter and narrows the result to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMissionAdmin2 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.Mission> {
  @com.google.api.client.util.Key
  private java.lang.Long missionId;

  protected Sidekickendpoint$GetMissionAdmin2() {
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
   * Must call super, as the setParameter override above loops back here.
   */
  public Sidekickendpoint$GetMissionAdmin2 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMissionAdmin2) super.setParameter (paramString, paramObject);
  }



}

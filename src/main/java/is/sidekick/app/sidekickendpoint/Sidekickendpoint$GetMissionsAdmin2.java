package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

/**
 * Request typed to CollectionResponseMission, with no fields. Chained setters keep this type
 * through setSelf.
 */
public class Sidekickendpoint$GetMissionsAdmin2 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseMission> {

  protected Sidekickendpoint$GetMissionsAdmin2() {
    // All five superclass arguments are null: no endpoint, method or path.
    super(null, null, null, null, null);
  }

  @Override
  public c_2 a(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public com.google.a.a.a.c.a.c_2 b(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public s c(String paramString, Object paramObject) {
    return setSelf(paramString,  paramObject);
  }


  @Override
  public SidekickendpointRequest setParameter(String paramString, Object paramObject) {
    return setSelf(paramString, paramObject);
  }


  /**
   * The cast holds only while super.setParameter returns this.
   */
  public Sidekickendpoint$GetMissionsAdmin2 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMissionsAdmin2) super.setParameter (paramString, paramObject);
  }



}

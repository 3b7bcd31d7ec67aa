package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

/**
 * Request typed to BaseKpiOutput, with periodStart, periodEnd and partnerId, the same field set as
 * GetHungerMissionsCompletedAdmin. Inherited setters funnel into setSelf.
 */
public class Sidekickendpoint$GetMissionsCompletedAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.BaseKpiOutput> {
  @com.google.a.a.e.x
  private com.google.a.a.e.q periodEnd;
  @com.google.a.a.e.x
  private java.lang.Long partnerId;
  @com.google.a.a.e.x
  private com.google.a.a.e.q periodStart;

  protected Sidekickendpoint$GetMissionsCompletedAdmin() {
    // Null for all superclass arguments: no endpoint, method or path.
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
   * The cast depends on the superclass returning this instance.
   */
  public Sidekickendpoint$GetMissionsCompletedAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMissionsCompletedAdmin) super.setParameter (paramString, paramObject);
  }



}

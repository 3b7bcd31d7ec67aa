package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

/**
 * Request typed to CollectionResponseGroupMiniOutput, with a date range, userId, memberFlag and
 * includeScore. It has no setters of its own beyond the routed parameter methods.
 */
public class Sidekickendpoint$GetGroupsV9 extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput> {
  @com.google.a.a.e.x
  private com.google.a.a.e.q endDate;
  @com.google.a.a.e.x
  private java.lang.Long userId;
  @com.google.a.a.e.x
  private java.lang.Integer memberFlag;
  @com.google.a.a.e.x
  private java.lang.Boolean includeScore;
  @com.google.a.a.e.x
  private com.google.a.a.e.q startDate;

  protected Sidekickendpoint$GetGroupsV9() {
    // All superclass arguments are null: no endpoint, method or path.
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
   * The cast holds only while super.setParameter returns this instance.
   */
  public Sidekickendpoint$GetGroupsV9 setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetGroupsV9) super.setParameter (paramString, paramObject);
  }



}

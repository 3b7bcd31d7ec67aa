package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

/**
 * Request typed to MailingListOutput, keyed by mailingListId. Inherited setters return this class
 * through setSelf.
 */
public class Sidekickendpoint$GetMailingListAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.MailingListOutput> {
  @com.google.a.a.e.x
  private java.lang.Long mailingListId;

  protected Sidekickendpoint$GetMailingListAdmin() {
    // Every superclass argument is null, so no endpoint, method or path is set.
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
   * The cast is valid only if super.setParameter returns this.
   */
  public Sidekickendpoint$GetMailingListAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMailingListAdmin) super.setParameter (paramString, paramObject);
  }



}

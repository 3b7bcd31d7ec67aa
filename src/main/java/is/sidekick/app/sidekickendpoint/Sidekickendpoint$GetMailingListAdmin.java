/*
 * Request type answered with MailingListOutput, keyed by a single mailingListId field. The
 * no-argument constructor passes null for all superclass arguments. Its four parameter-setting
 * overrides differ only in declared return type. Each calls setSelf, which forwards to the
 * superclass setParameter and casts the result back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMailingListAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.MailingListOutput> {
  @com.google.api.client.util.Key
  private java.lang.Long mailingListId;

  protected Sidekickendpoint$GetMailingListAdmin() {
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
   * Calls the superclass method directly, since the local setParameter override routes here and
   * would loop.
   */
  public Sidekickendpoint$GetMailingListAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMailingListAdmin) super.setParameter (paramString, paramObject);
  }



}

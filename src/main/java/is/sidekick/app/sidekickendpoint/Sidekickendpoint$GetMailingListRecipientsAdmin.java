/*
 * Request type whose response is parsed as a StringCollection, with mailingListId as its only @Key
 * field. The constructor hands null to all five superclass parameters. Each override of a, b, c
 * and setParameter forwards the name and value to setSelf. Whichever of those supertypes the
 * caller uses, it receives this same request typed as this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMailingListRecipientsAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.StringCollection> {
  @com.google.api.client.util.Key
  private java.lang.Long mailingListId;

  protected Sidekickendpoint$GetMailingListRecipientsAdmin() {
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


  public Sidekickendpoint$GetMailingListRecipientsAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMailingListRecipientsAdmin) super.setParameter (paramString, paramObject);
  }



}

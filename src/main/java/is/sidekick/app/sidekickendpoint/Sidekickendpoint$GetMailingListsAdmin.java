/*
 * Request type answered with CollectionResponseMailingListOutput that declares no key fields of
 * its own. Its constructor passes null for every superclass argument. The a, b, c and setParameter
 * overrides differ only in declared return type, and all four delegate to setSelf. setSelf calls
 * the superclass setParameter and casts the returned request to this class, so chained calls stay
 * typed.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMailingListsAdmin extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.CollectionResponseMailingListOutput> {

  protected Sidekickendpoint$GetMailingListsAdmin() {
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


  public Sidekickendpoint$GetMailingListsAdmin setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMailingListsAdmin) super.setParameter (paramString, paramObject);
  }



}

/*
 * Request type answered with UserMiniMismatchOutputCollection, carrying only a partnerId @Key
 * field. The constructor passes null for all five superclass arguments. Each of the four parameter
 * overrides (a, b, c, setParameter) forwards to setSelf. setSelf invokes the superclass
 * setParameter and casts the returned request back to this class, letting callers chain further
 * calls on the concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMismatchedUsers extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.UserMiniMismatchOutputCollection> {
  @com.google.api.client.util.Key
  private java.lang.Long partnerId;

  protected Sidekickendpoint$GetMismatchedUsers() {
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


  public Sidekickendpoint$GetMismatchedUsers setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMismatchedUsers) super.setParameter (paramString, paramObject);
  }



}

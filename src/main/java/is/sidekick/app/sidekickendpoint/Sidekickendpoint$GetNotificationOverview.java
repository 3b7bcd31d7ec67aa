/*
 * Request type whose response is parsed as NotificationOverviewOutput, with userId as its only
 * @Key field. The constructor passes null for all five superclass arguments. The a, b, c and
 * setParameter overrides differ only in declared return type. Each delegates to setSelf, which
 * calls the superclass setParameter and returns the result cast to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetNotificationOverview extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.NotificationOverviewOutput> {
  @com.google.api.client.util.Key
  private java.lang.Long userId;

  protected Sidekickendpoint$GetNotificationOverview() {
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
   * Goes to super directly because the setParameter override above routes back here.
   */
  public Sidekickendpoint$GetNotificationOverview setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetNotificationOverview) super.setParameter (paramString, paramObject);
  }



}

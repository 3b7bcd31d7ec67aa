/*
 * Builds a GET request to users/{userId}/menustatus whose JSON response is parsed into
 * MenuStatusOutput. The constructor stores the owning Sidekickendpoint and requires a non-null
 * userId. An optional oldestDate can be added through a chainable setter before the request runs.
 * Generic name/value parameters from a, b, c or setParameter are forwarded through setSelf, which
 * keeps this concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMenuStatus extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.MenuStatusOutput> {
  private static final String REST_PATH = "users/{userId}/menustatus";
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime oldestDate;
  @com.google.api.client.util.Key
  private java.lang.Long userId;

  protected Sidekickendpoint$GetMenuStatus(Sidekickendpoint sidekickendpoint, Long userId) {
    super(sidekickendpoint, "GET", REST_PATH, null, is.sidekick.app.sidekickendpoint.model.MenuStatusOutput.class);
    this.endpoint = sidekickendpoint;
    // A null userId throws a NullPointerException with this message, so no request is built with
    // the {userId} placeholder unfilled.
    this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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


  public Sidekickendpoint$GetMenuStatus setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMenuStatus) super.setParameter (paramString, paramObject);
  }


/**
 * Passing null clears a previously set date; returns this request for chaining.
 */
public Sidekickendpoint$GetMenuStatus setOldestDate(com.google.api.client.util.DateTime oldestDate) {
  this.oldestDate = oldestDate;
  return this;
}

final Sidekickendpoint endpoint;
}

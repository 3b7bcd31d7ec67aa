/*
 * Builds a GET request to info/version whose JSON response is parsed into VersionInfo. The path
 * has no placeholders, so the required platform string does not go into the path. As a @Key field,
 * it is left to the client library to send as a parameter. The constructor stores the owning
 * Sidekickendpoint, and the parameter setters funnel through setSelf, which preserves this type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

public class Sidekickendpoint$GetMinimumVersion extends SidekickendpointRequest<is.sidekick.app.sidekickendpoint.model.VersionInfo> {
  private static final String REST_PATH = "info/version";
  @com.google.api.client.util.Key
  private java.lang.String platform;

  protected Sidekickendpoint$GetMinimumVersion(Sidekickendpoint sidekickendpoint, String platform) {
    super(sidekickendpoint, "GET", REST_PATH, null, is.sidekick.app.sidekickendpoint.model.VersionInfo.class);
    this.endpoint = sidekickendpoint;
    // Rejects a null platform with a NullPointerException carrying this message; an empty string
    // passes the check.
    this.platform = Preconditions.checkNotNull(platform, "Required parameter platform must be specified.");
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


  public Sidekickendpoint$GetMinimumVersion setSelf(String paramString, Object paramObject) {
    return (Sidekickendpoint$GetMinimumVersion) super.setParameter (paramString, paramObject);
  }



final Sidekickendpoint endpoint;
}

/*
 * Builds a request with a Void result and a single keyed parameter, partnerId. The four inherited
 * setter overloads all return set(...). set passes the pair to the base class's setParameter and
 * returns this request with its concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Send report admin
 */
public class Sidekickendpoint$SendReportAdmin
    extends SidekickendpointRequest<Void> {

  protected Sidekickendpoint$SendReportAdmin() {
    // Client, method, path, content and response class are all passed as null.
    super(null, null, null, null, null);
  }

  @Override
  public AbstractGoogleClientRequest a(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public GenericData c(String parameterName, Object value) {
    return set(parameterName, value);
  }

  @Override
  public SidekickendpointRequest setParameter(String parameterName, Object value) {
    return set(parameterName, value);
  }

  /** Sets a parameter and returns this request. */
  public Sidekickendpoint$SendReportAdmin set(String parameterName, Object value) {
    // super is needed here, since the local setParameter override forwards to set.
    return (Sidekickendpoint$SendReportAdmin) super.setParameter(parameterName, value);
  }

  @Key
  private Long partnerId;

}

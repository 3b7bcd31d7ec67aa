/*
 * Issues an HTTP PUT to resetPassword/{email} with no body and no parsed result. The constructor
 * requires a non-null email and stores it in a @Key field that fills the {email} placeholder.
 * Further parameters go through set, which the inherited a, b, c and setParameter overloads all
 * call.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

/**
 * Reset a password
 */
public class Sidekickendpoint$ResetPassword
    extends SidekickendpointRequest<Void> {

  /**
   * The single placeholder is replaced by the email field's value when the request URL is built.
   */
  private static final String REST_PATH = "resetPassword/{email}";

  protected Sidekickendpoint$ResetPassword(Sidekickendpoint sidekickendpoint, String email) {
    // PUT with null content sends no body; Void.class means nothing is parsed from the response.
    super(sidekickendpoint, "PUT", REST_PATH, null, Void.class);
    // The check rejects null with NullPointerException, but an empty string passes.
    this.email = Preconditions.checkNotNull(email,
        "Required parameter email must be specified.");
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
  public Sidekickendpoint$ResetPassword set(String parameterName, Object value) {
    // super is needed so the call reaches the base setParameter instead of the local override that
    // forwards here.
    return (Sidekickendpoint$ResetPassword) super.setParameter(parameterName, value);
  }

  @Key
  private String email;

}

/*
 * POSTs a MessageInput body to users/{userId}/messages and parses the reply as MessageOutput. The
 * constructor passes method, path, body and result class to the base request and then requires a
 * non-null userId. userId is stored in a @Key field that fills the path placeholder. Each
 * inherited parameter setter forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.MessageInput;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;

/**
 * Send message
 */
public class Sidekickendpoint$SendMessageV9
    extends SidekickendpointRequest<MessageOutput> {

  /**
   * For example, userId 12 expands this to users/12/messages.
   */
  private static final String REST_PATH = "users/{userId}/messages";

  protected Sidekickendpoint$SendMessageV9(Sidekickendpoint sidekickendpoint, Long userId, MessageInput content) {
    // content becomes the request body and is passed on unchecked; only userId is null-checked
    // here.
    super(sidekickendpoint, "POST", REST_PATH, content, MessageOutput.class);
    // A null userId throws NullPointerException with this message after the base request has been
    // built.
    this.userId = Preconditions.checkNotNull(userId,
        "Required parameter userId must be specified.");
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
  public Sidekickendpoint$SendMessageV9 set(String parameterName, Object value) {
    // Named through super because this class's setParameter override forwards to set.
    return (Sidekickendpoint$SendMessageV9) super.setParameter(parameterName, value);
  }

  @Key
  private Long userId;

}

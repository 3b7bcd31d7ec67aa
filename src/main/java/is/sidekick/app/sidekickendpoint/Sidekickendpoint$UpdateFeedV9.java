/*
 * Sends an HTTP PUT to feeds/{feedId} with a FeedUpdateInput body and parses the reply as
 * FeedOutput. The constructor hands method, path, body and result class to the base request, then
 * requires a non-null feedId. feedId is stored in a @Key field that fills the path placeholder.
 * Later parameters go through set, which each inherited setter overload reaches.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedUpdateInput;

/**
 * update feed by id
 *
 * @see is.sidekick.app.sidekickendpoint.model.FeedOutput
 */
public class Sidekickendpoint$UpdateFeedV9
    extends SidekickendpointRequest<FeedOutput> {

  /**
   * For example, feedId 40 expands this to feeds/40.
   */
  private static final String REST_PATH = "feeds/{feedId}";

  protected Sidekickendpoint$UpdateFeedV9(Sidekickendpoint sidekickendpoint, Long feedId, FeedUpdateInput content) {
    // content becomes the PUT body; it is passed on without a null check.
    super(sidekickendpoint, "PUT", REST_PATH, content, FeedOutput.class);
    // Only feedId is validated; null raises NullPointerException with this message.
    this.feedId = Preconditions.checkNotNull(feedId,
        "Required parameter feedId must be specified.");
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
  public Sidekickendpoint$UpdateFeedV9 set(String parameterName, Object value) {
    // Reaches the base setParameter through super, because the override above forwards to set.
    return (Sidekickendpoint$UpdateFeedV9) super.setParameter(parameterName, value);
  }

  /**
   * The field name must stay feedId to match the {feedId} placeholder in REST_PATH.
   */
  @Key
  private Long feedId;

}

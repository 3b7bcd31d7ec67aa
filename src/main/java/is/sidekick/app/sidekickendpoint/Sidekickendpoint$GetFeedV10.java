/*
 * GET request for one feed at v10/feeds/{feedId}, returning FeedOutputFull; the feed id is
 * required at construction and is the request's only parameter.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.FeedOutputFull;

  public class Sidekickendpoint$GetFeedV10 extends SidekickendpointRequest<FeedOutputFull> {

    private static final String REST_PATH = "v10/feeds/{feedId}";

    final Sidekickendpoint endpoint;

    protected Sidekickendpoint$GetFeedV10(Sidekickendpoint sidekickendpoint, Long feedId) {
      super(sidekickendpoint, "GET", REST_PATH, null, FeedOutputFull.class);
      this.endpoint = sidekickendpoint;
      // A null feedId stops construction with a NullPointerException carrying this message.
      this.feedId = Preconditions.checkNotNull(feedId, "Required parameter feedId must be specified.");
    }

    @Override
    public Sidekickendpoint$GetFeedV10 set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFeedV10) super.set(fieldName, value);
    }

    @Key
    private Long feedId;

  }

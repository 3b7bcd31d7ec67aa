/*
 * Request typed to return FeedOutput for a feed id. feedId has no typed setter, so it is supplied
 * by name through set, which returns this subtype.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

  public class Sidekickendpoint$GetFeedV9 extends SidekickendpointRequest<FeedOutput> {

    protected Sidekickendpoint$GetFeedV9() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFeedV9 set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFeedV9) super.set(fieldName, value);
    }

    @Key
    private Long feedId;

  }

/*
 * Request for a CollectionResponseFeed. Its page, startFeed and userId parameters are @Key fields
 * without typed setters, so they are filled by field name through set, whose override keeps the
 * subtype for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeed;

  public class Sidekickendpoint$GetFeeds extends SidekickendpointRequest<CollectionResponseFeed> {

    protected Sidekickendpoint$GetFeeds() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFeeds set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFeeds) super.set(fieldName, value);
    }

    @Key
    private Integer page;

    @Key
    private Long startFeed;

    @Key
    private Long userId;

  }

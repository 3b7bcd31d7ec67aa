/*
 * Builds a POST request that sends a FeedLikeInput body to the likes path of one feed and parses
 * the reply as FeedOutput. The constructor gives client, method, path template, body and result
 * class to the base request. It then stores the required feedId that fills the template. Setters
 * all finish in set, which keeps this class's type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FeedLikeInput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;

    public class Sidekickendpoint$InsertFeedLikeV9 extends SidekickendpointRequest<FeedOutput> {

        /**
         * The {feedId} placeholder is filled from the keyed field of the same name; feedId 42
         * gives feeds/42/likes.
         */
        private static final String REST_PATH = "feeds/{feedId}/likes";

        final Sidekickendpoint sidekickendpoint;

        @com.google.api.client.util.Key
        private Long feedId;

        protected Sidekickendpoint$InsertFeedLikeV9(Sidekickendpoint sidekickendpoint, Long feedId, FeedLikeInput content) {
            super(sidekickendpoint, "POST", REST_PATH, content, FeedOutput.class);
            this.sidekickendpoint = sidekickendpoint;
            // A null feedId throws NullPointerException with this message at construction, after
            // the base constructor has already run.
            this.feedId = com.google.api.client.util.Preconditions.checkNotNull(feedId, "Required parameter feedId must be specified.");
        }

        // Parameter setters of the client library, narrowed to this request type.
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
        public Sidekickendpoint$InsertFeedLikeV9 set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertFeedLikeV9) super.set(parameterName, value);
        }

    }

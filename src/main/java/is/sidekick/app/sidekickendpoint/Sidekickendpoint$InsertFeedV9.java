/*
 * Builds a POST request that sends a FeedInput body to the feeds path and parses the reply as
 * FeedOutput. The constructor passes client, method, path, body and result class to the base
 * request and keeps the client in its own field. All setters route to set, which returns this
 * class for chained calls.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FeedInput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;

    public class Sidekickendpoint$InsertFeedV9 extends SidekickendpointRequest<FeedOutput> {

        /**
         * The path has no placeholders, so this request needs no keyed id fields and no
         * constructor checks.
         */
        private static final String REST_PATH = "feeds";

        final Sidekickendpoint sidekickendpoint;

        protected Sidekickendpoint$InsertFeedV9(Sidekickendpoint sidekickendpoint, FeedInput content) {
            super(sidekickendpoint, "POST", REST_PATH, content, FeedOutput.class);
            this.sidekickendpoint = sidekickendpoint;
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
        public Sidekickendpoint$InsertFeedV9 set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertFeedV9) super.set(parameterName, value);
        }

    }

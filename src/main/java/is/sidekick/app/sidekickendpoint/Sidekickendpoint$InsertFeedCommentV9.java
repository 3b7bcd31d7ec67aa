/*
 * Endpoint request class typed to a FeedOutput result that declares a keyed feedId. The setters a,
 * b and c route to set. set writes the parameter through the base request and casts the result
 * back to this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

    public class Sidekickendpoint$InsertFeedCommentV9 extends SidekickendpointRequest<FeedOutput> {

        /**
         * The client library reads and writes this field under the key name feedId. The
         * constructor leaves it null.
         */
        @com.google.api.client.util.Key
        private Long feedId;

        protected Sidekickendpoint$InsertFeedCommentV9() {
            super(null, null, null, null, null);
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
        public Sidekickendpoint$InsertFeedCommentV9 set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertFeedCommentV9) super.set(parameterName, value);
        }

    }

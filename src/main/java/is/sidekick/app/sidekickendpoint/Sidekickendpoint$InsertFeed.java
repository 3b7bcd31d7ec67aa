/*
 * Endpoint request class whose response is parsed as Feed. Each of the setters a, b and c calls
 * set, which passes the parameter to the base request and returns it typed as this class for
 * fluent use.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Feed;

    public class Sidekickendpoint$InsertFeed extends SidekickendpointRequest<Feed> {

        protected Sidekickendpoint$InsertFeed() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public AbstractGoogleClientRequest a(String parameterName, Object value) {
            // Delegates to the override below, so calls through the library's generic type share
            // one code path with direct set calls.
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
        public Sidekickendpoint$InsertFeed set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertFeed) super.set(parameterName, value);
        }

    }

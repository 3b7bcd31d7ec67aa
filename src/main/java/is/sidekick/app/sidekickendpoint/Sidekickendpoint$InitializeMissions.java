/*
 * Request class of the endpoint client whose result type is CollectionResponseMission. The
 * parameter setters a, b and c each forward to set. set passes the name and value to the base
 * request and casts the returned object back to this class, so setter calls can be chained without
 * losing the subclass type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMission;

    public class Sidekickendpoint$InitializeMissions extends SidekickendpointRequest<CollectionResponseMission> {

        protected Sidekickendpoint$InitializeMissions() {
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
        public Sidekickendpoint$InitializeMissions set(String parameterName, Object value) {
            // This is the single point where a parameter reaches the base request, and the other
            // three setters depend on it.
            return (Sidekickendpoint$InitializeMissions) super.set(parameterName, value);
        }

    }

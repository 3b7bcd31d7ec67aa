/*
 * Endpoint request class typed to a Group result. Its three library setters forward to set, which
 * hands each parameter to the base request and narrows the returned request to this class for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Group;

    public class Sidekickendpoint$InsertGroup extends SidekickendpointRequest<Group> {

        protected Sidekickendpoint$InsertGroup() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public AbstractGoogleClientRequest a(String parameterName, Object value) {
            // Reuses set, so the narrowing cast is written once instead of in every setter.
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
        public Sidekickendpoint$InsertGroup set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertGroup) super.set(parameterName, value);
        }

    }

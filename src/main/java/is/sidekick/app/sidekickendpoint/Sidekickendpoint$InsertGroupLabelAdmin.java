/*
 * Endpoint request class typed to a GroupLabelOutput result with one keyed field, partnerId. Its
 * setters a, b and c route through set, which writes the parameter via the base request and
 * returns it as this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.GroupLabelOutput;

    public class Sidekickendpoint$InsertGroupLabelAdmin extends SidekickendpointRequest<GroupLabelOutput> {

        /**
         * The client library handles this field under the key partnerId. The constructor never
         * assigns it, so it begins as null.
         */
        @com.google.api.client.util.Key
        private Long partnerId;

        protected Sidekickendpoint$InsertGroupLabelAdmin() {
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
        public Sidekickendpoint$InsertGroupLabelAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertGroupLabelAdmin) super.set(parameterName, value);
        }

    }

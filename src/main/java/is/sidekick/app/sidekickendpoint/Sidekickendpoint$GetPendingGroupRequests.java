/*
 * Defines a request typed to return a CollectionResponseGroup, parameterised by userId. The four
 * name-value overrides, a, b, c and setParameter, share one body: a call to set, which returns
 * this class so parameter calls chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroup;

    public class Sidekickendpoint$GetPendingGroupRequests
        extends SidekickendpointRequest<CollectionResponseGroup> {

        protected Sidekickendpoint$GetPendingGroupRequests() {
            super(null, null, null, null, null);
        }

        /**
         * Forwarding instead of repeating the logic keeps any change to parameter handling in set
         * alone.
         */
        @Override
        public com.google.api.client.googleapis.services.json.
        AbstractGoogleJsonClientRequest b
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public GenericData c
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public com.google.api.client.googleapis.services.AbstractGoogleClientRequest a
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public SidekickendpointRequest setParameter
            (String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * super is required here, as this.setParameter would call back into set.
         */
        public Sidekickendpoint$GetPendingGroupRequests set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPendingGroupRequests) super.setParameter(parameterName, value);
        }

        @Key
        private Long userId;

    }

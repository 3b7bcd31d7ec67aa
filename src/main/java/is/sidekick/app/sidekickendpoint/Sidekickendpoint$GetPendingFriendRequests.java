/*
 * Defines a request typed to return a CollectionResponseFriendRequest, with userId as its one
 * parameter field. Parameter changes arriving through a, b, c or setParameter all go via set. Set
 * uses the base setParameter and casts back to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFriendRequest;

    public class Sidekickendpoint$GetPendingFriendRequests
        extends SidekickendpointRequest<CollectionResponseFriendRequest> {

        protected Sidekickendpoint$GetPendingFriendRequests() {
            super(null, null, null, null, null);
        }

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
         * The cast depends on the base setParameter returning the same request object it was
         * called on, and super is needed because this class's setParameter calls set.
         */
        public Sidekickendpoint$GetPendingFriendRequests set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPendingFriendRequests) super.setParameter(parameterName, value);
        }

        @Key
        private Long userId;

    }

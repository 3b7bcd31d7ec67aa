/*
 * Endpoint request class with no response model, typed to Void, that declares keyed challenge,
 * user and friend ids. The setters a, b and c route through set. set stores a named parameter
 * through the base request and returns this class's type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

    public class Sidekickendpoint$InsertChallengeFriend extends SidekickendpointRequest<Void> {

        /**
         * The client library looks up keyed fields by these exact names. The constructor assigns
         * none of the three, so each starts as null.
         */
        @com.google.api.client.util.Key
        private Long challengeId;

        @com.google.api.client.util.Key
        private Long userId;

        @com.google.api.client.util.Key
        private Long friendId;

        protected Sidekickendpoint$InsertChallengeFriend() {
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
        public Sidekickendpoint$InsertChallengeFriend set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertChallengeFriend) super.set(parameterName, value);
        }

    }

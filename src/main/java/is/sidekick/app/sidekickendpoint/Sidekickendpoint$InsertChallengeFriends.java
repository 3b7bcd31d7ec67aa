/*
 * Builds a POST request that sends a ChallengeFriendsInput body to the friends path of one user
 * within one challenge, with no response model. The constructor hands the client, method, path
 * template, body and Void result type to the base request. It then stores the two required ids in
 * keyed fields that fill the template. Every setter ends in set, which keeps the request type for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.ChallengeFriendsInput;

    public class Sidekickendpoint$InsertChallengeFriends extends SidekickendpointRequest<Void> {

        /**
         * Each {name} is filled from the keyed field of that name; challengeId 12 and userId 5
         * give challenges/12/users/5/friends.
         */
        private static final String REST_PATH = "challenges/{challengeId}/users/{userId}/friends";

        final Sidekickendpoint sidekickendpoint;

        @com.google.api.client.util.Key
        private Long challengeId;

        @com.google.api.client.util.Key
        private Long userId;

        protected Sidekickendpoint$InsertChallengeFriends(Sidekickendpoint sidekickendpoint, Long challengeId, Long userId,
                ChallengeFriendsInput content) {
            super(sidekickendpoint, "POST", REST_PATH, content, Void.class);
            this.sidekickendpoint = sidekickendpoint;
            // A null id throws NullPointerException carrying this message, so construction fails
            // rather than leaving a path placeholder unfilled; challengeId is checked before
            // userId.
            this.challengeId = com.google.api.client.util.Preconditions.checkNotNull(challengeId, "Required parameter challengeId must be specified.");
            this.userId = com.google.api.client.util.Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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
        public Sidekickendpoint$InsertChallengeFriends set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertChallengeFriends) super.set(parameterName, value);
        }

    }

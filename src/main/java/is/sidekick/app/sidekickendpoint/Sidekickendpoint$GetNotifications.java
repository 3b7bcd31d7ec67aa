/*
 * Builds a GET request for one user's notifications, typed to return NotificationsOutput. The
 * constructor hands the method, the path template and the result class to the base request, keeps
 * the owning endpoint, and requires a userId. The path's {userId} placeholder matches the @Key
 * field of that name, and Google API client requests expand such placeholders from @Key fields.
 * The a, b, c and setParameter overrides all forward to set, so parameter changes share one path.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.NotificationsOutput;

    public class Sidekickendpoint$GetNotifications
        extends SidekickendpointRequest<NotificationsOutput> {

        /**
         * The placeholder name must stay equal to the userId field name, or the match between them
         * is lost.
         */
        private static final String REST_PATH = "users/{userId}/notifications";

        /**
         * Creates a GET request for the notifications of the given user.
         *
         * @param sidekickendpoint the endpoint this request belongs to
         * @param userId the user whose notifications are requested, must not be null
         */
        protected Sidekickendpoint$GetNotifications(Sidekickendpoint sidekickendpoint, Long userId) {
            super(sidekickendpoint, "GET", REST_PATH, null, NotificationsOutput.class);
            endpoint = sidekickendpoint;
            // A null userId throws NullPointerException with this message, so no instance exists
            // without a user.
            this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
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

        public Sidekickendpoint$GetNotifications set(String parameterName, Object value) {
            // Calls the base setParameter, because this class's own override calls set and would
            // recurse without end.
            return (Sidekickendpoint$GetNotifications) super.setParameter(parameterName, value);
        }

        final Sidekickendpoint endpoint;

        @Key
        private Long userId;

    }

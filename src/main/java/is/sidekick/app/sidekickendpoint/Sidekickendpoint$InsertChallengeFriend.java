package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

    /**
     * Request typed Void, so no response value is produced. challengeId, userId and friendId are
     * its parameters.
     */
    public class Sidekickendpoint$InsertChallengeFriend extends SidekickendpointRequest<Void> {

        /**
         * The ids are boxed Long, so an id that was never set is null rather than zero.
         */
        @com.google.a.a.e.x
        private Long challengeId;

        @com.google.a.a.e.x
        private Long userId;

        @com.google.a.a.e.x
        private Long friendId;

        protected Sidekickendpoint$InsertChallengeFriend() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public c_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public s c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public Sidekickendpoint$InsertChallengeFriend set(String parameterName, Object value) {
            // The cast relies on the inherited set returning this same object.
            return (Sidekickendpoint$InsertChallengeFriend) super.set(parameterName, value);
        }

    }

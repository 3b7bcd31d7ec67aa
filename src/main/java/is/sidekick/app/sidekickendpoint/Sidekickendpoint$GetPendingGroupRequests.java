package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroup;

    /**
     * Request typed to a CollectionResponseGroup result for the user given by userId.
     */
    public class Sidekickendpoint$GetPendingGroupRequests
        extends SidekickendpointRequest<CollectionResponseGroup> {

        protected Sidekickendpoint$GetPendingGroupRequests() {
            super(null, null, null, null, null);
        }

        /**
         * Every setter override funnels into set, so whichever overload a caller uses, the result
         * is this request type.
         */
        @Override
        public com.google.a.a.
        a.c.a.c_2 b
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public s c
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public com.google.a.a.a.c.c_2 a
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public SidekickendpointRequest setParameter
            (String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * The cast holds only while super.setParameter returns this instance.
         */
        public Sidekickendpoint$GetPendingGroupRequests set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPendingGroupRequests) super.setParameter(parameterName, value);
        }

        @x
        private Long userId;

    }

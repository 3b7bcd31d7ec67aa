package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupOutput;

    /**
     * Request typed to a CollectionResponseGroupOutput result. It declares two parameter fields,
     * partnerId and userId.
     */
    public class Sidekickendpoint$GetPartnerGroupsAdmin
        extends SidekickendpointRequest<CollectionResponseGroupOutput> {

        protected Sidekickendpoint$GetPartnerGroupsAdmin() {
            super(null, null, null, null, null);
        }

        /**
         * The b, c, a and setParameter overrides all delegate to set, so they behave identically.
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
         * The cast is valid only while super.setParameter returns this instance.
         */
        public Sidekickendpoint$GetPartnerGroupsAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerGroupsAdmin) super.setParameter(parameterName, value);
        }

        @x
        private Long partnerId;

        @x
        private Long userId;

    }

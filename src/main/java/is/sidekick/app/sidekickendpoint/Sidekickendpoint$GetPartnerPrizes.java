package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

    /**
     * Request typed to a CollectionResponsePrize result for one partner, identified by partnerId.
     */
    public class Sidekickendpoint$GetPartnerPrizes
        extends SidekickendpointRequest<CollectionResponsePrize> {

        protected Sidekickendpoint$GetPartnerPrizes() {
            super(null, null, null, null, null);
        }

        /**
         * All setter overrides delegate to set, so callers keep this type whichever overload they
         * chain through.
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
         * The cast relies on super.setParameter returning this instance, or it throws
         * ClassCastException.
         */
        public Sidekickendpoint$GetPartnerPrizes set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerPrizes) super.setParameter(parameterName, value);
        }

        @x
        private Long partnerId;

    }

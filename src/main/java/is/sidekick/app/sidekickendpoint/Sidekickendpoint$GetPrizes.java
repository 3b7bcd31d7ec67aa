package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

    /**
     * Request typed to a CollectionResponsePrize result. It declares a String localization and an
     * Integer type.
     */
    public class Sidekickendpoint$GetPrizes
        extends SidekickendpointRequest<CollectionResponsePrize> {

        protected Sidekickendpoint$GetPrizes() {
            super(null, null, null, null, null);
        }

        /**
         * Every setter override delegates to set, so chaining keeps this concrete type.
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
         * The cast holds only while super.setParameter returns this instance; otherwise
         * ClassCastException.
         */
        public Sidekickendpoint$GetPrizes set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPrizes) super.setParameter(parameterName, value);
        }

        @x
        private String localization;

        @x
        private Integer type;

    }

package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;

    /**
     * Request typed to a CollectionResponsePartner result. Its one parameter field is the String
     * nameFilter.
     */
    public class Sidekickendpoint$GetPartnersAdmin
        extends SidekickendpointRequest<CollectionResponsePartner> {

        protected Sidekickendpoint$GetPartnersAdmin() {
            super(null, null, null, null, null);
        }

        /**
         * Each setter override routes to set, so every overload stores the parameter the same way.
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
        public Sidekickendpoint$GetPartnersAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnersAdmin) super.setParameter(parameterName, value);
        }

        @x
        private String nameFilter;

    }

/*
 * Defines a request typed to return a Partner, whose only parameter field is partnerId. The a, b,
 * c and setParameter overrides each call set. Set defers to the base setParameter and casts the
 * result back, so chained parameter calls keep this class as their type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Partner;

    public class Sidekickendpoint$GetPartnerAdmin
        extends SidekickendpointRequest<Partner> {

        protected Sidekickendpoint$GetPartnerAdmin() {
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
         * Uses super.setParameter because this class's own setParameter calls set, which would
         * recurse without end.
         */
        public Sidekickendpoint$GetPartnerAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerAdmin) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

    }

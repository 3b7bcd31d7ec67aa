/*
 * Defines a request typed to return a CollectionResponsePartner, taking a single String parameter
 * field, nameFilter. The a, b, c and setParameter overrides are thin forwards to set. Set updates
 * the parameter through the base class and hands back this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;

    public class Sidekickendpoint$GetPartnersAdmin
        extends SidekickendpointRequest<CollectionResponsePartner> {

        protected Sidekickendpoint$GetPartnersAdmin() {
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
         * Calls super.setParameter so the override above, which calls set, is not re-entered.
         */
        public Sidekickendpoint$GetPartnersAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnersAdmin) super.setParameter(parameterName, value);
        }

        /**
         * Sent as nameFilter; this class passes the String as is, with no trimming or checks.
         */
        @Key
        private String nameFilter;

    }

/*
 * Defines a request typed to return a CollectionResponsePartner, declaring no parameter fields of
 * its own. Its a, b, c and setParameter overrides each forward to set. Any parameter a caller adds
 * still passes through that one method, which returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;

    public class Sidekickendpoint$GetPartners
        extends SidekickendpointRequest<CollectionResponsePartner> {

        protected Sidekickendpoint$GetPartners() {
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
         * Must call the base setParameter directly, because the override in this class delegates
         * here and routing through it would recurse.
         */
        public Sidekickendpoint$GetPartners set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartners) super.setParameter(parameterName, value);
        }

    }

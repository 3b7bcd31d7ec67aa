/*
 * Defines a request typed to return a CollectionResponseGroupOutput, carrying two parameter
 * fields, partnerId and userId. The a, b, c and setParameter overrides all hand off to set. That
 * gives a single path that updates a parameter and yields this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupOutput;

    public class Sidekickendpoint$GetPartnerGroupsAdmin
        extends SidekickendpointRequest<CollectionResponseGroupOutput> {

        protected Sidekickendpoint$GetPartnerGroupsAdmin() {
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
         * Goes to super.setParameter, because this class's setParameter routes back here and
         * calling it would never return.
         */
        public Sidekickendpoint$GetPartnerGroupsAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerGroupsAdmin) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

        @Key
        private Long userId;

    }

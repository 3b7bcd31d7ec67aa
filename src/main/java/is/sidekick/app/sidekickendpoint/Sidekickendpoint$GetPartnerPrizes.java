/*
 * Defines a request typed to return a CollectionResponsePrize, with partnerId as its only
 * parameter field. Each override here, a, b, c and setParameter, forwards to set. Set calls the
 * base setParameter and narrows the return type to this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

    public class Sidekickendpoint$GetPartnerPrizes
        extends SidekickendpointRequest<CollectionResponsePrize> {

        protected Sidekickendpoint$GetPartnerPrizes() {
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
         * Narrowing the return lets a caller chain further set calls without a cast of their own.
         */
        public Sidekickendpoint$GetPartnerPrizes set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerPrizes) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

    }

/*
 * Defines a request typed to return a PrizeCollection, taking partnerId as its sole parameter
 * field. Parameter updates entering through a, b, c or setParameter all end in set. Set calls the
 * base setParameter and returns this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.PrizeCollection;

    public class Sidekickendpoint$GetPrizesForPartner
        extends SidekickendpointRequest<PrizeCollection> {

        protected Sidekickendpoint$GetPrizesForPartner() {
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
         * Calling this.setParameter here would loop, because that override calls set.
         */
        public Sidekickendpoint$GetPrizesForPartner set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPrizesForPartner) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

    }

/*
 * Defines a request typed to return a CollectionResponsePrize, with two parameter fields, a String
 * localization and an Integer type. The a, b, c and setParameter overrides all forward to set,
 * which returns this class so calls chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;

    public class Sidekickendpoint$GetPrizes
        extends SidekickendpointRequest<CollectionResponsePrize> {

        protected Sidekickendpoint$GetPrizes() {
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
         * Calls super, since the local setParameter delegates back to set.
         */
        public Sidekickendpoint$GetPrizes set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPrizes) super.setParameter(parameterName, value);
        }

        @Key
        private String localization;

        /**
         * Integer rather than int, so the field can hold null as well as a number; no range is
         * checked here.
         */
        @Key
        private Integer type;

    }

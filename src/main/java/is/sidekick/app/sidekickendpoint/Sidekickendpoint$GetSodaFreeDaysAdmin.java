/*
 * Defines a request typed to return a BaseKpiOutput, taking partnerId and a period bounded by
 * periodStart and periodEnd. Any of a, b, c or setParameter leads to set. Set defers to the base
 * setParameter and casts back to this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

    public class Sidekickendpoint$GetSodaFreeDaysAdmin
        extends SidekickendpointRequest<BaseKpiOutput> {

        protected Sidekickendpoint$GetSodaFreeDaysAdmin() {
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
         * Goes to super so the local setParameter, which calls set, is not re-entered.
         */
        public Sidekickendpoint$GetSodaFreeDaysAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetSodaFreeDaysAdmin) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

        /**
         * periodEnd and periodStart are separate DateTime parameters with no ordering check here.
         */
        @Key
        private DateTime periodEnd;

        @Key
        private DateTime periodStart;

    }

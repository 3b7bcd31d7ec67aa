/*
 * Defines a request typed to return a BaseKpiOutput, parameterised by partnerId and by periodStart
 * and periodEnd. Its a, b, c and setParameter overrides are one-line forwards to set, the single
 * method here that updates a parameter and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

    public class Sidekickendpoint$GetStairsClimbedAdmin
        extends SidekickendpointRequest<BaseKpiOutput> {

        protected Sidekickendpoint$GetStairsClimbedAdmin() {
            super(null, null, null, null, null);
        }

        /**
         * Forwards to set; the object returned is this class even though the declared type is
         * wider.
         */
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
         * Uses super.setParameter to avoid re-entering the override above.
         */
        public Sidekickendpoint$GetStairsClimbedAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetStairsClimbedAdmin) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

        @Key
        private DateTime periodEnd;

        @Key
        private DateTime periodStart;

    }

/*
 * Defines a request typed to return a Recommendation, with a single Integer parameter field,
 * weekday. The a, b, c and setParameter overrides each forward to set. Set updates the parameter
 * via the base class and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Recommendation;

    public class Sidekickendpoint$GetRecommendation
        extends SidekickendpointRequest<Recommendation> {

        protected Sidekickendpoint$GetRecommendation() {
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
         * super.setParameter is used because this class's override of it calls set.
         */
        public Sidekickendpoint$GetRecommendation set(String parameterName, Object value) {
            return (Sidekickendpoint$GetRecommendation) super.setParameter(parameterName, value);
        }

        /**
         * Boxed Integer, so it may be null; this class applies no range check to it.
         */
        @Key
        private Integer weekday;

    }

/*
 * Defines a request typed to return a Pin, whose one parameter field is the String pinCode. Its a,
 * b, c and setParameter overrides all call set. Set delegates to the base setParameter and returns
 * this class typed for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Pin;

    public class Sidekickendpoint$GetPin
        extends SidekickendpointRequest<Pin> {

        protected Sidekickendpoint$GetPin() {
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
         * Calls super so the setParameter override in this class, which calls set, is not entered
         * again.
         */
        public Sidekickendpoint$GetPin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPin) super.setParameter(parameterName, value);
        }

        @Key
        private String pinCode;

    }

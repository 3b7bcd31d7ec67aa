/*
 * Defines a request typed to return a CollectionResponseUser, taking a String localization and a
 * Long userId. Calls to a, b, c or setParameter all forward to set. Set uses the base setParameter
 * and returns this class typed for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUser;

    public class Sidekickendpoint$GetStorylineFriends
        extends SidekickendpointRequest<CollectionResponseUser> {

        protected Sidekickendpoint$GetStorylineFriends() {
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
         * super.setParameter is needed here, because the local override calls set and would
         * recurse.
         */
        public Sidekickendpoint$GetStorylineFriends set(String parameterName, Object value) {
            return (Sidekickendpoint$GetStorylineFriends) super.setParameter(parameterName, value);
        }

        @Key
        private String localization;

        @Key
        private Long userId;

    }

/*
 * Defines a request typed to return a CollectionResponseCompetitionAdminOutput, with partnerId as
 * its one parameter field. Parameter setting through any of the a, b, c or setParameter overrides
 * funnels into set, which returns this class so calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseCompetitionAdminOutput;

    public class Sidekickendpoint$GetPartnerCompetitionsAdmin
        extends SidekickendpointRequest<CollectionResponseCompetitionAdminOutput> {

        protected Sidekickendpoint$GetPartnerCompetitionsAdmin() {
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
         * The cast holds only while the base setParameter returns this same object. Calling super
         * rather than this.setParameter avoids looping back into set.
         */
        public Sidekickendpoint$GetPartnerCompetitionsAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPartnerCompetitionsAdmin) super.setParameter(parameterName, value);
        }

        @Key
        private Long partnerId;

    }

/*
 * Endpoint request class whose result is parsed as Competition. Its setters a, b and c forward to
 * set, which stores the parameter through the base request and casts the returned request back to
 * this class so calls chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Competition;

    public class Sidekickendpoint$InsertCompetition extends SidekickendpointRequest<Competition> {

        protected Sidekickendpoint$InsertCompetition() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public AbstractGoogleClientRequest a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public GenericData c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public Sidekickendpoint$InsertCompetition set(String parameterName, Object value) {
            // Keeping the narrowing cast in one place means the other setters never cast on their
            // own.
            return (Sidekickendpoint$InsertCompetition) super.set(parameterName, value);
        }

    }

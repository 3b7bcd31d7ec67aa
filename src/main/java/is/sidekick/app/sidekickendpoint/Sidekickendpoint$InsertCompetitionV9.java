/*
 * Endpoint request class whose result type is CompetitionOutput. The setters a, b and c hand their
 * name and value to set. set forwards to the base request and casts the returned object to this
 * class, so calls can chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;

    public class Sidekickendpoint$InsertCompetitionV9 extends SidekickendpointRequest<CompetitionOutput> {

        protected Sidekickendpoint$InsertCompetitionV9() {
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
        public Sidekickendpoint$InsertCompetitionV9 set(String parameterName, Object value) {
            // This is the one place where parameters reach the base class, so editing it changes
            // the behavior of all four setters.
            return (Sidekickendpoint$InsertCompetitionV9) super.set(parameterName, value);
        }

    }

/*
 * Builds a POST request that sends a CompetitionInput body to the v10 competitions path and parses
 * the reply as CompetitionOutput. The constructor passes client, method, path, body and result
 * class to the base request and keeps the client in a field. Setters all end in set, which returns
 * this class for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.CompetitionInput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;

    public class Sidekickendpoint$InsertCompetitionV10 extends SidekickendpointRequest<CompetitionOutput> {

        /**
         * A fixed path with no placeholders, so this request declares no keyed id fields.
         */
        private static final String REST_PATH = "v10/competitions";

        final Sidekickendpoint sidekickendpoint;

        protected Sidekickendpoint$InsertCompetitionV10(Sidekickendpoint sidekickendpoint, CompetitionInput content) {
            super(sidekickendpoint, "POST", REST_PATH, content, CompetitionOutput.class);
            this.sidekickendpoint = sidekickendpoint;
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
        public Sidekickendpoint$InsertCompetitionV10 set(String parameterName, Object value) {
            // The return type is narrowed so that a chain of set calls keeps this class.
            return (Sidekickendpoint$InsertCompetitionV10) super.set(parameterName, value);
        }

    }

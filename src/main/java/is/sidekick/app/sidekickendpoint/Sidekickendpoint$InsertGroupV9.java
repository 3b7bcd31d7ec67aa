/*
 * Builds a POST request that sends a GroupMiniInput body to the groups path and parses the reply
 * as GroupMiniOutput. The constructor hands client, method, path, body and result class to the
 * base request and retains the client in a field. Every setter finishes in set, which returns this
 * class so chained calls keep it.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

    public class Sidekickendpoint$InsertGroupV9 extends SidekickendpointRequest<GroupMiniOutput> {

        /**
         * A fixed path without placeholders, so no id has to be checked or stored before sending.
         */
        private static final String REST_PATH = "groups";

        final Sidekickendpoint sidekickendpoint;

        protected Sidekickendpoint$InsertGroupV9(Sidekickendpoint sidekickendpoint, GroupMiniInput content) {
            super(sidekickendpoint, "POST", REST_PATH, content, GroupMiniOutput.class);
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
        public Sidekickendpoint$InsertGroupV9 set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertGroupV9) super.set(parameterName, value);
        }

    }

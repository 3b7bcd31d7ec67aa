/*
 * Endpoint request class typed to a MailingListOutput result. Its setters a, b and c hand every
 * parameter to set. set calls the base request's set and narrows the result to this class, so
 * fluent chains keep their type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.MailingListOutput;

    public class Sidekickendpoint$InsertMailingListAdmin extends SidekickendpointRequest<MailingListOutput> {

        protected Sidekickendpoint$InsertMailingListAdmin() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public AbstractGoogleClientRequest a(String parameterName, Object value) {
            // Going through set rather than super keeps the cast and any parameter handling in one
            // method.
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
        public Sidekickendpoint$InsertMailingListAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$InsertMailingListAdmin) super.set(parameterName, value);
        }

    }

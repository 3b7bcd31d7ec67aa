/*
 * Request class of the endpoint client typed to a BadgeTemplateOutput result. Its three
 * library-facing setters a, b and c delegate to set. set forwards to the base request and narrows
 * the returned type to this class, so chained parameter calls keep it.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.BadgeTemplateOutput;

    public class Sidekickendpoint$InsertBadgeTemplate extends SidekickendpointRequest<BadgeTemplateOutput> {

        protected Sidekickendpoint$InsertBadgeTemplate() {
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
        public Sidekickendpoint$InsertBadgeTemplate set(String parameterName, Object value) {
            // Changing how parameters are stored for this request only needs a change here, since
            // a, b and c all call this method.
            return (Sidekickendpoint$InsertBadgeTemplate) super.set(parameterName, value);
        }

    }

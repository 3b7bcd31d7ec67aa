package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMission;

    /**
     * Request whose response body is read as a CollectionResponseMission.
     */
    public class Sidekickendpoint$InitializeMissions extends SidekickendpointRequest<CollectionResponseMission> {

        protected Sidekickendpoint$InitializeMissions() {
            super(null, null, null, null, null);
        }

        // Parameter setters of the client library, narrowed to this request type.
        @Override
        public c_2 a(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public s c(String parameterName, Object value) {
            return set(parameterName, value);
        }

        @Override
        public Sidekickendpoint$InitializeMissions set(String parameterName, Object value) {
            // The cast assumes the inherited set returns this same object. It lets chained setter
            // calls keep this request type.
            return (Sidekickendpoint$InitializeMissions) super.set(parameterName, value);
        }

    }

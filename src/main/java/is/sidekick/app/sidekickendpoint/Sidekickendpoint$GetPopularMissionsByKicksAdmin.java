package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

    /**
     * Request typed to a BaseKpiOutput result. Like GetPopularMissionsAdmin, it takes partnerId,
     * periodStart and periodEnd.
     */
    public class Sidekickendpoint$GetPopularMissionsByKicksAdmin
        extends SidekickendpointRequest<BaseKpiOutput> {

        protected Sidekickendpoint$GetPopularMissionsByKicksAdmin() {
            super(null, null, null, null, null);
        }

        /**
         * The b, c, a and setParameter overrides all route to set, so each overload behaves the
         * same.
         */
        @Override
        public com.google.a.a.
        a.c.a.c_2 b
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public s c
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public com.google.a.a.a.c.c_2 a
        (String name, Object value) {
            return set(name, value);
        }

        @Override
        public SidekickendpointRequest setParameter
            (String parameterName, Object value) {
            return set(parameterName, value);
        }

        /**
         * The cast relies on super.setParameter returning this same object; a different type
         * throws ClassCastException.
         */
        public Sidekickendpoint$GetPopularMissionsByKicksAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetPopularMissionsByKicksAdmin) super.setParameter(parameterName, value);
        }

        @x
        private Long partnerId;

        @x
        private q periodEnd;

        @x
        private q periodStart;

    }

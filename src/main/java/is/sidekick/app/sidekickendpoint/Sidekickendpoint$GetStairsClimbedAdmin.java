package is.sidekick.app.sidekickendpoint;

import com.google.a.a.e.q;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.BaseKpiOutput;

    /**
     * Request typed to a BaseKpiOutput result for one partner, bounded by periodStart and
     * periodEnd.
     */
    public class Sidekickendpoint$GetStairsClimbedAdmin
        extends SidekickendpointRequest<BaseKpiOutput> {

        protected Sidekickendpoint$GetStairsClimbedAdmin() {
            super(null, null, null, null, null);
        }

        /**
         * Every setter override routes to set, so whichever overload is chained, this concrete
         * type comes back.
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
         * The cast holds only while super.setParameter returns this instance; otherwise
         * ClassCastException.
         */
        public Sidekickendpoint$GetStairsClimbedAdmin set(String parameterName, Object value) {
            return (Sidekickendpoint$GetStairsClimbedAdmin) super.setParameter(parameterName, value);
        }

        @x
        private Long partnerId;

        @x
        private q periodEnd;

        @x
        private q periodStart;

    }

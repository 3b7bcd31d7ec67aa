// Stand-in for Google Play services' com.google.android.gms.fitness.request.DataReadRequest: an aggregated read
// over a time range, in buckets of a fixed length.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    public final DataType aggregateType;
    public final long startMillis, endMillis, bucketMillis;

    DataReadRequest(Builder b) {
        aggregateType = b.aggregateType;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        bucketMillis = b.bucketMillis;
    }

    public static final class Builder {
        DataType aggregateType;
        long startMillis, endMillis, bucketMillis;

        /**
         * inputType is ignored and only the output type is kept, whereas Play services reads from
         * the input type.
         */
        public Builder aggregate(DataType inputType, DataType outputType) {
            aggregateType = outputType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * A missing or reversed time range is accepted here, whereas Play services' build rejects
         * it.
         */
        public DataReadRequest build() { return new DataReadRequest(this); }
    }
}

// Stand-in for Google Play services' com.google.android.gms.fitness.HistoryApi: reads the steps RecordingApi
// recorded, one bucket per slice of the asked range; a slice with no steps has an empty data set.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryApi {
    HistoryApi() {
    }

    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        for (long from = request.startMillis; from < request.endMillis; from += request.bucketMillis) {
            long to = Math.min(from + request.bucketMillis, request.endMillis);
            boolean last = to == request.endMillis; // the asked range ends with its end time
            int steps = 0;
            synchronized (RecordingApi.stepTimes) {
                for (long t : RecordingApi.stepTimes)
                    if (t >= from && (t < to || last && t == to))
                        steps++;
            }
            List<DataPoint> points = new ArrayList<>();
            if (steps > 0)
                points.add(new DataPoint(request.aggregateType, steps));
            buckets.add(new Bucket(Collections.singletonList(new DataSet(points))));
        }
        return new PendingResult<>(new DataReadResult(buckets));
    }
}

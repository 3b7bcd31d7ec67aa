// Stand-in for Google Play services' com.google.android.gms.fitness.result.DataReadResult.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

/**
 * Lacks the library's getDataSets.
 */
public final class DataReadResult implements Result {
    private final List<Bucket> buckets;

    public DataReadResult(List<Bucket> buckets) { this.buckets = buckets; }

    public List<Bucket> getBuckets() { return buckets; }
}

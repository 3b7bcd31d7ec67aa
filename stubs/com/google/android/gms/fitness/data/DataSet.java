// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataSet.
package com.google.android.gms.fitness.data;

import java.util.List;

/**
 * Lacks the library's getDataSource and getDataType.
 */
public final class DataSet {
    private final List<DataPoint> points;

    public DataSet(List<DataPoint> points) { this.points = points; }

    public List<DataPoint> getDataPoints() { return points; }
}

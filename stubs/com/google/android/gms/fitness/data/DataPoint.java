// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataPoint: one value per field of its type.
package com.google.android.gms.fitness.data;

public final class DataPoint {
    private final DataType type;
    private final int[] values;

    public DataPoint(DataType type, int... values) {
        this.type = type;
        this.values = values;
    }

    public DataType getDataType() { return type; }

    public Value getValue(Field field) { return new Value(values[type.getFields().indexOf(field)]); }
}

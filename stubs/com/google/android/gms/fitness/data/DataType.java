// Stand-in for Google Play services' com.google.android.gms.fitness.data.DataType: the step count type only.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType(Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    private final List<Field> fields;

    DataType(Field... fields) { this.fields = Arrays.asList(fields); }

    public List<Field> getFields() { return fields; }
}

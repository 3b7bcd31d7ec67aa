// Stand-in for Google Play services' com.google.android.gms.fitness.data.Field: a field of a data type.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field();

    Field() {
    }
}

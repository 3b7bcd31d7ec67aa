// Stand-in for Google Play services' com.google.android.gms.fitness.data.Value: an integer field value.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int value;

    Value(int value) { this.value = value; }

    public int asInt() { return value; }
}

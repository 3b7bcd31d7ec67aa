// Stand-in for Google Play services' com.google.android.gms.analytics.HitBuilders: builds hits as parameter maps,
// left empty since the stand-in's Tracker sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        public Map<String, String> build() { return new HashMap<>(); }
    }

    public static class ExceptionBuilder {
        public ExceptionBuilder setDescription(String description) { return this; }

        public ExceptionBuilder setFatal(boolean fatal) { return this; }

        public Map<String, String> build() { return new HashMap<>(); }
    }
}

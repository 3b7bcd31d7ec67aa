// Stand-in for Google Play services' com.google.android.gms.fitness.Fitness: the recording and history APIs.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public class Fitness {
    public static final Api RECORDING_API = new Api();
    public static final Api HISTORY_API = new Api();
    public static final RecordingApi RecordingApi = new RecordingApi();
    public static final HistoryApi HistoryApi = new HistoryApi();
}

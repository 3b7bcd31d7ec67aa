// Stand-in for Google Play services' com.google.android.gms.fitness.RecordingApi: a subscription records, in
// memory for the life of the process, the time of each step reported by Android's step detector sensor.
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public class RecordingApi {
    static final List<Long> stepTimes = new ArrayList<>();
    private SensorEventListener recorder;

    RecordingApi() {
    }

    /**
     * The data type is ignored: steps are recorded whatever type is asked for, whereas Play
     * services records the type given.
     */
    public synchronized PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        if (recorder == null) {
            recorder = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    synchronized (stepTimes) {
                        stepTimes.add(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            SensorManager sensors = (SensorManager) client.context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor detector = sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (detector != null)
                sensors.registerListener(recorder, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
        return new PendingResult<>(new Status(0));
    }
}

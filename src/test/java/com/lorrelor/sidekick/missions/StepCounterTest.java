/*
 * Exercises the step counter from the dashboard. A step-detector sensor is registered with
 * Robolectric's sensor manager before the screen opens. On the first open the screen starts the
 * source picker for a result. The test picks the first source and checks that its index is saved.
 * It then fires 150 detector events and hands the picker's result back to the main screen. Finally
 * it checks the shown and unclaimed counts and that claiming sends one score of 150 to the fake
 * backend.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.StepCounterActivity;
import com.lorrelor.sidekick.mission.ui.MissionResultsFragment;
import com.lorrelor.sidekick.mission.ui.StepCounterFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

/** The step counter (custom id 1212): pick Google Fit once, then claim the steps walked. */
public class StepCounterTest extends MissionScreens {

    @Test
    public void firstOpenPicksTheSourceThenStepsAreClaimed() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The device needs a step-detector sensor; the events sent below only reach listeners
        // registered with this sensor.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(detector);
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_move);
        tap(main, "Step counter");
        assertTrue(current(main) instanceof StepCounterFragment);

        // No source chosen yet: the picker opens; Google Fit subscribes to steps and hands the choice back
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The step counter starts the picker for a result, so the test must run it as its own
        // activity and feed its result back by hand at the receiveResult call.
        assertEquals(StepCounterActivity.class.getName(), picker.intent.getComponent().getClassName());
        StepCounterActivity chooser = Robolectric.buildActivity(StepCounterActivity.class, picker.intent).setup().get();
        ListView sources = find(chooser.getWindow().getDecorView(), ListView.class);
        // Lets the picker's list lay out, so that getChildAt(0) is a real row and not null.
        frames(50);
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        until(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The default of -1 tells "never saved" apart from the first source's index, 0.
        assertEquals(0, SidekickUtils.getDefaultPreferences(main).getInt(main.getString(R.string.sp_usr_step_counter), -1));

        // 150 steps walked, then the result reaches the step counter, which reads them
        for (int i = 0; i < 150; i++)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1f}).build());
        // Feeds the picker's own result intent back under the original request, as if the picker
        // had returned to the main screen.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        until(() -> ((TextView) main.findViewById(R.id.textview_steps)).getText().toString().equals("150"));
        assertEquals(main.getString(R.string.unclaimed_steps, 150), ((TextView) main.findViewById(R.id.textview_step_claim)).getText().toString());

        main.findViewById(R.id.button_claim).performClick();
        until(() -> current(main) instanceof MissionResultsFragment && serverScores().size() == 1);
        // The claim is sent as one score whose single value is the step count as a double.
        assertEquals(Arrays.asList(150.0), serverScores().get(0).values);
    }
}

package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrelor.sidekick.widgets.FloatingCircles;
import com.lorrelor.sidekick.widgets.ProgressCircle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The mission screens' widgets: the countdown ring, the unit pickers and the drifting circles. */
public class WidgetsTest extends MissionScreens {

    static <T extends View> T host(Activity activity, T view) {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(view, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(frame);
        frames(50);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    static ShadowLegacyCanvas draw(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) Shadow.<ShadowCanvas>extract(canvas);
    }

    /** After a countdown (a rest), a progress set on the ring (an audio mission's) is what it draws. */
    @Test
    public void ringDrawsTheProgressSetAfterACountdown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressCircle ring = host(activity, new ProgressCircle(activity));
        ring.setCircleWidth(10);
        ring.setTime(15_000);
        ring.startCountdown();
        frames(5_000);
        ring.setProgressAnimated(0.25f, Color.GREEN, false);
        ShadowLegacyCanvas canvas = draw(ring);
        // the track, then the progress arc from 12 o'clock
        assertEquals(90f, canvas.getDrawnArc(1).sweepAngle, 0.5f);
    }

    /** In a shown window the circles drift as time passes. */
    @Test
    public void circlesDriftInAShownWindow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingCircles circles = host(activity, new FloatingCircles(activity));
        showWindow(activity);
        String before = draw(circles).getDescription();
        frames(2_000);
        assertNotEquals(before, draw(circles).getDescription());
    }
}

/*
 * Shows a duration as four two-digit fields (days, hours, minutes and seconds) in an inflated
 * layout, either counting down or, when type is 2, counting up. A countdown runs on a
 * CountDownTimer. The timer writes the time left into remainingMillis and calls the listener on
 * each tick and at the end. Counting up stores a start time in remainingMillis and queues message
 * 2 on CountdownHandler. pause cancels whichever is running, and resume restarts from
 * remainingMillis. The type is read only when a timer starts, so setType has to come before
 * setTime.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

import java.util.Locale;

public class CountdownView extends LinearLayout {


    private TextView minutesView, hoursView, daysView, secondsView;
    private final CountdownHandler handler;
    private CountDownTimer timer;
    private boolean paused;
    /**
     * Total time spent paused, increased on each resume. Only the count-up reading in getTime
     * subtracts it.
     */
    private long pausedDuration;
    private long pauseStart;
    /**
     * For a countdown, the milliseconds left. For count-up, the start time that getTime subtracts
     * from elapsedRealtime.
     */
    long remainingMillis;
    boolean messageQueued;
    // 2 counts up from a start time via the handler, any other value counts down
    private int type = 1;
    OnCountdownFinishedListener finishedListener;

    public CountdownView(Context context) {
        this(context, null);

    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true the layout's views become children of this LinearLayout, which is
        // why the findViewById calls below can find them.
        inflater.inflate(R.layout.widget_countdown, this, true);
        daysView = (TextView) findViewById(R.id.textview_countdown_days);
        hoursView = (TextView) findViewById(R.id.textview_countdown_hours);
        minutesView = (TextView) findViewById(R.id.textview_countdown_minutes);
        secondsView = (TextView) findViewById(R.id.textview_countdown_seconds);
        handler = new CountdownHandler(this);

    }

    public void setOnCountdownFinishedListener(OnCountdownFinishedListener listener) {
        this.finishedListener = listener;
    }

    /**
     * pauseStart is taken only on the first call after a resume, so repeated calls don't restart
     * the pause measurement. Any timer or queued tick is then cancelled.
     */
    public void pause() {
        if (!paused) {
            paused = true;
            pauseStart = SystemClock.elapsedRealtime();
        }
        cancelTimer();
    }

    public void resume() {
        if (paused) {
            paused = false;
            // A resume without a prior pause adds nothing here, but the timer below is still
            // restarted.
            pausedDuration += SystemClock.elapsedRealtime() - pauseStart;
        }
        // For a countdown this restarts from the value the last onTick stored, so up to about one
        // 250 ms tick can be counted again.
        setTime(remainingMillis);
    }

    public long getTime() {
        if (type == 2) {
            // Elapsed time since the start, less paused time. For example, start 10000, now 70000
            // and paused 5000 give 55000 ms.
            return SystemClock.elapsedRealtime() - remainingMillis - pausedDuration;
        }
        // The timer restarts from the time left after a pause, so paused time is already out.
        return remainingMillis;
    }

    public void setTime(long duration) {
        startTimer(duration, true);
    }

    public void startTimer(long duration, boolean start) {
        // Negative durations become 0, so a countdown then finishes at once.
        if (duration < 0) {
            duration = 0;
        }
        remainingMillis = duration;

        // The display is refreshed before any timer starts, so the new value shows at once, even
        // when start is false.
        updateViews();
        if (type == 2) {
            if (start) {
                messageQueued = true;
                // Count-up queues a single message 2, one second later.
                handler.sendMessageDelayed(Message.obtain(handler, 2), 1000);
            }
        } else {
            if (start) {
                // The earlier timer is dropped first, so two CountDownTimers never write
                // remainingMillis at the same time.
                cancelTimer();
                // Ticking every 250 ms keeps the seconds field within about a quarter second of
                // each boundary.
                timer = new CountDownTimer(duration, 250) {
                    public void onTick(long millisUntilFinished) {
                        remainingMillis = millisUntilFinished;
                        if (finishedListener != null) {
                            finishedListener.onTick(millisUntilFinished);
                        }
                        updateViews();

                    }

                    public void onFinish() {
                        // Set to 0 here because the last onTick value can still be above zero.
                        remainingMillis = 0;
                        updateViews();
                        if (finishedListener != null) {
                            finishedListener.onCountdownFinished();
                        }
                    }
                }.start();
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Stops either mode: the CountDownTimer and any queued message 2. It does not set paused, so a
     * later resume adds no paused time.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(2);
    }

    void updateViews() {
        // Count-up shows the elapsed time from getTime and a countdown shows the time left, both
        // cut to whole seconds. For example, 90061000 ms is 90061 s: 1 day, (90061/3600)%24 = 1
        // hour, (90061/60)%60 = 1 minute and 90061%60 = 1 second, shown as 01 01 01 01.
        long displayedSeconds = remainingMillis;
        if (type == 2) {
            displayedSeconds = getTime();
        }
        displayedSeconds /= 1000;

        long calculatedDays = (displayedSeconds / (3600 * 24));
        long calculatedHours = (displayedSeconds / 3600) % 24;
        long calculatedMinutes = (displayedSeconds / 60) % 60;
        long calculatedSeconds = displayedSeconds % 60;

        // Locale.US keeps ASCII digits in any device locale. Since %02d only pads, a day count
        // above 99 prints more than two digits.
        daysView.setText(String.format(Locale.US, "%02d", calculatedDays));
        hoursView.setText(String.format(Locale.US, "%02d", calculatedHours));
        minutesView.setText(String.format(Locale.US, "%02d", calculatedMinutes));
        secondsView.setText(String.format(Locale.US, "%02d", calculatedSeconds));
    }

    /**
     * Both callbacks come only from the countdown's CountDownTimer, so count-up mode never calls
     * them here.
     */
    public interface OnCountdownFinishedListener {
        void onCountdownFinished();

        void onTick(long millisUntilFinished);
    }
}

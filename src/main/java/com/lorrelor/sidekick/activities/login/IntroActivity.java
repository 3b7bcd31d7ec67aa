/*
 * Startup screen that either forwards a logged-in user to MainActivity or shows an intro pager
 * over an auto-scrolling web view, with links to sign in and sign up. A stored minimum version
 * above this build shows an outdated dialog instead of any of that. Once layout gives the web view
 * a height, its width is derived, and that width sets the scroll step and each page's offset.
 * scrollRunnable moves the view back and forth every 17 ms and selects each pager page it passes,
 * while selecting a page animates the scroll to it. onStart also reads deep-link data into a
 * referral, and onResume or the deep-link callback finishes this activity once MainActivity was
 * launched.
 */
package com.lorrelor.sidekick.activities.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.events.ScoreEvent;
import com.lorrelor.sidekick.events.StepEvent;
import com.lorrelor.sidekick.feed2.ReferralStore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.services.VersionIntentService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.widgets.CirclePageIndicator;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.FeedbackManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class IntroActivity extends AppCompatActivity {
    ViewPager viewPager;
    WebView webView;
    Handler handler;

    int screenWidth;
    int contentWidth;
    /**
     * Page positions on a 4160-wide reference, scaled to contentWidth by getPageOffset;
     * scrollRunnable checks all five on each tick.
     */
    float[] pagePositions = new float[] { 320, 1200, 2080, 2960, 3840 };

    /**
     * Pixels moved per 17 ms tick; it stays 0 until the layout listener has run.
     */
    float scrollStep;
    /**
     * Current horizontal scroll position, changed both by scrollRunnable and by the page-change
     * animator.
     */
    float scrollX;

    boolean scrollingLeft;
    boolean needsUpdate;
    boolean resumed;
    /**
     * Set when a logged-in user is sent to MainActivity; onResume and the Branch callback then
     * finish this activity, and onPause skips stopping a handler that was never started.
     */
    boolean launchedMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any view is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        SidekickUtils.trackScreen(this, getString(R.string.ga_startup));

        // 66 is this build's version code
        needsUpdate = 66 < PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt(getString(R.string.sp_min_version), 0);

        // With no stored minimum, the default 0 never exceeds 66. When an update is needed no
        // layout is set, and onResume and onPause skip all pager and scroll work.
        if (needsUpdate) {
            SidekickUtils.showOutdatedDialog(this);
            return;
        }

        if (SessionManager.getInstance().isLoggedIn()) {
            launchedMain = true;

            // If they have signed in, go to the main menu activity
            Intent intent = new Intent(this, MainActivity.class);
            // Copies the launch intent's extras so MainActivity receives whatever this activity
            // was started with.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        else {
            setContentView(R.layout.activity_intro);

            // On Android 5.0 and above, color the status bar
            if (Build.VERSION.SDK_INT >= 21)
                getWindow().setStatusBarColor(SidekickUtils.darken(-1));

            screenWidth = SidekickUtils.getScreenWidth(SidekickApplication.getInstance());

            webView = (WebView) findViewById(R.id.webview_login);
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Early layout passes report height 0, so the listener waits for a real height
                    // and then removes itself, computing the widths once. For example, a height of
                    // 1000 gives contentWidth 6351 and scrollStep about 1.27.
                    if (webView.getHeight() != 0) {
                        if (Build.VERSION.SDK_INT >= 16)
                            webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Scrollable content width derived from the web view's height
                        contentWidth = (int) (webView.getHeight() * 6.3511453f);

                        // Distance scrolled per tick
                        scrollStep = contentWidth / 5000f;
                    }
                }
            });

            // Loads the bundled intro page; the transparent background lets the layout behind it
            // show through.
            webView.loadUrl("file:///android_asset/intro.html");
            webView.setBackgroundColor(0x00000000);

            viewPager = (ViewPager) findViewById(R.id.viewpager_login);
            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator_login);

            viewPager.setAdapter(new IntroPagerAdapter(this, getSupportFragmentManager()));

            indicator.setViewPager(viewPager);
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page animates scrollX from its current value to that page's
                    // offset over 130 ms at constant speed.
                    final float offsetX = getPageOffset(position);

                    ValueAnimator animator = ValueAnimator.ofFloat(scrollX, offsetX);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            scrollX = (float) animation.getAnimatedValue();
                        }
                    });
                    // Computed from scrollX before the animator changes it: true when the target
                    // lies to the left, so auto-scrolling continues in the direction just moved.
                    scrollingLeft = scrollX - offsetX > 0;

                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(130);
                    animator.start();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Allow users to interact with the viewpager via the webview
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch is passed to the pager and consumed, so swipes on the web view
                    // turn pages instead of scrolling the web view itself.
                    viewPager.dispatchTouchEvent(event);
                    return true;
                }
            });

            TextView textViewSignIn = (TextView) findViewById(R.id.textview_signin);
            TextView textViewSignUp = (TextView) findViewById(R.id.textview_signup);

            textViewSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IntroActivity.this, LogInActivity.class);
                    startActivity(intent);
                }
            });

            textViewSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IntroActivity.this, SignUpActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so onEventMainThread receives events only
        // while the activity is started.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // Passes the intent's data URI, which onNewIntent keeps current, so a new deep link is
        // read on the next start.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    // Copies every parameter as a string; a key whose value getString rejects is
                    // logged and skipped.
                    Iterator<String> iterator = referringParams.keys();
                    HashMap<String, String> map = new HashMap<>();

                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        try {
                            map.put(key, referringParams.getString(key));
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A StepEvent is posted only when saveReferral returns true.
                    if (ReferralStore.saveReferral(getApplicationContext(), map)) {
                        de.greenrobot.event.EventBus.getDefault().post(new StepEvent());
                    }

                    Log.i("Branch", "deep link data: " + referringParams.toString());
                }

                // Finishes here only if MainActivity was launched, onResume has already run and no
                // update is required; before onResume, onResume does the finishing.
                if (launchedMain && resumed && !needsUpdate)
                    finish();
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keep the latest intent for the deep link session in onStart
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;

        // Starts VersionIntentService on each resume unless an update is already required.
        if (!needsUpdate) {
            startService(new Intent(IntroActivity.this, VersionIntentService.class));

            // A logged-in start finishes here instead of scrolling, and isFinishing prevents a
            // second finish call.
            if (launchedMain && !needsUpdate) {
                if (!isFinishing())
                    finish();
            } else {
                // A new Handler is made on each resume, and onPause removes the runnable from it,
                // so only one scroll loop runs at a time.
                handler = new Handler();
                handler.post(scrollRunnable);

                String id = getString(R.string.hockey_id);
                // Crash reports are uploaded without asking, and the feedback manager registers
                // with the same id.
                CrashManager.register(this, id, new CrashManagerListener() {
                    @Override
                    public boolean shouldAutoUploadCrashes() {
                        return true;
                    }
                });
                FeedbackManager.register(this, id, null);
            }
        }
    }

    @Override
    protected void onPause() {
        // The null check covers the outdated-build path, where onResume never creates a handler;
        // logged-in starts never post the runnable.
        super.onPause();

        // Stop auto-scrolling while paused
        if (!launchedMain && handler != null)
            handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Event-bus handler delivered on the main thread; any ScoreEvent shows the outdated dialog.
     */
    public void onEventMainThread(ScoreEvent event) {
        SidekickUtils.showOutdatedDialog(this);
    }

    /**
     * Each tick moves scrollX one step, scrolls the web view there, syncs the pager and re-posts
     * itself 17 ms later until onPause removes it.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Direction flips only at 0 and at contentWidth minus screenWidth, so the view sweeps
            // back and forth between the two edges.
            if (scrollX <= 0)
                scrollingLeft = false;
            else if (scrollX >= contentWidth - screenWidth)
                scrollingLeft = true;

            scrollX += scrollingLeft ? -scrollStep : scrollStep;

            // Scroll the web view to the current position
            webView.scrollTo((int) scrollX, 0);

            for (int i = 0; i < pagePositions.length; i++) {
                float offsetX = getPageOffset(i);

                // A page counts as reached when scrollX is within two steps of its offset, so a
                // step that skips past the exact value still matches; with a step of 1.27 the
                // window is about ±2.54 pixels.
                if (scrollX >= offsetX - scrollStep * 2 && scrollX <= offsetX + scrollStep * 2) {
                    if (viewPager.getCurrentItem() != i)
                        viewPager.setCurrentItem(i);
                }
            }

            handler.postDelayed(scrollRunnable, 17);
        }
    };

    /**
     * Worked example with contentWidth 6351 and screenWidth 1080: page 0 gives 6351/4160×320 − 540
     * ≈ −51, clamped to 0; page 4 gives about 5322, clamped to 5271. screenWidth / 2 is integer
     * division, so an odd width drops half a pixel.
     */
    final float getPageOffset(int i) {
        // Scale the page position from the 4160 reference width to the content width,
        // minus half the screen width to center it
        float offset = ((contentWidth / 4160f) * pagePositions[i]) - screenWidth / 2;

        // Clamping keeps every offset inside the scrollable range, so the animator never targets a
        // position past either edge.
        if (offset < 0)
            offset = 0;
        else if (offset > contentWidth - screenWidth)
            offset = contentWidth - screenWidth;

        return offset;
    }
}

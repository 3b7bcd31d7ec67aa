/*
 * Shows a promoted mission as a round bubble. bindMission loads mission or playlist data into the
 * inflated child views and installs the click listener. onSizeChanged builds an arc path near the
 * top, and onDraw writes the happy-hour label along it. The click listener reads the navigator,
 * happyHourMission and mission fields that bindMission stores, so taps navigate only after a bind.
 * setTimeText only updates the timer text and needs no rebind.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Playlist;

import java.util.Collections;

public class HappyHourBubble extends FrameLayout {

    /**
     * bindMission sets these fields. mission is assigned only when the entry has no playlist;
     * otherwise the field keeps whatever an earlier bind stored.
     */
    HappyHourMission happyHourMission;
    MainScreenCallbacks navigator;
    Mission mission;
    private final TextView missionTextView;
    private final TextView multiplierTextView;
    private final ImageView iconView;
    private final TextView timerTextView;

    private Paint textPaint;
    private Path arcPath;
    private String bubbleText;


    /**
     * Chooses the destination in priority order. An attached playlist opens directly, and several
     * mission ids open a generated playlist. A single category 101, type 201 mission that the
     * current user already has scores for opens as a one-mission playlist. Any other single
     * mission opens its detail screen. Every branch passes the happy-hour id along.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (happyHourMission.getPlaylist() == null) {
                if (happyHourMission.getMissionIds().size() > 1) {
                    Playlist playlist = new Playlist();
                    // The generated combo playlist gets work duration 30, rest duration 7 and one
                    // round, with the mission ids in their given order.
                    playlist.setWorkDuration(30);
                    playlist.setRestDuration(7);
                    playlist.setRounds(1);
                    playlist.setMissionIds(happyHourMission.getMissionIds());
                    navigator.showFragment(PlaylistFragment.newInstance(playlist, happyHourMission.getId()));
                } else if (mission != null) {
                    if (mission.getCategoryId() == 101 && mission.getTypeId() == 201 &&
                            ScoreStore.queryScores(mission.getId(), SessionManager.getInstance().getCurrentUserId()).size() > 0) {
                        Playlist playlist = new Playlist();
                        playlist.setMissionIds(Collections.singletonList(mission.getId()));
                        playlist.setMissions(Collections.singletonList(mission));
                        navigator.showFragment(PlaylistFragment.newInstance(playlist, happyHourMission.getId()));
                    } else
                        navigator.showFragment(MissionDetailFragment.newInstance(mission.getId(), happyHourMission.getId()));
                }
            } else
                navigator.showFragment(PlaylistFragment.newInstance(happyHourMission.getPlaylist(), happyHourMission.getId()));
        }
    };

    public HappyHourBubble(Context context) {
        this(context, null);
    }

    public HappyHourBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HappyHourBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the arc label would never be painted.
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_happyhour_bubble, this, true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(SidekickApplication.getTypeface());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SidekickUtils.dpToPx(18, getContext()));

        arcPath = new Path();

        bubbleText = context.getString(R.string.happy_hour);

        missionTextView = (TextView) findViewById(R.id.textview_happyhour_mission);
        multiplierTextView = (TextView) findViewById(R.id.textview_happyhour_multiplier);
        iconView = (ImageView) findViewById(R.id.imageview_happyhour);
        timerTextView = (TextView) findViewById(R.id.textview_happyhour_timer);
    }


    public void setTimeText(String time) {
        timerTextView.setText(time);
    }

    public void bindMission(MainScreenCallbacks navigator, HappyHourMission happyHourMission) {
        this.navigator = navigator;
        this.happyHourMission = happyHourMission;
        int categoryId;
        String missionName;
        int drawableId = R.drawable.mission_workouts;
        if (happyHourMission.getPlaylist() == null) {
            // Requires at least one mission id, since get(0) on an empty list throws. For combos
            // only the first mission supplies the colour category.
            mission = MissionDao.getById(happyHourMission.getMissionIds().get(0));

            categoryId = mission.getCategoryId();

            // Combos show the combo string and keep the default workouts drawable.
            if (happyHourMission.getMissionIds().size() > 1)
                missionName = getContext().getString(R.string.combo);
            else {
                missionName = mission.getName();
                // Category 101 missions other than type 201 use the image name plus an _hh suffix,
                // so image name img resolves img_hh; all others use the plain image name.
                if (mission.getCategoryId() == 101 && mission.getTypeId() != 201) {
                    drawableId = SidekickUtils.getDrawableId(getContext(), String.format("%s_hh", mission.getImageName()));
                } else {
                    drawableId = SidekickUtils.getDrawableId(getContext(), mission.getImageName());
                }

            }

        } else {
            // A playlist always uses colour category 102 and shows the playlist name with the
            // default workouts drawable.
            categoryId = 102;
            missionName = happyHourMission.getPlaylist().getName();
        }

        textPaint.setColor(AppUtils.getPrimaryColor(getContext(), categoryId));
        iconView.setImageResource(drawableId);
        missionTextView.setText(missionName);
        multiplierTextView.setText(getMultiplierLabel(happyHourMission.getMultiplier()).toLowerCase());
        // The listener is attached only here, so an unbound bubble ignores taps.
        setOnClickListener(clickListener);
        // Repaints the arc label in the new category colour.
        invalidate();
    }

    /**
     * Maps null or 2 to the double string and 3 to the triple string. Any other value, such as
     * 1.5, gets the generic bonus string. The comparisons unbox the Double and compare
     * numerically.
     */
    private String getMultiplierLabel(Double multiplerValue) {
        int multiplier = R.string.bonus_kicks;
        if (multiplerValue == null || multiplerValue == 2)
            multiplier = R.string.double_kicks;
        else if (multiplerValue == 3)
            multiplier = R.string.triple_kicks;

        return getContext().getString(multiplier);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout the size can be zero; the old path is kept until a real size arrives.
        if (w != 0 && h != 0) {
            int maxDiameter = w;

            // edges is the inset of a square inscribed in a circle of diameter w. For w = 200,
            // sqrt(200²/2) ≈ 141.4, so edges = (200 − 141.4) / 2 ≈ 29. Growing the rectangle by 4
            // dp per side gives an arc radius of about 0.354 w plus the padding. The bottom uses
            // h, so a non-square size gives an oval.
            int edges = (int) ((w - Math.sqrt(Math.pow(maxDiameter, 2) / 2)) / 2);
            int padding = (int) SidekickUtils.dpToPx(4, getContext());
            RectF arcRect = new RectF(edges - padding, edges - padding, maxDiameter - edges + padding, h - edges + padding);

            arcPath.reset();
            // Android angles run clockwise from 3 o'clock, so 200° to 300° spans the upper part of
            // the oval, passing 270° at the top; centre alignment places the label at the arc's
            // midpoint.
            arcPath.addArc(arcRect, 200, 100);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor preview. At runtime the label follows arcPath, which stays
        // empty until onSizeChanged has run with a non-zero size.
        if (!isInEditMode()) canvas.drawTextOnPath(bubbleText, arcPath, 0, 0, textPaint);
    }


    /**
     * Drops the reference to the callbacks object; a later bindMission sets it again.
     */
    public void clearNavigator() {
        navigator = null;
    }
}

/*
 * Adapter that lays out sectioned missions as a flat list of rows: each section gives one header
 * row followed by rows of up to three missions. setSections supplies the data, and
 * loadCompletedMissions fetches the session user's completed mission ids from ScoreStore. The
 * personality unlock level is re-read from default preferences on every refresh. getCount,
 * getItemViewType and getItem walk the sections in insertion order with the same row arithmetic.
 * getView binds each row's cells from getItem's result, marking completed, dimmed and locked
 * missions and routing taps to the MissionClickListener.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.squareup.picasso.Picasso;

import is.sidekick.app.sidekickendpoint.model.Mission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MissionGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Maps each section title to its missions; insertion order fixes the order of headers and
     * rows.
     */
    private LinkedHashMap<String, ArrayList<Mission>> sections;
    /**
     * True when a completed mission has type id 202; together with category 102 it dims
     * uncompleted missions in getView.
     */
    private boolean hasSpecialMission;

    /**
     * Ids of missions the current user has completed, used for the completed marker and the
     * dimming rule.
     */
    private HashSet<Long> completedIds;

    /**
     * Unlock level from preferences; the constructor replaces the -1 start value, using 0 when the
     * preference is absent.
     */
    private int personalityUnlock = -1;

    /**
     * Receives taps on open cells; getView's click handlers call it without a null check, so it
     * must be set before the user can tap.
     */
    MissionClickListener listener;

    /**
     * Builds the inflater from a theme wrapper so row layouts pick up the style for themeId, then
     * loads completed missions and the unlock level.
     */
    public MissionGridAdapter(Context context, int themeId) {
        super();
        this.context = context;

        ContextThemeWrapper themedContext =
                new ContextThemeWrapper(context,
                        AppUtils.getThemeStyle(themeId));

        LayoutInflater localInflater =
                (LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);

        // clone the inflater using the ContextThemeWrapper
        inflater = localInflater.cloneInContext(themedContext);

        sections = new LinkedHashMap<>();

        loadCompletedMissions();

        personalityUnlock = SidekickUtils.getDefaultPreferences(context)
                .getInt(context.getString(R.string.sp_usr_personality_unlock), 0);
    }

    public void setListener(MissionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Re-reads the unlock level before each refresh so locked personality missions follow the
     * latest preference value.
     */
    @Override
    public void notifyDataSetChanged() {
        personalityUnlock = SidekickUtils.getDefaultPreferences(context)
                .getInt(context.getString(R.string.sp_usr_personality_unlock), 0);
        super.notifyDataSetChanged();
    }

    /**
     * Keeps the given map itself, not a copy, and removes from it entries whose list is null or
     * empty, so the caller's map changes too.
     */
    public void setSections(LinkedHashMap<String, ArrayList<Mission>> sections) {
        this.sections = sections;

        //adjustment for activity category that has no activities
        Iterator iterator = this.sections.entrySet().iterator();
        // Every kept section must hold at least one mission. getCount counts one row even for an
        // empty list, because (0 - 1) / 3 + 1 is 1 in integer division, and getView reads the
        // first mission of each row.
        while (iterator.hasNext()) {
            Map.Entry kv = (Map.Entry) iterator.next();
            ArrayList<Mission> missions = (ArrayList<Mission>) kv.getValue();
            if (missions == null || missions.size() == 0) iterator.remove();
        }

        notifyDataSetChanged();
    }

    /**
     * Refreshes the completed ids for the session user and rescans them for a mission of type 202,
     * stopping at the first match, then redraws.
     */
    public void loadCompletedMissions() {

        //load completed missions id to be set as flag on the grid's icon
        completedIds = ScoreStore.getMissionIds(
                SessionManager.getInstance().getCurrentUserId());

        //Check special mission
        hasSpecialMission = false;
        for (Long id : completedIds) {
            Mission mission = MissionDao.getById(id);
            if (mission.getTypeId().intValue() == 202) {
                hasSpecialMission = true;
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * One header per section plus ceil(size / 3) mission rows. For example, sections of 4 and 7
     * missions give 2 headers + 2 + 3 rows = 7.
     */
    @Override
    public int getCount() {
        int count = sections.keySet().size();
        for (String k : sections.keySet()) {
            count += (sections.get(k).size() - 1) / 3 + 1;
        }
        return count;
    }

    /**
     * Returns the section title at a header position, a list of one to three missions at a row
     * position, or null past the end. index walks the rows, and animIndex is the first position
     * after the current section.
     */
    @Override
    public Object getItem(int position) {
        int index = 0;
        for (String k : sections.keySet()) {
            if (index == position) return k;

            index++;
            ArrayList<Mission> missions = sections.get(k);
            int size = missions.size();
            if (missions.size() == 0) continue;

            int animIndex = index + (size - 1) / 3 + 1;
            // a section ending in a single mission shows its last two rows as 2 + 2
            boolean isLastAnimated = (size % 3 == 1 && size > 3);
            // The position lies in a later section, so all of this section's rows are skipped.
            if (animIndex <= position) {
                index = animIndex;
                continue;
            }

            int missionStart = (position - index) * 3;

            // Example with 4 missions and the header at 0: animIndex is 3. Position 1 takes
            // missions 0 and 1, with the count forced to 2 below. Position 2 starts at 3, is
            // shifted back to 2, and takes missions 2 and 3. With 7 missions the rows hold 3, 2
            // and 2.
            if (animIndex - position == 1 && isLastAnimated) {
                //one missing
                missionStart -= 1;
            }

            int missionCount = size - missionStart > 3 ? 3 : size - missionStart;

            if (animIndex - position == 2 && isLastAnimated) {
                missionCount = 2;
            }

            ArrayList<Mission> missionList = new ArrayList<>();

            for (int i = missionStart; i < missionStart + missionCount; i++) {
                missionList.add(missions.get(i));
            }

            return missionList;
        }

        return null;
    }

    /**
     * Headers and mission rows use different layouts, so the recycled view pool is split by type
     * and getView gets back a convertView of the matching type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns 0 at each section's header position and 1 elsewhere, stepping over header plus
     * mission rows exactly as getCount counts them.
     */
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        for (String k : sections.keySet()) {
            if (position == index) return 0;
            index++;
            index += (sections.get(k).size() - 1) / 3 + 1;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates and builds a holder only for new row views; recycled row views reuse the holder
     * stored in their tag, and headers look up their text view on each call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        MissionRowHolder holder = null;
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.item_mission_row_header, parent, false);
            } else {
                holder = new MissionRowHolder();
                convertView = inflater.inflate(R.layout.item_mission_row, parent, false);
                holder.item1Layout = (LinearLayout) convertView.findViewById(R.id.linearlayout_mission_item1);
                holder.item2Layout = (LinearLayout) convertView.findViewById(R.id.linearlayout_mission_item2);
                holder.item3Layout = (LinearLayout) convertView.findViewById(R.id.linearlayout_mission_item3);
                holder.image1 = (ImageView) convertView.findViewById(R.id.imageview_mission_item1);
                holder.image2 = (ImageView) convertView.findViewById(R.id.imageview_mission_item2);
                holder.image3 = (ImageView) convertView.findViewById(R.id.imageview_mission_item3);
                holder.active1Text = (TextView) convertView.findViewById(R.id.textview_mission_active1);
                holder.active2Text = (TextView) convertView.findViewById(R.id.textview_mission_active2);
                holder.active3Text = (TextView) convertView.findViewById(R.id.textview_mission_active3);
                holder.name1Text = (TextView) convertView.findViewById(R.id.textview_mission_item1);
                holder.name2Text = (TextView) convertView.findViewById(R.id.textview_mission_item2);
                holder.name3Text = (TextView) convertView.findViewById(R.id.textview_mission_item3);
                convertView.setTag(holder);
            }
        }

        if (type == 0) {
            TextView headerText = (TextView) convertView.findViewById(R.id.textview_mission_list_header);
            headerText.setText((String) getItem(position));

        } else {
            // Cell state is rewritten on each bind because a recycled view may still show another
            // row's missions.
            holder = (MissionRowHolder) convertView.getTag();
            final ArrayList<Mission> missions = (ArrayList<Mission>) getItem(position);

            int count = missions.size();

            // Only the second and third cells are shown or hidden here; the first cell's
            // visibility is not changed.
            switch(count) {
                case 1:
                    holder.item2Layout.setVisibility(View.GONE);
                    holder.item3Layout.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.item2Layout.setVisibility(View.VISIBLE);
                    holder.item3Layout.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.item2Layout.setVisibility(View.VISIBLE);
                    holder.item3Layout.setVisibility(View.VISIBLE);
                    break;
            }

            final Mission mission1 = missions.get(0);
            Picasso picasso = Picasso.with(context);

            // A mission with id 5 is locked when its custom id exceeds the unlock level plus one.
            // With an unlock level of 0, custom id 1 stays open and custom id 2 is locked.
            boolean disabled1 =
                    mission1.getId().longValue() == 5l &&
                    mission1.getCustomId() != null &&
                    mission1.getCustomId().intValue() > personalityUnlock + 1;

            holder.name1Text.setText(mission1.getName());

            int imageId1 = SidekickUtils.getDrawableId(context,
                    mission1.getImageName() + (disabled1 ? "_disabled" : ""));
            // A result of 0 means no drawable matched the name. The pending Picasso request is
            // cancelled and the image cleared so the cell does not keep a previous mission's
            // picture.
            if (imageId1 != 0) {
                picasso.load(imageId1).into(holder.image1);
            } else {
                picasso.cancelRequest(holder.image1);
                holder.image1.setImageDrawable(null);
            }
            holder.active1Text.setBackgroundResource(
                    AppUtils.getActiveBackground(mission1.getCategoryId()));

            holder.active1Text.setVisibility(
                    mission1.getId() != null && completedIds.contains(mission1.getId()) ? View.VISIBLE : View.GONE);

            // Dims an uncompleted mission of category 102 to 0.2, but only after the user has
            // completed a mission of type 202.
            holder.item1Layout.setAlpha(
                    !completedIds.isEmpty() && !completedIds.contains(mission1.getId()) && hasSpecialMission && mission1.getCategoryId() == 102 ? 0.2f : 1.0f);

            // Locked cells get no new listener and are marked not clickable; open cells forward
            // the tap with this row's mission.
            if (disabled1) {
                holder.item1Layout.setClickable(false);
            } else {
                holder.item1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMissionClick(mission1);
                    }
                });
            }

            // Rows with one mission stop here; the hidden cells keep whatever they showed before.
            if (count < 2) return convertView;

            final Mission mission2 = missions.get(1);

            boolean disabled2 =
                    mission2.getId().longValue() == 5l &&
                    mission2.getCustomId() != null &&
                    mission2.getCustomId().intValue() > personalityUnlock + 1;

            holder.name2Text.setText(mission2.getName());

            int imageId2 = SidekickUtils.getDrawableId(context,
                    mission2.getImageName() + (disabled2 ? "_disabled" : ""));
            if (imageId2 != 0) {
                picasso.load(imageId2).into(holder.image2);
            } else {
                picasso.cancelRequest(holder.image2);
                holder.image2.setImageDrawable(null);
            }
            holder.active2Text.setBackgroundResource(
                    AppUtils.getActiveBackground(mission2.getCategoryId()));

            holder.active2Text.setVisibility(
                    mission2.getId() != null && completedIds.contains(mission2.getId()) ? View.VISIBLE : View.GONE);

            holder.item2Layout.setAlpha(
                    !completedIds.isEmpty() && !completedIds.contains(mission2.getId()) && hasSpecialMission && mission2.getCategoryId() == 102 ? 0.2f : 1.0f);

            if (disabled2) {
                holder.item2Layout.setClickable(false);
            } else {
                holder.item2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMissionClick(mission2);
                    }
                });
            }

            if (count < 3) return convertView;

            final Mission mission3 = missions.get(2);

            boolean disabled3 =
                    mission3.getId().longValue() == 5l &&
                    mission3.getCustomId() != null &&
                    mission3.getCustomId().intValue() > personalityUnlock + 1;

            holder.name3Text.setText(mission3.getName());

            int imageId3 = SidekickUtils.getDrawableId(context,
                    mission3.getImageName() + (disabled3 ? "_disabled" : ""));
            if (imageId3 != 0) {
                picasso.load(imageId3).into(holder.image3);
            } else {
                picasso.cancelRequest(holder.image3);
                holder.image3.setImageDrawable(null);
            }
            holder.active3Text.setBackgroundResource(
                    AppUtils.getActiveBackground(mission3.getCategoryId()));

            holder.active3Text.setVisibility(
                    mission3.getId() != null && completedIds.contains(mission3.getId()) ? View.VISIBLE : View.GONE);

            holder.item3Layout.setAlpha(
                    !completedIds.isEmpty() && !completedIds.contains(mission3.getId()) && hasSpecialMission && mission3.getCategoryId() == 102 ? 0.2f : 1.0f);

            if (disabled3) {
                holder.item3Layout.setClickable(false);
            } else {
                holder.item3Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMissionClick(mission3);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Every position reports disabled, so the grid itself neither selects nor clicks rows; taps
     * reach listener only through the cell listeners set in getView.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}

/*
 * Logs two food missions through the screens, then opens the profile's completed missions from the
 * drawer and deletes one with a long press. It then checks that both the server and the list drop
 * to one.
 */
package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.profile.CompletedMissionsFragment;
import com.lorrelor.sidekick.profile.ProfileFragment;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

/** The completed missions of the profile, with delete. */
public class CompletedMissionsTest extends MissionScreens {

    /**
     * Logs one mission from the food list with its default entries. Once the server has a score
     * and the results bubble is visible, Done returns home.
     */
    static void log(MainActivity main, String mission) throws Exception {
        openCategory(main, R.id.button_dashboard_food);
        tap(main, mission);
        tap(main, main.getString(R.string.save));
        until(() -> serverScores().size() > 0 && main.findViewById(R.id.textview_results_bubble).isShown());
        menu(main, R.id.menu_done);
    }

    @Test
    public void completedMissionsAreListedAndDeleted() throws Exception {
        MainActivity main = home();
        log(main, "Drink water");
        log(main, "Eat vegetables");
        until(() -> serverScores().size() == 2);

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerlayout);
        // The drawer opens and closes without animation, so the profile row can be clicked at
        // once.
        drawer.openDrawer(Gravity.LEFT, false);
        idle();
        main.findViewById(R.id.linearlayout_profile).performClick();
        drawer.closeDrawer(Gravity.LEFT, false);
        until(() -> current(main) instanceof ProfileFragment);
        main.findViewById(R.id.linearlayout_profile_completed).performClick();
        until(() -> current(main) instanceof CompletedMissionsFragment);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_generic);
        until(() -> list.getChildCount() == 2);

        // The long press starts selection mode. After delete the check uses the adapter's item
        // count, not the child count used above.
        list.getChildAt(0).performLongClick();
        shown(main, "1"); // one selected, in the action bar
        tap(main, main.getString(R.string.delete));
        until(() -> serverScores().size() == 1 && list.getAdapter().getItemCount() == 1);
    }
}

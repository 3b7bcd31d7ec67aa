package com.lorrelor.sidekick.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.mission.ui.MissionDetailFragment;
import com.lorrelor.sidekick.mission.ui.MissionListFragment;
import com.lorrelor.sidekick.smartfren.R;

import org.junit.Test;

public class MissionListTest extends MissionScreens {

    @Test
    public void foodCategoryListsCatalogueMissions() throws Exception {
        MainActivity main = home();
        openCategory(main, R.id.button_dashboard_food);
        assertTrue(current(main) instanceof MissionListFragment);
        shown(main, "Drink water");
        tap(main, "No added sugar");
        assertTrue(String.valueOf(current(main)), current(main) instanceof MissionDetailFragment);
    }
}

/*
 * Drawer toggle that links drawer events to its BaseNavigationActivity. Opening ends any action
 * mode, reloads the menu fragment and records a menu screen view. Closing calls handlePendingMenu,
 * which applies a choice stored by setMenuResId and unlocks the drawer.
 */
package com.lorrelor.sidekick.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.smartfren.R;

class NavigationDrawerToggle extends ActionBarDrawerToggle {

    final BaseNavigationActivity activity;

    /**
     * Both activity arguments are the same object when built in BaseNavigationActivity.onCreate.
     */
    NavigationDrawerToggle(BaseNavigationActivity activity, Activity actvity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(actvity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (activity.actionMode != null) activity.actionMode.finish();
        activity.getMenuFragment().loadMenu();
        SidekickUtils.trackScreen(activity, activity.getString(R.string.ga_menu));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.handlePendingMenu();
    }
}

/*
 * Operations a host screen offers to what it displays: menu items with listeners, title, position,
 * scale, enabled and drawer-lock state, launching intents, swapping fragments and opening the
 * challenge tab for an invite.
 */
package com.lorrelor.sidekick.callbacks;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorrelor.sidekick.models.notification.PushChallengeInvite;

public interface MainScreenCallbacks {
    boolean addMenuItem(int menuResId, String title, OnMenuItemListener menuItemListener);

    void setMenuResId(int menuResId);

    void setScreenTitle(String title);

    void setPosition(int position);

    void startActivityIntent(Intent intent);

    void showFragment(Fragment fragment);

    void setScale(float percentage);

    void setEnabled(boolean enable);

    void setDrawerLocked(boolean locked);

    void goToChallengeTabAndOpen(PushChallengeInvite invite);
}

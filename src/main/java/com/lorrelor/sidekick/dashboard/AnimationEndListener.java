/*
 * Runs once the happy hour bubble's tap animation ends and opens what the bubble stands for. It
 * reads the fragment and mission captured by the HappyHourClickListener that created it. A happy
 * hour with its own playlist opens that playlist. One with several mission ids but no playlist
 * opens a playlist put together here from those ids, and one with a single id opens that mission
 * through MissionNavigator.
 */
package com.lorrelor.sidekick.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lorrelor.sidekick.mission.ui.PlaylistFragment;
import com.lorrelor.sidekick.feed2.MissionNavigator;

import is.sidekick.app.sidekickendpoint.model.Playlist;

/**
 * Listener for the animation end to open up the mission
 */
class AnimationEndListener extends AnimatorListenerAdapter {
    final HappyHourClickListener clickListener;

    AnimationEndListener(HappyHourClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        HappyHourFragment fragment = clickListener.fragment;
        // A page taken away while it flew (the pager was rebuilt) opens nothing
        if (!fragment.isAdded()) return;
        // With no playlist and exactly one mission id, the mission comes from the click listener,
        // and if that is null nothing opens.
        if (fragment.happyHourMission.getPlaylist() == null) {
            if (fragment.happyHourMission.getMissionIds().size() > 1) {
                // The assembled playlist gets fixed values of work 30, rest 7 and one round, over
                // all of the happy hour's mission ids.
                Playlist playlist = new Playlist();
                playlist.setWorkDuration(30);
                playlist.setRestDuration(7);
                playlist.setRounds(1);
                playlist.setMissionIds(fragment.happyHourMission.getMissionIds());

                fragment.listener.showFragment(
                        PlaylistFragment.newInstance(playlist, fragment.happyHourMission.getId()));
            } else if (clickListener.mission != null) {
                // Going to a mission.
                MissionNavigator.openMission(fragment.getActivity(), null, clickListener.mission, fragment.listener,
                        fragment.happyHourMission.getId());
            }
        } else {
            fragment.listener.showFragment(PlaylistFragment.newInstance(fragment.happyHourMission.getPlaylist(),
                    fragment.happyHourMission.getId()));
        }
    }
}

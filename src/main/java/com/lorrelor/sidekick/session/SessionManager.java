/*
 * Keeps the signed-in user. loadSession restores the user from default shared preferences, and
 * setCurrentUser and logout change it, saving to storage when asked. The user lives in a static
 * field read by getCurrentUser, isLoggedIn and getCurrentUserId. The Context saved by loadSession
 * is what edit and the saving branch of setCurrentUser use, so loadSession must run before them.
 * Logging out also tears down per-user state: cancelled notifications, the tracking service
 * connection, stored mission scores and the cache.
 */
package com.lorrelor.sidekick.session;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.PauseEvent;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.receivers.NotificationReceiver;
import com.lorrelor.sidekick.services.ServiceClient;
import com.lorrelor.sidekick.services.TrackingService;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.AuthToken;
import is.sidekick.app.sidekickendpoint.model.User;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;

import java.util.Comparator;

public class SessionManager {
    private static volatile SessionManager instance;
    /**
     * Set only by loadSession and null until then.
     */
    private Context context;

    /**
     * Static, so every reader sees the same user. Only setCurrentUser assigns it.
     */
    private static UserOutput currentUser;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null)
                    instance = new SessionManager();
            }
        }
        return instance;
    }

    protected SessionManager() {}

    public void loadSession(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A User stored under sp_user is converted field by field into a UserOutput and written
        // under sp_user_output, and the sp_user key is removed, so the conversion runs once per
        // stored value.
        if(sharedPreferences.contains(context.getString(R.string.sp_user))) {
            User user = SidekickUtils.fromJson(sharedPreferences.getString(context.getString(R.string.sp_user), null), User.class);
            if(user != null) {
                UserOutput output = new UserOutput();
                output.setExternalType(user.getExternalType());
                output.setExternalId(user.getExternalId());
                output.setImageId(user.getImageId());
                output.setBirthDate(user.getBirthDate());
                output.setCreatedDate(user.getCreatedDate());
                output.setDisplayName(user.getDisplayName());
                output.setEmail(user.getEmail());
                output.setGender(user.getGender());
                output.setId(user.getId());

                // The image link is rebuilt rather than copied, sized to the big_item_height
                // dimension in pixels.
                output.setImageHref(AppUtils.getProfileImageUrl(user.getImageId(), user.getExternalType(), user.getExternalId(),
                        context.getResources().getDimensionPixelSize(R.dimen.big_item_height)));
                output.setLocale(user.getLocale());
                output.setName(user.getName());
                output.setNick(user.getNick());
                output.setPartnerIds(user.getPartnerIds());
                output.setPrivileges(user.getPrivileges());
                output.setTimezoneOffset(user.getTimezoneOffset());

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(this.context.getString(R.string.sp_user_output),
                        SidekickUtils.toJson(output));
                editor.remove(this.context.getString(R.string.sp_user));
                editor.apply();
            }
        }

        // apply updates the in-memory preferences at once, so a value just converted above is
        // already visible here. save is false because the value came from storage.
        if(sharedPreferences.contains(context.getString(R.string.sp_user_output))) {
            UserOutput user = SidekickUtils.fromJson(sharedPreferences.getString(
                    context.getString(R.string.sp_user_output), null), UserOutput.class);
            if(user != null)
                setCurrentUser(user, false);
        }


    }

    public UserOutput getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedIn() {
        return (currentUser != null);
    }

    /**
     * An editor of the signed-in user's preferences (SidekickUtils.getDefaultPreferences).
     */
    public SharedPreferences.Editor edit() {
        return SidekickUtils.getDefaultPreferences(context).edit();
    }

    public void logout() {
        EventBus.getDefault().post(new PauseEvent());
        SidekickApi.getInstance().setAuthToken((AuthToken) null);
        setCurrentUser(null, true);
    }

    /**
     * With save false only the field changes. currentUser is assigned last, so inside the null
     * branch getCurrentUserId still returns the outgoing user's id.
     */
    public synchronized void setCurrentUser(UserOutput user, boolean save) {
        if(save) {
            SharedPreferences.Editor sharedPreferencesEditor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();

            if(user == null) {
                // For each of the outgoing user's local scores, cancels the notification for a
                // start second computed as startDate in milliseconds plus the first score value
                // times 1000, divided by 1000. For startDate 1,000,000 and a value of 30 that is
                // (1,000,000 + 30,000) / 1000 = 1030.
                for (LocalScore localScore : ScoreStore.queryScores(null, getCurrentUserId())) {
                    int startTime = (int) ((localScore.getStartDate() + (localScore.getScore().getValue().get(0).longValue() * 1000L)) / 1000L);
                    NotificationReceiver.cancelNotification(context, startTime);
                }

                if(TrackingService.isRunning()) {
                    new ServiceClient(context, TrackingService.class, new Handler()).disconnect();
                }
                // Mission scores and the whole cache directory, including every user's cached
                // files, go before the stored user entry is removed.
                ScoreStore.removeMissionScores();
                AppUtils.clearCache(context);

                sharedPreferencesEditor.remove(context.getString(R.string.sp_user_output));
                sharedPreferencesEditor.apply();
            } else {
                sharedPreferencesEditor.putString(context.getString(R.string.sp_user_output),
                        SidekickUtils.toJson(user)).apply();
            }
        }
        currentUser = user;
    }

    public long getCurrentUserId() {
        // Returns -1 when nobody is signed in.
        return (currentUser != null) ? currentUser.getId() : -1;
    }

    /**
     * Copies identity and image fields into a new object. A null user throws NullPointerException.
     */
    public static UserMiniOutput toUserMini(UserOutput user) {
        UserMiniOutput userMini = new UserMiniOutput();
        userMini.setDisplayName(user.getDisplayName());
        userMini.setFullName(user.getName());
        userMini.setImageHref(user.getImageHref());
        userMini.setImageId(user.getImageId());
        userMini.setUserId(user.getId());
        userMini.setExternalId(user.getExternalId());
        userMini.setExternalType(user.getExternalType());
        return userMini;
    }

    /**
     * The comparator holds no fields, so this one instance can be reused by any sort.
     */
    public static Comparator<UserMiniOutput> userMiniComparator = new UserMiniComparator();
}

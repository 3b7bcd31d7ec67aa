/*
 * Static helpers used across the app. They map category codes to colours, names, drawables and
 * themes, build user image links, count per-user mission favourites in preferences, and place
 * cached files under a per-user folder. Codes 101 to 104 select the food, move, zen and medical or
 * clinic resources, while 1 and 2 are covered by only some lookups. Unknown codes give black,
 * null, 0 or the app theme depending on the method. Cache paths depend on SessionManager's current
 * user id, and clearCache removes the whole cache directory.
 */
package com.lorrelor.sidekick.util;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lorrelor.sidekick.events.ScoreEvent;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.VersionInfo;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * A null id gives null. Only the protocol and authority (host and port) of the server URL are
     * kept, so any path on it is dropped. The setting sidekick.imageServer replaces the server URL.
     */
    public static String buildImageUrl(Long imageId) {
        String imageUrl = null;
        if (imageId != null) {
            try {
                URL serverUrl = new URL(System.getProperty("sidekick.imageServer", "https://api.example"));
                imageUrl = String.format(Locale.US, "%s://%s/image?imageId=%d",
                        serverUrl.getProtocol(), serverUrl.getAuthority(), imageId);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return imageUrl;
    }

    public static String getProfileImageUrl(Long imageId, Integer authMethod,
                                            String userName, int size) {
        String imageUrl = buildImageUrl(imageId);

        // The Facebook picture link is a fallback used only when no image id produced a link. With
        // a null or other authMethod, the result stays null. For user name abc and size 96 it
        // requests a 96 by 96 square.
        if (imageUrl == null && authMethod != null && userName != null) {
            switch (authMethod) {
                // Facebook login
                case 1:
                    imageUrl = String.format(Locale.US,
                            "http://graph.facebook.com/%s/picture?type=square&width=%d&height=%d",
                            userName, size, size);
                    break;
            }
        }
        return imageUrl;
    }

    /**
     * Codes 101 to 104 and 2 have a primary colour. Any other code gives Color.BLACK rather than
     * failing.
     */
    public static int getPrimaryColor(Context context, int category) {
        int resId = -1;

        switch (category) {
            case 101:
                resId = R.color.food_primary;
                break;
            case 102:
                resId = R.color.move_primary;
                break;
            case 103:
                resId = R.color.zen_primary;
                break;
            case 104:
                resId = R.color.medical_primary;
                break;
            case 2:
                resId = R.color.other_primary;
                break;
        }

        return (resId != -1) ? ContextCompat.getColor(context, resId) : Color.BLACK;
    }

    /**
     * Unlike getPrimaryColor, code 2 has no secondary colour here and falls back to black.
     */
    public static int getSecondaryColor(Context context, int category) {
        int resId = -1;

        switch (category) {
            case 101:
                resId = R.color.food_secondary;
                break;
            case 102:
                resId = R.color.move_secondary;
                break;
            case 103:
                resId = R.color.zen_secondary;
                break;
            case 104:
                resId = R.color.medical_secondary;
                break;
        }

        return (resId != -1) ? ContextCompat.getColor(context, resId) : Color.BLACK;
    }

    /**
     * The switch unboxes the Integer, so a null category throws NullPointerException. Codes
     * outside 101 to 104 return null.
     */
    public static String getCategoryName(Context context, Integer categoryId) {
        String categoryName = null;
        int resId = 0;

        switch (categoryId) {
            case 101:
                resId = R.string.food;
                break;
            case 102:
                resId = R.string.move;
                break;
            case 103:
                resId = R.string.zen;
                break;
            case 104:
                resId = R.string.the_clinic;
                break;
        }

        if (resId != 0)
            categoryName = context.getString(resId);

        return categoryName;
    }

    /**
     * Favourites are a JSON object mapping mission id strings to counts. The first call for
     * mission 5 stores {"5":1} and the next stores {"5":2}. A JSON error skips the write, leaving
     * the stored value unchanged.
     */
    public static void incrementFavorite(Context context, long missionId) {
        JSONObject favorites = getFavorites(context);
        String key = String.valueOf(missionId);
        try {
            if (favorites.has(key)) {
                int value = favorites.getInt(key);
                favorites.put(key, value + 1);
            } else {
                favorites.put(key, 1);
            }

            SidekickUtils.getDefaultPreferences(context)
                    .edit().putString(context.getString(R.string.sp_usr_mission_favorites),
                    favorites.toString()).apply();
        } catch (JSONException e) {
        }
    }

    public static JSONObject getFavorites(Context context) {
        SharedPreferences sharedPreferences = SidekickUtils.getDefaultPreferences(context);
        // A missing key and text that is not a JSON object both give an empty object, so callers
        // never receive null.
        if (sharedPreferences.contains(context.getString(R.string.sp_usr_mission_favorites))) {
            String value = sharedPreferences.getString(context.getString(R.string.sp_usr_mission_favorites), null);
            try {
                return new JSONObject(value);
            } catch (JSONException e) {
            }
        }
        return new JSONObject();
    }

    public static <T> T readFileObject(File file, Class<T> cls) {
        return SidekickUtils.fromJson(SidekickUtils.readFile(file), cls);
    }

    /**
     * Returns 0 for codes other than 101 to 104. background selects the small variant of each
     * drawable.
     */
    public static int getButtonIcon(int category, boolean background) {
        int resId = 0;
        if (background) {
            switch (category) {
                case 101:
                    resId = R.drawable.button_food_small;
                    break;
                case 102:
                    resId = R.drawable.button_move_small;
                    break;
                case 103:
                    resId = R.drawable.button_yinyang_small;
                    break;
                case 104:
                    resId = R.drawable.button_clinic_small;
                    break;
            }
        } else {
            switch (category) {
                case 101:
                    resId = R.drawable.button_food;
                    break;
                case 102:
                    resId = R.drawable.button_move;
                    break;
                case 103:
                    resId = R.drawable.button_yinyang;
                    break;
                case 104:
                    resId = R.drawable.button_clinic;
                    break;
            }
        }
        return resId;
    }

    /**
     * Only 101 to 103 are mapped, so 104 and any other code give 0. outline picks the circle
     * drawable over the rounded one. A null category throws NullPointerException on unboxing.
     */
    public static int getCircleIcon(Integer category, boolean outline) {
        int resId = 0;

        switch (category) {
            case 101:
                resId = (outline) ? R.drawable.circle_food : R.drawable.rounded_food;
                break;
            case 102:
                resId = (outline) ? R.drawable.circle_move : R.drawable.rounded_move;
                break;
            case 103:
                resId = (outline) ? R.drawable.circle_zen : R.drawable.rounded_zen;
                break;
        }
        return resId;
    }

    /**
     * Code 1 has a bubble here, while 2 and unknown codes give 0.
     */
    public static int getDashboardBubble(int category) {
        int resId = 0;

        switch (category) {
            case 101:
                resId = R.drawable.dashboard_bubble_food;
                break;
            case 102:
                resId = R.drawable.dashboard_bubble_move;
                break;
            case 103:
                resId = R.drawable.dashboard_bubble_zen;
                break;
            case 104:
                resId = R.drawable.dashboard_bubble_medical;
                break;
            case 1:
                resId = R.drawable.dashboard_bubble_sprint;
                break;
        }
        return resId;
    }

    /**
     * This is the only category lookup with a default case, so it never returns 0: unknown codes
     * get AppTheme.
     */
    public static int getThemeStyle(int category) {
        int resId = 0;

        switch (category) {
            case 101:
                resId = R.style.FoodTheme;
                break;
            case 102:
                resId = R.style.MoveTheme;
                break;
            case 103:
                resId = R.style.ZenTheme;
                break;
            case 104:
                resId = R.style.MedicalTheme;
                break;
            case 1:
                resId = R.style.SprintTheme;
                break;
            case 2:
                resId = R.style.OtherTheme;
                break;
            default:
                resId = R.style.AppTheme;
                break;
        }
        return resId;
    }

    /**
     * Returns the current device time in milliseconds minus the stored server date difference,
     * which defaults to 0. With a clock of 1,000,000 and a stored difference of 5,000 it returns
     * 995,000.
     */
    public static long getServerTimeOffset(Context context) {
        long serverDateDiff = PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(context.getString(R.string.sp_server_date_diff), 0);

        return System.currentTimeMillis() - serverDateDiff;
    }

    /**
     * Only 101 to 103 map to a background. Other codes give 0, and null throws on unboxing.
     */
    public static int getActiveBackground(Integer category) {
        int resId = 0;
        switch (category) {
            case 101:
                resId = R.drawable.bg_active_food;
                break;
            case 102:
                resId = R.drawable.bg_active_move;
                break;
            case 103:
                resId = R.drawable.bg_active_zen;
                break;
        }
        return resId;
    }

    /**
     * Stores the server's version code and posts a ScoreEvent only when the server reports above
     * 66 and the stored value is still 66 or lower. With a stored 0 and a server 70, it stores 70
     * and posts. Later calls see 70 and do nothing, even if the server code rises further.
     */
    public static void checkMinVersion(Context context, VersionInfo versionInfo) {
        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(context);
        int serverVersion = versionInfo.getVersionCode();
        int currentVersion = sharedPreferences.getInt(context.getString(R.string.sp_min_version), 0);

        if(serverVersion > 66 && currentVersion <= 66) {
            sharedPreferences.edit().putInt(context.getString(R.string.sp_min_version), serverVersion).apply();
            EventBus.getDefault().post(new ScoreEvent());
        }
    }

    public static String getCurrentUserIdString() {
        long id = SessionManager.getInstance().getCurrentUserId();
        // An empty string means no signed-in user, including the -1 SessionManager reports then.
        // getCacheFile relies on this to drop the user folder.
        return (id > 0) ? String.valueOf(id) : "";
    }

    public static File getCacheFile(Context context, String fileName) {
        String uniqueId = AppUtils.getCurrentUserIdString();
        // With user 42 the file is cacheDir/42/fileName. With no user it sits directly in
        // cacheDir.
        uniqueId = (!TextUtils.isEmpty(uniqueId)) ? "/" + uniqueId : uniqueId;
        return new File(context.getCacheDir() + uniqueId, fileName);
    }

    public static <T> T readCachedObject(Context context, File cachedFile, Class<T> cls) {
        T cachedObject = null;
        if (cachedFile.exists()) {
            try {
                cachedObject = AppUtils.readFileObject(cachedFile, cls);
            } catch (IllegalArgumentException e) {
                AppUtils.clearCache(context);
            }
        }
        return cachedObject;
    }

    public static void clearCache(Context context) {
        File rootDir = context.getCacheDir();
        // Deletes every user's cached files under the cache root, then removes the
        // sp_usr_feed_modified preference.
        if(rootDir != null && rootDir.isDirectory())
            SidekickUtils.deleteRecursively(rootDir);

        SidekickUtils.getDefaultPreferences(context)
                .edit().remove(context.getString(R.string.sp_usr_feed_modified)).apply();
    }
}

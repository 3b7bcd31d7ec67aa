/*
 * Wraps the generated backend client in a process-wide singleton that builds requests, queues them
 * and controls when they run. Most calls build an endpoint request, wrap it with the caller's
 * callback in a RequestTask and pass it to enqueue. processPending then starts queued tasks in
 * order, stopping at the first task that needs auth when the stored token has to be refreshed
 * first. The auth token is cached in memory and mirrored in default SharedPreferences together
 * with its expiry time, which refreshAuthIfNeeded compares against the clock. Login, account
 * creation, external login, token refresh and password reset start their tasks directly instead of
 * queuing them, and init must run before any call because every request is built from the endpoint
 * it creates.
 */
package com.lorrelor.sidekick.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.api.client.util.DateTime;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;

import is.sidekick.app.sidekickendpoint.Sidekickendpoint;
import is.sidekick.app.sidekickendpoint.*;
import is.sidekick.app.sidekickendpoint.model.AuthToken;
import is.sidekick.app.sidekickendpoint.model.BadgeOutput;
import is.sidekick.app.sidekickendpoint.model.ChallengeFriendsInput;
import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.ChangePasswordInput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeUserOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeedOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseGroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponsePartner;
import is.sidekick.app.sidekickendpoint.model.CollectionResponsePlaylist;
import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseScoreOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseUserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.CompetitionInput;
import is.sidekick.app.sidekickendpoint.model.CompetitionOutput;
import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.DashboardOutput;
import is.sidekick.app.sidekickendpoint.model.ExternalUserInput;
import is.sidekick.app.sidekickendpoint.model.FeedInput;
import is.sidekick.app.sidekickendpoint.model.FeedLikeInput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.FeedOutputFull;
import is.sidekick.app.sidekickendpoint.model.FeedPostInput;
import is.sidekick.app.sidekickendpoint.model.FeedUpdateInput;
import is.sidekick.app.sidekickendpoint.model.FriendInput;
import is.sidekick.app.sidekickendpoint.model.FriendRequestToken;
import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.Group;
import is.sidekick.app.sidekickendpoint.model.GroupMemberInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;
import is.sidekick.app.sidekickendpoint.model.LeaderboardOutput;
import is.sidekick.app.sidekickendpoint.model.LoginCreateUserExternal;
import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.LogoutInput;
import is.sidekick.app.sidekickendpoint.model.MenuStatusOutput;
import is.sidekick.app.sidekickendpoint.model.MessageInput;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.NotificationsOutput;
import is.sidekick.app.sidekickendpoint.model.Playlist;
import is.sidekick.app.sidekickendpoint.model.PushTokenRegisteredOutput;
import is.sidekick.app.sidekickendpoint.model.ScoreInput;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;
import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserListInput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserProfileOutput;
import is.sidekick.app.sidekickendpoint.model.UserScoreOutput;
import is.sidekick.app.sidekickendpoint.model.UserUpdateInput;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds the queue, the cached token and the Context shared by every request, so all callers must
 * go through getInstance.
 */
public class SidekickApi {
    /**
     * volatile so that a thread passing the unsynchronised null check in getInstance sees a fully
     * built instance.
     */
    private static volatile SidekickApi instance;


    /**
     * Stays null until init runs, so any request method called before init fails when it
     * dereferences this field.
     */
    private Sidekickendpoint endpoint;
    /**
     * FIFO of tasks waiting to start; processPending removes a task just before starting it, so a
     * task found here has not been started by this class.
     */
    private ArrayList<RequestTask> pendingRequests = new ArrayList<>();
    /**
     * In-memory copy of the token stored under sp_auth; null means "not loaded yet or no token",
     * and getAuthToken then rereads the preferences.
     */
    private AuthToken authToken;
    /**
     * Set by init; it is used for preferences, resources and system services, and
     * logUnexpectedLogout casts it to SidekickApplication.
     */
    Context context;
    /**
     * Cache-mode values passed to RequestTask.setCacheMode. Only values above 100 (HIGH, URGENT,
     * CANCELLED) count as high priority in failPendingRequests.
     */
    public static int PRIORITY_NONE = 0;
    public static int PRIORITY_DEFAULT = 1;
    public static int PRIORITY_HIGH = 101;
    public static int PRIORITY_URGENT = 102;
    public static int PRIORITY_CANCELLED = 103;

    /**
     * Holds the most recent player created by insertScore, so each new score sound replaces the
     * previous reference.
     */
    MediaPlayer mediaPlayer;
    /**
     * While true, enqueue only adds tasks and processPending returns at once, so queued requests
     * wait; login and refreshToken set it.
     */
    boolean busy;

    /**
     * Protected so that outside this package and subclasses the instance comes only from
     * getInstance.
     */
    protected SidekickApi() {

    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from creating two instances.
     */
    public static SidekickApi getInstance() {
        if (instance == null) {
            synchronized (SidekickApi.class) {
                if (instance == null) {
                    instance = new SidekickApi();
                }
            }
        }
        return instance;
    }

    /**
     * Exposes the built client for callers that need requests this class does not wrap; it is null
     * before init.
     */
    public Sidekickendpoint getEndpoint() {
        return endpoint;
    }

    /**
     * Must be called once before any request, with a Context that is the SidekickApplication,
     * since logUnexpectedLogout casts it. Calling it again replaces the endpoint and the context.
     */
    public synchronized void init(Context context) {
        this.context = context;
        // The root URL can be overridden with the sidekick.rootUrl system property; otherwise the
        // built-in default is used. The null third argument means no HTTP request initializer is
        // set.
        Sidekickendpoint$Builder builder = new Sidekickendpoint$Builder(new com.google.api.client.http.javanet.NetHttpTransport(),
                com.google.api.client.json.gson.GsonFactory.getDefaultInstance(), null)
                .setRootUrl(System.getProperty("sidekick.rootUrl", "https://backend.example/_ah/api/"));

        // Only taken for the local development flavor
        if ("smartfren".equalsIgnoreCase("localDex")) {
            // When this branch runs, every request is sent with GZip compression of its content
            // turned off.
            builder.setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                @Override
                public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                    abstractGoogleClientRequest.setDisableGZipContent(true);
                }
            });
        }

        // Requests built before a later init keep the old endpoint; only requests built afterwards
        // use the new one.
        endpoint = builder.build();
    }

    /**
     * Lazily loads the token from the default preferences the first time it is needed and caches
     * it. If nothing is stored, the field stays null and the preferences are read again on the
     * next call.
     */
    public AuthToken getAuthToken() {
        long start = System.currentTimeMillis();

        if (authToken == null) {
            String json;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            json = sp.getString(context.getString(R.string.sp_auth), null);
            if (json != null)
                authToken = SidekickUtils.fromJson(json, AuthToken.class);
            // The elapsed time is logged only on a cache miss, because only then do the
            // preferences get read and parsed.
            android.util.Log.d("SidekickApi", "getAuthToken: " + String.valueOf(System.currentTimeMillis() - start));
        }
        return authToken;
    }

    /**
     * Passing null signs out at the storage level by removing the token and its expiry; passing a
     * token stores both.
     */
    public void setAuthToken(AuthToken token) {
        // The memory copy is updated before the preferences, so getAuthToken returns the new value
        // at once, even while the asynchronous write is still pending.
        this.authToken = token;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        if (this.authToken != null) {
            String json = SidekickUtils.toJson(token);
            editor.putString(context.getString(R.string.sp_auth), json);
            // The expiry is stored as an absolute time in milliseconds. For example, a token with
            // expiresIn 3,600,000 received at time T gets T + 3,600,000, which refreshAuthIfNeeded
            // later compares with the clock.
            editor.putLong(context.getString(R.string.sp_auth_expires), System.currentTimeMillis() + token.getExpiresIn());
        } else {
            editor.remove(context.getString(R.string.sp_auth));
            editor.remove(context.getString(R.string.sp_auth_expires));
        }
        // apply writes asynchronously, so this method does not block on disk I/O; the in-memory
        // field already holds the value that counts.
        editor.apply();
    }

    /**
     * Adds the task to the end of the queue and tries to start pending work right away unless busy
     * is set, in which case the task waits for a later processPending call.
     */
    private <T> void enqueue(RequestTask<T> requestTask) {
        pendingRequests.add(requestTask);
        if (!busy)
            processPending();
    }

    /**
     * Cancels and removes a task only while it is still queued. Tasks are matched by identity, and
     * at most one entry is removed. A task that processPending has already started is not in the
     * list, so it is left alone.
     */
    public void cancelRequest(RequestTask task) {
        Iterator<RequestTask> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            RequestTask fetchTask = iterator.next();
            if (fetchTask == task) {
                fetchTask.cancel(true);
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Walks the queue in insertion order and starts each task. Tasks that need auth first have the
     * token checked and, if needed, refreshed. It is synchronized on the same monitor as
     * refreshAuthIfNeeded and failPendingRequests.
     */
    final synchronized void processPending() {
        // Returns while busy is set, so no task starts before the login or refresh in progress has
        // finished.
        if (busy)
            return;


        Iterator<RequestTask> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            RequestTask requestTask = iterator.next();
            // Tasks that do not need auth start without any token check, even if an earlier auth
            // task in the same pass has already triggered a refresh.
            if (requestTask.isAuthRequired()) {
                // Waits for a token refresh, or the queue was failed
                if (!refreshAuthIfNeeded())
                    break;
            }
            // The task is removed before it starts, so cancelRequest no longer finds it and a
            // reentrant processPending call cannot start it twice.
            iterator.remove();
            requestTask.start();
        }

    }


    /**
     * Returns true when the stored token is usable for at least five more minutes. Returns false
     * when there is no usable token, after failing the whole queue and logging out, or when an
     * asynchronous refresh has been started.
     */
    private synchronized boolean refreshAuthIfNeeded() {
        boolean result = true;
        AuthToken authToken = getAuthToken();
        // A missing token, or one without a refresh token, cannot be renewed, so the session ends
        // instead of a refresh being attempted.
        if (authToken == null || authToken.getRefreshToken() == null) {
            ApiError error = new ApiError();
            error.setErrorCode(1);
            error.setStatusCode(HttpURLConnection.HTTP_UNAUTHORIZED);
            // Passing cancel as false means no task is started in cancelled mode; every queued
            // task simply receives the 401 error.
            failPendingRequests(error, false);
            logUnexpectedLogout("Authtoken or authtoken.refreshtoken is null and user.authtoken is null");
            // The logout runs after the queued callbacks have received the error, so they see the
            // failure before the session is cleared.
            SessionManager.getInstance().logout();
            result = false;
        } else {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing expiry reads as 0, which is always in the past, so a token stored without
            // an expiry is refreshed the first time an auth task runs.
            long expires = sp.getLong(context.getString(R.string.sp_auth_expires), 0);
            // Refresh when the token expires within the next five minutes
            if (System.currentTimeMillis() + 1000 * 60 * 5 > expires) {
                // Captured so that the callback can log the round-trip time of the refresh.
                final long now = System.currentTimeMillis();
                // refreshToken sets busy and starts its task directly, so the refresh itself
                // bypasses the queue it is unblocking.
                refreshToken(authToken.getRefreshToken(), new ResultCallback<AuthToken>() {
                    @Override
                    public void onResult(ApiResult<AuthToken> result) {
                        long completed = System.currentTimeMillis();
                        android.util.Log.d("SidekickApi", "Auth token refresh: " + String.valueOf(completed - now));
                        if (result.isOK()) {
                            // The new token and its expiry are stored before the queue resumes, so
                            // the auth tasks started next use the renewed credentials.
                            setAuthToken(result.getData());
                            // Resumes the queue from its head, where the task that triggered the
                            // refresh is still waiting.
                            processPending();
                        } else {
                            // As for scores, the token is kept for a retry when no server
                            // refused it (status below 400, e.g. no connection).
                            if (result.getError().getStatusCode() >= 400)
                                setAuthToken(null);
                            // With cancel true, high-priority tasks (cache mode above 100) are
                            // still started in PRIORITY_CANCELLED mode before they receive the
                            // error. Other tasks receive only the error.
                            failPendingRequests(result.getError(), true);
                        }
                    }
                });
                // Returning false makes processPending stop; the refresh callback restarts the
                // queue or fails it.
                result = false;
            }
        }
        return result;
    }

    /**
     * Always empties the queue. With a null error, tasks are dropped without any callback. With
     * cancel set, only tasks whose cache mode is above 100 (HIGH, URGENT or CANCELLED) are started
     * in PRIORITY_CANCELLED mode, and every task then receives the error. The queue is emptied
     * before any callback runs, so a callback that queues a new request starts from an empty queue
     * instead of meeting the failed tasks again.
     */
    synchronized void failPendingRequests(ApiError error, boolean cancel) {
        // The list is copied and cleared before any callback runs, which is what the method's
        // contract above relies on.
        ArrayList<RequestTask> failed = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        if (error != null) {
            for (RequestTask pending: failed) {
                // The value is read before setCacheMode overwrites it with PRIORITY_CANCELLED.
                int cacheMode = pending.getCacheMode();
                if (cancel && cacheMode > 100) {
                    pending.setCacheMode(SidekickApi.PRIORITY_CANCELLED);
                    pending.start();
                }
                pending.deliverError(error);
            }
        }
    }

    /**
     * Authorizes with credentials, adding the device model and the stored installation id. The
     * task is started directly rather than queued, because queued auth tasks may be waiting for
     * exactly this login. It sets busy, which holds the queue.
     */
    public void login(LoginInfo loginInfo, final ResultCallback<UserLoginOutput> callback) {
        // Set before the request is built, so queued tasks are held even if building the request
        // throws.
        busy = true;
        try {
            // Build.MODEL is the device's model string, which goes with the login so the backend
            // can tell devices apart.
            loginInfo.setDevice(Build.MODEL);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            loginInfo.setInstallation(sp.getString(context.getString(R.string.sp_installation), null));
            Sidekickendpoint$AuthorizeV9 request = endpoint.authorize(loginInfo);
            RequestTask<UserLoginOutput> task = new RequestTask<>(this, callback, request, false, true);
            // Started immediately instead of through enqueue, so it runs even while busy is set or
            // the queue is blocked.
            task.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges a refresh token for a new AuthToken for the current user. It is called from
     * refreshAuthIfNeeded and, like login, runs outside the queue and sets busy.
     */
    public void refreshToken(String refreshToken, final ResultCallback<AuthToken> callback) {
        busy = true;
        try {
            // Reads the id from the current user object, unlike most methods here, which use
            // getCurrentUserId and then ensureLoggedIn.
            Long userId = SessionManager.getInstance().getCurrentUser().getId();

            Sidekickendpoint$Refresh request = endpoint.refresh(refreshToken, userId);
            RequestTask<AuthToken> task = new RequestTask<>(this, callback, request, false, true);
            task.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a push token for the current user. The login check runs first and reports failure
     * through the callback, so no request is built for a signed-out user.
     */
    public void registerPushToken(String token, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$RegisterPushToken registrationId = endpoint.registerPushToken(userId, token);
                // Queued like the other write calls with both flags set; the read-only check in
                // isPushTokenRegistered passes false for the second flag.
                RequestTask<Void> task = new RequestTask<>(this, callback, registrationId, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public void unregisterPushToken(String token, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$UnRegisterPushToken unregister = endpoint.unRegisterPushToken(userId, token);
                RequestTask<Void> task = new RequestTask<>(this, callback, unregister, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Asks whether the given push token is already registered for the current user; the result
     * arrives through the callback.
     */
    public void isPushTokenRegistered(String token, ResultCallback<PushTokenRegisteredOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$IsRegisteredPushToken isReg = endpoint.isRegisteredPushToken(userId, token);
                // Uses the same flag pair (true, false) as the other read calls in this class.
                RequestTask<PushTokenRegisteredOutput> task = new RequestTask<>(this, callback, isReg, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Creates an account and logs in. It fills in the PIN from getStoredPin, the device language,
     * the model and the installation id, and starts the task directly like login. Unlike login, it
     * does not set busy.
     */
    public void createUser(UserCreateInput user, final ResultCallback<UserLoginOutput> callback) {
        try {
            // A PIN saved under the "pin" preference takes precedence over the default returned by
            // getStoredPin.
            String pin = getStoredPin();
            user.setPinCode(pin);
            // getLanguage returns only the language part of the default Locale, so en_US is sent
            // as "en".
            user.setLocale(Locale.getDefault().getLanguage());
            user.setDevice(Build.MODEL);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            user.setInstallation(sp.getString(context.getString(R.string.sp_installation), null));

            Sidekickendpoint$CreateUserV9 request = endpoint.createUserV9(user);
            RequestTask<UserLoginOutput> task = new RequestTask<>(this, callback, request, false, true);
            // Started directly, because a new user has no token for queued auth tasks to use.
            task.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the PIN sent with account creation and external login. It starts from the fixed
     * "smartfren" value, and a string stored under the "pin" key replaces it when present.
     */
    private String getStoredPin() {
        String result = null;
        if ("com.lorrelor.sidekick.smartfren".equals("com.lorrelor.sidekick.smartfren"))
            result = "smartfren";

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The raw "pin" key is read here, not a string resource key as elsewhere in this class.
        String pin = sp.getString("pin", null);
        if (pin != null)
            result = pin;
        return result;
    }

    /**
     * Fetches the feed for the current user, optionally narrowed to one entity. Null entityType
     * and entityId are passed through unchanged and leave those filters unset on the request.
     */
    public void getFeeds(int cacheMode, Integer entityType, Long entityId, ResultCallback<CollectionResponseFeedOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                Sidekickendpoint$GetFeedsV9 request = endpoint.getFeedsV9();
                request.setUserId(userId);
                request.setEntityId(entityId);
                request.setEntityType(entityType);
                RequestTask<CollectionResponseFeedOutput> task = new RequestTask<>(this, callback, request, true, false);
                // The caller's cache mode decides how the task is treated, including whether
                // failPendingRequests starts it in cancelled mode.
                task.setCacheMode(cacheMode);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one feed entry in full, by id; no login check is made before queuing.
     */
    public void getFeed(long feedId, ResultCallback<FeedOutputFull> callback) {
        try {
            Sidekickendpoint$GetFeedV10 request = endpoint.getFeedV10(feedId);
            RequestTask<FeedOutputFull> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a text entry to the feed. The text is wrapped in a FeedPostInput inside the FeedInput,
     * which carries the user and the optional target entity.
     */
    public void insertFeed(String description, Integer entityType, Long entityId, ResultCallback<FeedOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                // The current user id is set explicitly as the author in the input body.
                FeedInput feedInput = new FeedInput();
                feedInput.setUserId(userId);
                feedInput.setEntityType(entityType);
                feedInput.setEntityId(entityId);

                FeedPostInput feed = new FeedPostInput();
                feed.setText(description);
                feedInput.setPost(feed);

                Sidekickendpoint$InsertFeedV9 request = endpoint.insertFeedV9(feedInput);
                RequestTask<FeedOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a feed entry by id. The result type is Void, so the callback only tells success from
     * failure.
     */
    public void removeFeed(Long feedId, ResultCallback<Void> callback) {
        try {
            Sidekickendpoint$RemoveFeedV9 request = endpoint.removeFeedV9(feedId);
            RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the text of an existing feed entry. The input is built outside the try, so only
     * building the request can end in the catch.
     */
    public void updateFeed(Long feedId, String description, ResultCallback<FeedOutput> callback) {
        FeedUpdateInput input = new FeedUpdateInput();
        input.setText(description);

        try {
            Sidekickendpoint$UpdateFeedV9 request = endpoint.updateFeedV9(feedId, input);
            RequestTask<FeedOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the user id is positive. For 0 or a negative id it returns false and, if a
     * callback is given, calls it synchronously with error code -1 and the message "User not
     * logged in". A null callback gets no notice at all.
     */
    private <T> boolean ensureLoggedIn(long userId, ResultCallback<T> callback) {
        boolean result = true;
        if (userId <= 0) {
            result = false;
            if (callback != null) {
                ApiResult<T> apiResult = new ApiResult<>();
                ApiError error = new ApiError();
                error.setMessage("User not logged in");
                error.setErrorCode(-1);
                apiResult.setError(error);
                // The callback runs on the caller's thread before the request method returns, not
                // later like results of queued tasks.
                callback.onResult(apiResult);
            }
        }
        return result;
    }

    /**
     * Queues a score for the current user built from the LocalScore. When a callback is supplied,
     * the user is also given haptic and sound feedback according to their preferences.
     */
    public void insertScore(LocalScore localScore, ResultCallback<ScoreInsertOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                // Feedback is tied to having a callback, so callers passing null submit the score
                // silently.
                if (callback != null) {
                    SharedPreferences sp = SidekickUtils.getDefaultPreferences(context);
                    // Both preferences default to true, so feedback is on until the user turns it
                    // off.
                    boolean vibration = sp.getBoolean(context.getString(R.string.sp_usr_vibration), true);
                    boolean sound = sp.getBoolean(context.getString(R.string.sp_usr_sound), true);
                    if (vibration) {
                        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrates for 300 ms.
                        v.vibrate(300);
                    }
                    if (sound) {
                        // A new player is created for each score; the completion listener receives
                        // this instance.
                        mediaPlayer = MediaPlayer.create(context, R.raw.ping);
                        mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
                        mediaPlayer.start();
                    }
                }
                // Only the mission ids, happy-hour mission, date and value are copied from the
                // local score into the request body.
                ScoreInput score = new ScoreInput();
                score.setMissionIds(localScore.getScore().getMissionIds());
                score.setHappyHourMissionId(localScore.getScore().getHappyHourMissionId());
                score.setDate(localScore.getScore().getDate());
                score.setValue(localScore.getScore().getValue());

                Sidekickendpoint$InsertScoreV9 request = endpoint.insertScoreV9(userId, score);
                RequestTask<ScoreInsertOutput> task = new RequestTask<>(this, callback, request, true, true);
                // The LocalScore is attached to the task so that it stays linked to the local
                // record it came from.
                task.setLocalScore(localScore);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeScore(long scoreId, ResultCallback<Void> callback) {
        try {
            Sidekickendpoint$RemoveScore request = endpoint.removeScore(scoreId);
            RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes several scores in one request; the id list is passed to the endpoint as given.
     */
    public void removeScores(List<Long> localIds, ResultCallback<Void> callback) {
        try {
            Sidekickendpoint$RemoveScores request = endpoint.removeScores(localIds);
            RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists playlists newer than the given time, using the caller's cache mode.
     */
    public void listPlaylists(long newerThan, int cacheMode, ResultCallback<CollectionResponsePlaylist> callback) {
        try {
            Sidekickendpoint$ListPlaylistV9 request = endpoint.listPlaylistV9(newerThan);
            RequestTask<CollectionResponsePlaylist> task = new RequestTask<>(this, callback, request, true, false);
            task.setCacheMode(cacheMode);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the current user out on the server. When a token is cached or stored, its access token
     * is sent with the request; without one, the input goes with no access token set.
     */
    public void logout(final ResultCallback<Void> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                LogoutInput logoutInput = new LogoutInput();
                // getAuthToken may read the preferences if the token is not yet in memory.
                AuthToken authToken = getAuthToken();
                if (authToken != null)
                    logoutInput.setAccessToken(authToken.getAccessToken());
                Sidekickendpoint$LogoutV9 request = endpoint.logoutV9(userId, logoutInput);
                RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user's score summary newer than the given time, with the caller's cache mode.
     */
    public void getUserScore(int cacheMode, long newerThan, ResultCallback<UserScoreOutput> callback) {
        try {
            Sidekickendpoint$GetUserScoreV9 request = endpoint.getUserScoreV9(newerThan);
            RequestTask<UserScoreOutput> task = new RequestTask<>(this, callback, request, true, false);
            task.setCacheMode(cacheMode);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the user profile newer than the given time; no login check or cache mode is set
     * here.
     */
    public void getUserProfile(long newerThan, ResultCallback<UserProfileOutput> callback) {
        try {
            Sidekickendpoint$GetUserProfile request = endpoint.getUserProfile(newerThan);
            RequestTask<UserProfileOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getChallenge(long challengeId, ResultCallback<ChallengeOutput> callback) {
        try {
            Sidekickendpoint$GetChallenge request = endpoint.getChallenge(challengeId);
            RequestTask<ChallengeOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists challenges and competitions for the current user from ten days before now onward, with
     * the caller's cache mode.
     */
    public void getChallenges(int cacheMode, ResultCallback<CollectionResponseChallengeOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            Calendar c = Calendar.getInstance();
            // For example, a call at 09:00 on the 20th asks for items from 09:00 on the 10th,
            // since Calendar moves back ten days and keeps the time of day.
            c.add(Calendar.DAY_OF_YEAR, -10);
            try {
                Sidekickendpoint$GetChallengesAndCompetitions request2 = endpoint.getChallengesAndCompetitions(new DateTime(c.getTime()), userId);
                RequestTask<CollectionResponseChallengeOutput> task = new RequestTask<>(this, callback, request2, true, false);
                task.setCacheMode(cacheMode);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches a challenge's leaderboard together with the user's friends.
     */
    public void getChallengeLeaderboard(Long challengeId, ResultCallback<LeaderboardOutput> callback) {
        try {
            Sidekickendpoint$GetChallengeLeaderboardAndFriends request = endpoint.getChallengeLeaderboardAndFriends(challengeId, 10);
            RequestTask<LeaderboardOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends challenge invitations from the current user, using the friends listed in the input.
     */
    public void inviteChallengeFriends(long challengeId, ChallengeFriendsInput input, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$InsertChallengeFriends request = endpoint.insertChallengeFriends(challengeId, userId, input);
                RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches menu status for the current user with the oldest date set to ten days before now,
     * the same window getChallenges uses.
     */
    public void getMenuStatus(ResultCallback<MenuStatusOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$GetMenuStatus request = endpoint.getMenuStatus(userId);
                // The date is built after the request, so a failure to build the request skips the
                // calculation.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -10);
                request.setOldestDate(new DateTime(c.getTime()));
                RequestTask<MenuStatusOutput> task = new RequestTask<>(this, callback, request, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Updates the current user's participation in a challenge; the reply holds the challenge's
     * user entries.
     */
    public void updateChallengeUser(Long challengeId, ResultCallback<CollectionResponseChallengeUserOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$UpdateChallengeUser request = endpoint.updateChallengeUser(challengeId, userId);
                RequestTask<CollectionResponseChallengeUserOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * Removes the current user from a challenge and returns the resulting list of challenge users.
     */
    public void removeChallengeUser(Long challengeId, ResultCallback<CollectionResponseChallengeUserOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$RemoveChallengeUser request = endpoint.removeChallengeUser(challengeId, userId);
                RequestTask<CollectionResponseChallengeUserOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Lists groups for the current user. filter and competition may be null, and null leaves the
     * member flag or score period unset on the request.
     */
    public void getGroups(int cacheMode, @Nullable Integer filter, @Nullable Integer competition, ResultCallback<CollectionResponseGroupMiniOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                Sidekickendpoint$GetGroupsV10 request = endpoint.getGroupsV10(userId);
                // The competition argument is mapped to the request's score period.
                request.setScorePeriod(competition);
                request.setMemberFlag(filter);
                RequestTask<CollectionResponseGroupMiniOutput> task = new RequestTask<>(this, callback, request, true, false);
                task.setCacheMode(cacheMode);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists a group's members. Each nullable option is set on the request as given, so null leaves
     * that filter or flag unset.
     */
    public void getGroupMembers(Long groupId, @Nullable Boolean includeScore, @Nullable DateTime dateFrom, @Nullable DateTime dateTo, @Nullable Long competition, ResultCallback<CollectionResponseUserMiniOutput> callback) {
        try {
            Sidekickendpoint$GetGroupMembers request = endpoint.getGroupMembers(groupId);
            request.setStartDate(dateFrom);
            request.setEndDate(dateTo);
            request.setIncludeScore(includeScore);
            request.setCompetitionId(competition);
            RequestTask<CollectionResponseUserMiniOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a group from the given input; the creator is not set here.
     */
    public void insertGroup(GroupMiniInput group, ResultCallback<GroupMiniOutput> callback) {
        try {
            Sidekickendpoint$InsertGroupV9 request = endpoint.insertGroupV9(group);
            RequestTask<GroupMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads a profile image for the current user and returns the stored image summary.
     */
    public void uploadUserImage(ImageInput input, ResultCallback<ImageMiniOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$UploadUserImage request = endpoint.uploadUserImage(userId, input);
                RequestTask<ImageMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Uploads an image for a group by id; no login check is made before queuing.
     */
    public void uploadGroupImage(long groupId, ImageInput input, ResultCallback<ImageMiniOutput> callback) {
        try {
            Sidekickendpoint$UploadGroupImageV9 request = endpoint.uploadGroupImageV9(groupId, input);
            RequestTask<ImageMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches friends newer than the given time, with flags for pending requests and for including
     * the current user.
     */
    public void getFriends(Long newerThan, int cacheMode, boolean includePending, boolean includeSelf, ResultCallback<FriendsOutput> callback) {
        try {
            Sidekickendpoint$GetFriendsV9 request = endpoint.getFriendsV9(newerThan);
            request.setIncludeSelf(includeSelf);
            request.setIncludePending(includePending);
            // The cache mode is sent as a request parameter named cacheMode instead of being set
            // on the task, so the task's own cache mode is left unset here.
            request.set("cacheMode", cacheMode);
            RequestTask<FriendsOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a user search and returns the task so the caller can pass it to cancelRequest, for
     * example when the query changes. It returns null if building the request throws.
     */
    public RequestTask<CollectionResponseUserMiniOutput> findUsers(String searchQuery, ResultCallback<CollectionResponseUserMiniOutput> callback) {
        RequestTask<CollectionResponseUserMiniOutput> task = null;
        try {
            Sidekickendpoint$FindUsersV9 request = endpoint.findUsersV9(searchQuery);
            task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The task is returned even if processPending has already started it, in which case
        // cancelRequest will not find it.
        return task;
    }

    /**
     * Sends a friend request from the current user. The friend may be given by id, as an external
     * user or through a token; any that are null are sent unset.
     */
    public void addFriend(@Nullable Long friendId, @Nullable ExternalUserInput externalUser, @Nullable String token, ResultCallback<UserMiniOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            FriendInput input = new FriendInput();
            input.setFriendUserId(friendId);
            input.setExternalUser(externalUser);
            input.setToken(token);
            try {
                Sidekickendpoint$AddFriendV9 request = endpoint.addFriendV9(userId, input);
                RequestTask<UserMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rejects a friend request from the given user on behalf of the current user.
     */
    public void rejectFriend(Long friendId, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$RejectFriendV9 request = endpoint.rejectFriendV9(userId, friendId);
                RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Lists scores newer than the given time, optionally for one mission.
     */
    public void listScores(Long newerThan, @Nullable Long mission, ResultCallback<CollectionResponseScoreOutput> callback) {
        try {
            Sidekickendpoint$ListScoresV9 request = endpoint.listScoresV9(newerThan);
            // The mission filter is set only when given, so a null leaves the request unfiltered.
            if (mission != null)
                request.setMissionId(mission);
            RequestTask<CollectionResponseScoreOutput> task = new RequestTask<>(this, callback, request, true, false);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no personality is stored locally. On success, the value sent is saved in
     * the session.
     */
    public void syncPersonality() {
        // The code comes from the personality test's local storage.
        String value = PersonalityTestActivity.getPersonalityCode(context);
        if (!TextUtils.isEmpty(value)) {
            UserUpdateInput userUpdate = new UserUpdateInput();
            userUpdate.setPersonality(value);
            // Runs through the normal updateUser path, so the login check and the queue apply;
            // with no logged-in user the callback gets the -1 error at once.
            SidekickApi.getInstance().updateUser(userUpdate, new ResultCallback<UserOutput>() {
                @Override
                public void onResult(ApiResult<UserOutput> result) {
                    new PersonalityUpdateCallback(SidekickApi.this).onResult(result);
                    if (result.isOK()) {
                        SharedPreferences.Editor editor = SessionManager.getInstance().edit();
                        editor.putString(context.getString(R.string.user_q19), value);
                        editor.apply();
                    }
                }
            });
        }
    }

    /**
     * Sends partial user updates for the current user; the fields set in the input decide what
     * changes.
     */
    public void updateUser(UserUpdateInput user, ResultCallback<UserOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$UpdateUserV9 request = endpoint.updateUserV9(userId, user);
                RequestTask<UserOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Registers the current user to a PIN and returns the Group reply from the server.
     */
    public void registerUserToPin(String pin, ResultCallback<Group> callback) {
        try {
            Long userId = SessionManager.getInstance().getCurrentUser().getId();

            Sidekickendpoint$RegisterUserToPin request = endpoint.registerUserToPin(userId, pin);
            RequestTask<Group> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the current user's password; both the new and the old password are sent in one
     * input.
     */
    public void changePassword(String newPassword, String oldPassword, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                ChangePasswordInput changePassword = new ChangePasswordInput();
                changePassword.setNewPassword(newPassword);
                changePassword.setOldPassword(oldPassword);
                Sidekickendpoint$ChangePasswordV10 request = endpoint.changePasswordV10(userId, changePassword);
                RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Asks the server to start a password reset for an email address. The task starts immediately
     * with both flags false.
     */
    public void resetPassword(String email, ResultCallback<Void> callback) {
        try {
            Sidekickendpoint$ResetPassword request = endpoint.resetPassword(email);
            // Not queued, so it runs even when the queue is blocked waiting for auth.
            RequestTask<Void> task = new RequestTask<>(this, callback, request, false, false);
            task.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the current user from the group and returns the updated group summary.
     */
    public void removeUserFromGroup(long groupId, ResultCallback<GroupMiniOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                Sidekickendpoint$RemoveUserFromGroupV9 request = endpoint.removeUserFromGroupV9(groupId, userId);
                RequestTask<GroupMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the current user to the group with member flag 2 and returns the updated group summary.
     */
    public void addUserToGroup(long groupId, ResultCallback<GroupMiniOutput> callback) {
        try {
            long userId = SessionManager.getInstance().getCurrentUserId();
            if (ensureLoggedIn(userId, callback)) {
                GroupMemberInput input = new GroupMemberInput();
                input.setUserId(userId);
                input.setMemberFlag(2);
                Sidekickendpoint$AddUserToGroupV9 request = endpoint.addUserToGroupV9(groupId, input);
                RequestTask<GroupMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Invites the listed users to a group by wrapping their ids in a UserListInput.
     */
    public void inviteUsersToGroup(List<Long> friends, Long groupId, ResultCallback<GroupMiniOutput> callback) {
        try {
            UserListInput userListInput = new UserListInput();
            userListInput.setUserIds(friends);
            Sidekickendpoint$InviteUsersToGroupV9 request = endpoint.inviteUsersToGroupV9(groupId, userListInput);
            RequestTask<GroupMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one competition as seen by the current user.
     */
    public void getCompetition(Long competitionId, ResultCallback<CompetitionOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$GetCompetition request = endpoint.getCompetition(userId, competitionId);
                RequestTask<CompetitionOutput> task = new RequestTask<>(this, callback, request, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Likes a feed entry; no like body is sent, only the feed id.
     */
    public void likeFeed(Long feedId, ResultCallback<FeedOutput> callback) {
        try {
            // The cast picks the endpoint overload that takes a FeedLikeInput, while passing null
            // as the body.
            Sidekickendpoint$InsertFeedLikeV9 request = endpoint.insertFeedLikeV9(feedId, (FeedLikeInput) null);
            RequestTask<FeedOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the like from a feed entry and returns the updated entry.
     */
    public void unlikeFeed(Long feedId, ResultCallback<FeedOutput> callback) {
        try {
            Sidekickendpoint$RemoveFeedLikeV9 request = endpoint.removeFeedLikeV9(feedId);
            RequestTask<FeedOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a playlist with the current user set as its creator, which overwrites any creator id
     * the caller filled in.
     */
    public void insertPlaylist(Playlist playlist, ResultCallback<Playlist> callback) {
        try {
            Long userId = SessionManager.getInstance().getCurrentUser().getId();
            playlist.setCreatorId(userId);
            Sidekickendpoint$InsertPlaylist request = endpoint.insertPlaylist(playlist);
            RequestTask<Playlist> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a message to the given users and groups; either list is passed through as given.
     */
    public void sendMessage(String message, List<Long> userIds, List<Long> groupIds, ResultCallback<MessageOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                MessageInput input = new MessageInput();
                input.setMessage(message);
                input.setTargetGroupIds(groupIds);
                input.setTargetIds(userIds);

                Sidekickendpoint$SendMessageV9 request = endpoint.sendMessageV9(userId, input);
                RequestTask<MessageOutput> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists the current user's partners.
     */
    public void getUserPartners(ResultCallback<CollectionResponsePartner> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$GetUserPartners request = endpoint.getUserPartners(userId);
                RequestTask<CollectionResponsePartner> task = new RequestTask<>(this, callback, request, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes a partner link between the current user and the given user.
     */
    public void removeUserPartner(Long friendId, ResultCallback<Void> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$RemoveUserPartner request = endpoint.removeUserPartner(userId, friendId);
                RequestTask<Void> task = new RequestTask<>(this, callback, request, true, true);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for a friend request token for the current user.
     */
    public void createFriendRequestToken(ResultCallback<FriendRequestToken> callback) {
        try {
            Long userId = SessionManager.getInstance().getCurrentUser().getId();
            Sidekickendpoint$CreateFriendRequestToken request = endpoint.createFriendRequestToken(userId);
            RequestTask<FriendRequestToken> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches notifications for the current user with the caller's cache mode.
     */
    public void getNotifications(int cacheMode, ResultCallback<NotificationsOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$GetNotifications request = endpoint.getNotifications(userId);
                RequestTask<NotificationsOutput> task = new RequestTask<>(this, callback, request, true, false);
                task.setCacheMode(cacheMode);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists the prizes of the current user.
     */
    public void getUserPrizes(ResultCallback<CollectionResponsePrize> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$GetUserPrizes request = endpoint.getUserPrizes(userId);
                RequestTask<CollectionResponsePrize> task = new RequestTask<>(this, callback, request, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a badge as seen by the current user.
     */
    public void getBadge(long badgeId, ResultCallback<BadgeOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback)) {
            try {
                Sidekickendpoint$GetBadge request = endpoint.getBadge(userId, badgeId);
                RequestTask<BadgeOutput> task = new RequestTask<>(this, callback, request, true, false);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates a group's details from the given input.
     */
    public void updateGroup(Long groupId, GroupMiniInput groupMini, ResultCallback<GroupMiniOutput> callback) {
        try {
            Sidekickendpoint$UpdateGroupV9 request = endpoint.updateGroupV9(groupId, groupMini);
            RequestTask<GroupMiniOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches dashboard data for the current user, using the time stored under sp_usr_messages as
     * the oldest date, with the caller's cache mode.
     */
    public void getDashboard(int cacheMode, ResultCallback<DashboardOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$GetDashboardData request = endpoint.getDashboardData(userId);
                SharedPreferences sp = SidekickUtils.getDefaultPreferences(context);
                // With nothing stored the value is 0, so the oldest date becomes the start of the
                // epoch and nothing is cut off by date.
                long newerThan = sp.getLong(context.getString(R.string.sp_usr_messages), 0);
                request.setOldestDate(new DateTime(newerThan));
                RequestTask<DashboardOutput> task = new RequestTask<>(this, callback, request, true, false);
                task.setCacheMode(cacheMode);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Fetches daily data for the current user, tagged with the "android" platform string, always
     * at PRIORITY_DEFAULT.
     */
    public void getDailyData(ResultCallback<DailyDataOutput> callback) {
        long userId = SessionManager.getInstance().getCurrentUserId();
        if (ensureLoggedIn(userId, callback))
            try {
                Sidekickendpoint$GetDailyData request = endpoint.getDailyData(userId, "android");
                RequestTask<DailyDataOutput> task = new RequestTask<>(this, callback, request, true, false);
                // PRIORITY_DEFAULT is 1, not above 100, so when the queue fails,
                // failPendingRequests only delivers the error to this task and never starts it in
                // cancelled mode.
                task.setCacheMode(PRIORITY_DEFAULT);
                enqueue(task);
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Creates a competition from the given input and returns its full output.
     */
    public void insertCompetition(CompetitionInput input, ResultCallback<CompetitionOutput> callback) {
        try {
            Sidekickendpoint$InsertCompetitionV10 request = endpoint.insertCompetitionV10(input);
            RequestTask<CompetitionOutput> task = new RequestTask<>(this, callback, request, true, true);
            enqueue(task);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in, or creates an account, with a token issued by an external provider. The device data
     * and PIN are the same as in createUser, and the task starts directly.
     */
    public void loginCreateUserExternal(String token, int userType, final ResultCallback<UserLoginOutput> callback) {
        LoginCreateUserExternal loginExternal = new LoginCreateUserExternal();
        loginExternal.setExternalType(userType);
        loginExternal.setExternalToken(token);
        // Uses the same PIN rule as createUser, so a PIN stored under "pin" overrides the default.
        loginExternal.setPinCode(getStoredPin());
        loginExternal.setLocale(Locale.getDefault().getLanguage());
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        loginExternal.setInstallation(sp.getString(context.getString(R.string.sp_installation), null));
        loginExternal.setDevice(Build.MODEL);
        try {
            Sidekickendpoint$LoginCreateUserExternalV9 request = endpoint.loginCreateUserExternalV9(loginExternal);
            RequestTask<UserLoginOutput> task = new RequestTask<>(this, callback, request, false, true);
            // Like login, it bypasses the queue, but it does not set busy.
            task.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a non-fatal exception hit through the application's default analytics tracker,
     * prefixed with "Unexpected logout: ". It requires that init received the SidekickApplication.
     */
    void logUnexpectedLogout(String error) {
        ((SidekickApplication) context).getDefaultTracker()
                .send(new com.google.android.gms.analytics.HitBuilders.ExceptionBuilder()
                    .setDescription("Unexpected logout: " + error)
                    .setFatal(false)
                    .build());
    }
}

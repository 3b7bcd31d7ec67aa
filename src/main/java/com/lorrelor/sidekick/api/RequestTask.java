/*
 * Runs one generated endpoint request off the main thread and hands an ApiResult to a
 * ResultCallback, adding file caching and request-specific side effects. doInBackground may first
 * load the cached response and publish or return it according to the cache mode. It then checks
 * connectivity, lets prepareRequest adjust the request, sets user-agent and bearer headers,
 * executes, folds the response into local stores through persistResponse, records the server clock
 * offset and rewrites the cache file; an IOException becomes an ApiError, splitting the server's
 * "code|message" text. onPostExecute then applies session, token, score and message updates on the
 * main thread and calls the listener, unless the server reported error code 1, which fails pending
 * requests and logs out. cachedResult carries the cache read from the background steps to that
 * final listener decision.
 */
package com.lorrelor.sidekick.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorrelor.sidekick.database.HappyHourMissionDao;
import com.lorrelor.sidekick.database.MessageDao;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.RecommendationDao;
import com.lorrelor.sidekick.database.ScoreStore;
import com.lorrelor.sidekick.events.SyncEvent;
import com.lorrelor.sidekick.events.TrackEvent;
import com.lorrelor.sidekick.models.LocalScore;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.AppUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.android.gms.iid.InstanceID;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.Sidekickendpoint$AuthorizeV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$CreateUserV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$GetChallengesAndCompetitions;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$GetDailyData;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$GetDashboardData;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$GetFeedsV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$InsertFeedV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$InsertScoreV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$ListMessagesV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$LoginCreateUserExternalV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$LogoutV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$Refresh;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$RemoveFeedV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$RemoveScore;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$RemoveScores;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$UpdateFeedV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$UpdateUserV9;
import is.sidekick.app.sidekickendpoint.Sidekickendpoint$UploadUserImage;
import is.sidekick.app.sidekickendpoint.SidekickendpointRequest;
import is.sidekick.app.sidekickendpoint.model.AuthToken;
import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseChallengeOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeedOutput;
import is.sidekick.app.sidekickendpoint.model.CollectionResponseMessageOutput;
import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;
import is.sidekick.app.sidekickendpoint.model.DashboardOutput;
import is.sidekick.app.sidekickendpoint.model.FeedInput;
import is.sidekick.app.sidekickendpoint.model.FeedOutput;
import is.sidekick.app.sidekickendpoint.model.HappyHourMission;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;
import is.sidekick.app.sidekickendpoint.model.MessageOutput;
import is.sidekick.app.sidekickendpoint.model.Mission;
import is.sidekick.app.sidekickendpoint.model.Recommendation;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.VersionInfo;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * T is the wrapped request's response type; progress and final values share ApiResult<T>, so a
 * cached copy can reach the listener through onProgressUpdate before the network result arrives
 * through onPostExecute.
 */
public class RequestTask<T> extends AsyncTask<Void, ApiResult<T>, ApiResult<T>> {

    /**
     * Response read from the cache file, or null; the feed merge in persistResponse builds on it,
     * and onPostExecute skips its listener call in urgent mode when it is set.
     */
    private T cachedResult;
    private ResultCallback<T> listener;
    private SidekickendpointRequest<T> request;
    /**
     * Gives the context, auth token and pending-request queue; auth requests clear its busy flag
     * after they finish.
     */
    final SidekickApi owner;
    private boolean authRequired;
    /**
     * PRIORITY_NONE, the default, turns off both the cache write and the feed-modified preference
     * update; only modes above 100 also read the cache first.
     */
    private int cacheMode = SidekickApi.PRIORITY_NONE;
    /**
     * Chooses in start() between AsyncTask's serial and thread-pool executors.
     */
    private boolean serialExecutor;
    /**
     * Parses the HTTP Date response header; Locale.US keeps day and month names in English
     * whatever the device locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
    /**
     * Used only for score inserts: its local id names the GPX file and the stored score to delete,
     * and its score gives mission and happy-hour ids. Set it before start(), since the background
     * step reads it.
     */
    private LocalScore localScore;

    public boolean isAuthRequired() {
        return authRequired;
    }

    public RequestTask(SidekickApi owner, ResultCallback<T> listener, SidekickendpointRequest<T> request, boolean authRequired, boolean serialExecutor) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
        this.authRequired = authRequired;
        this.serialExecutor = serialExecutor;
    }

    public void setCacheMode(int mode) {
        cacheMode = mode;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setLocalScore(LocalScore localScore) {
        this.localScore = localScore;
    }

    @Override
    protected ApiResult<T> doInBackground(Void... params) {
        String logMessage = request.getClass().getSimpleName() + ":";
        long startTime = System.currentTimeMillis();
        ApiResult<T> result = new ApiResult<T>();
        try {
            // Stays null unless the cache read below or, for feed requests, prepareRequest fills
            // it.
            cachedResult = null;
            // Modes of 100 or below skip the cache read entirely and go straight to the network.
            if (cacheMode > 100) {
                cachedResult = readFromCache();
                Log.d("RequestTask", "Async cache - " + logMessage + String.valueOf(System.currentTimeMillis() - startTime));
                // A hit is wrapped in its own result, so the final result only inherits the
                // fromCache flag, not the cached data.
                if (cachedResult != null) {
                    ApiResult<T> _result = new ApiResult<>();
                    _result.setData(cachedResult);
                    _result.setFromCache(true);
                    result.setFromCache(true);
                    // HIGH and URGENT show the cached copy at once and still go to the network;
                    // CANCELLED returns it as the final answer with no network call; any other
                    // mode above 100 only keeps it in cachedResult.
                    if (cacheMode == SidekickApi.PRIORITY_HIGH || cacheMode == SidekickApi.PRIORITY_URGENT)
                        publishProgress(_result);
                    else if (cacheMode == SidekickApi.PRIORITY_CANCELLED) {
                        _result.setFinalResult(true);
                        return _result;
                    }
                } else Log.d("RequestTask", logMessage + " object not found in cache");
            }

            // Offline, the task ends with error code 999 and status 0 even if a cached copy was
            // already published; in URGENT mode with a cache hit onPostExecute then calls no
            // listener, so the caller sees only the cached data.
            if (!SidekickUtils.isNetworkConnected(owner.context)) {
                ApiError error = new ApiError();
                error.setErrorCode(999);
                error.setMessage("No internet");
                result.setError(error);
                return result;
            }

            // Runs after the offline check, so a logout cannot drop the push token while offline,
            // and a feed request gets its cached list and oldest date before it executes.
            prepareRequest();

            // A cancelled AsyncTask gets onCancelled rather than onPostExecute, so this null is
            // never delivered to the listener.
            if (isCancelled())
                return null;
            HttpHeaders httpHeaders = request.getRequestHeaders();
            if (httpHeaders == null)
                httpHeaders = new HttpHeaders();
            // Example: SDK 23 on a device model "Model X" gives "Android/23 Model_X
            // com.example.app/66 iid/" followed by the stored installation id; an unset id is
            // printed as "null".
            String userAgent = String.format("Android/%d %s %s/%d iid/%s", Build.VERSION.SDK_INT, Build.MODEL.replace(" ", "_"), "com.example.app", 66, PreferenceManager.getDefaultSharedPreferences(owner.context).getString(owner.context.getString(R.string.sp_installation), null));
            httpHeaders.setUserAgent(userAgent);
            // The bearer header is added, and the headers set back on the request, only when auth
            // is required and the owner has a token; otherwise the request is sent without
            // Authorization.
            if (authRequired) {
                AuthToken authToken = owner.getAuthToken();
                if (authToken != null)
                {
                    httpHeaders.setAuthorization("Bearer " + authToken.getAccessToken());
                    request.setRequestHeaders(httpHeaders);
                }
            }
            // The clock restarts so the logged time covers only request.execute(), not the cache read or
            // setup.
            startTime = System.currentTimeMillis();
            T data = request.execute();
            Log.d("RequestTask", "Async execute: " + logMessage + String.valueOf(System.currentTimeMillis() - startTime));
            // persistResponse runs before setData and the cache write, so for feed requests the
            // merged, trimmed list it sets on data is what the caller receives and what gets
            // saved.
            persistResponse(data);
            result.setData(data);
            HttpHeaders responseHeaders = request.getLastResponseHeaders();
            if (responseHeaders != null) {
                String dateString = responseHeaders.getDate();
                if (dateString != null) {
                    try {
                        Date serverDate = dateFormat.parse(dateString);
                        // The offset is local time minus server time in ms: a local clock 5 s
                        // ahead gives 5000, one behind gives a negative value. A missing or
                        // unparsable Date header leaves the stored value unchanged.
                        long dateDiff = System.currentTimeMillis() - serverDate.getTime();
                        PreferenceManager.getDefaultSharedPreferences(owner.context).edit().putLong(owner.context.getString(R.string.sp_server_date_diff), dateDiff).apply();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Checked again after execute so a task cancelled during the call neither writes the
            // cache file nor reports a result.
            if (isCancelled())
                return null;
            // Any mode except NONE writes the fresh response, including modes that never read the
            // cache; a null response leaves the old file in place.
            if (result.getData() != null && cacheMode != SidekickApi.PRIORITY_NONE)
                saveToFile(result.getData(), getCacheFile());
        } catch (IOException e) {
            // Only IOExceptions are turned into an ApiError; other exceptions from execute or
            // persistResponse are not caught here.
            Log.e(SidekickApi.class.getSimpleName(), request.getClass().getSimpleName());
            e.printStackTrace();
            ApiError error = new ApiError();
            // An HTTP error keeps its status code; any other IOException gives error code -1 with
            // status 0 and no message.
            if (e instanceof GoogleJsonResponseException) {
                GoogleJsonResponseException gre = (GoogleJsonResponseException) e;
                GoogleJsonError details = gre.getDetails();
                error.setStatusCode(gre.getStatusCode());
                // Without a JSON error body the code is -1 and the message is the HTTP status
                // text.
                if (details == null) {
                    error.setErrorCode(-1);
                    error.setMessage(gre.getStatusMessage());
                } else {
                    // Server messages have the form "code|message"
                    String[] message = details.getMessage().split("\\|");
                    // Example: "1|Invalid session" gives code 1 and message "Invalid session";
                    // text with no "|" becomes the whole message with the code left at 0, and
                    // "a|b|c" keeps code 0 and message "c".
                    if (message.length == 2)
                        error.setErrorCode(Integer.parseInt(message[0]));
                    error.setMessage(message[message.length - 1]);
                }
            } else error.setErrorCode(-1);

            result.setError(error);
        }
        return result;
    }

    /**
     * The cache file name is the request's simple class name, with "_" and the entity id appended
     * for feed requests that carry one, so id 42 adds "_42"; AppUtils maps the name to a file.
     */
    private File getCacheFile() {
        String className = request.getClass().getSimpleName();
        if (request instanceof Sidekickendpoint$GetFeedsV9) {
            Long entityId = ((Sidekickendpoint$GetFeedsV9) request).getEntityId();
            if (entityId != null)
                className += "_" + entityId.toString();
        }
        return AppUtils.getCacheFile(owner.context, className);
    }

    /**
     * Builds the same name getCacheFile would for a feed request with this entity id, so insert,
     * update and remove edits hit the file that feed requests read.
     */
    private File getFeedCacheFile(Long entityId) {
        String className = Sidekickendpoint$GetFeedsV9.class.getSimpleName();
        if (entityId != null)
            className += "_" + entityId.toString();
        return AppUtils.getCacheFile(owner.context, className);
    }

    /**
     * Looks up the file for this request and parses it as the request's response class through
     * AppUtils.
     */
    private T readFromCache() {
        return AppUtils.readCachedObject(owner.context, getCacheFile(), request.getResponseClass());
    }

    /**
     * Returns null when the file is absent; an IllegalArgumentException while parsing clears the
     * whole cache and also returns null.
     */
    private CollectionResponseFeedOutput readFeedCache(Long entityId) {
        CollectionResponseFeedOutput result = null;
        File cacheFile = getFeedCacheFile(entityId);
        if (cacheFile.exists()) {
            try {
                CollectionResponseFeedOutput cache = AppUtils.readFileObject(cacheFile, CollectionResponseFeedOutput.class);
                result = cache;
            } catch (IllegalArgumentException e) {
                AppUtils.clearCache(owner.context);
            }
        }
        return result;
    }

    /**
     * Writes the object as JSON to the given file, used both for whole responses and for edited
     * feed caches.
     */
    private void saveToFile(Object data, File cacheFile) {
        SidekickUtils.writeFile(SidekickUtils.toJson(data), cacheFile);
    }

    /**
     * Request-specific setup run just before execute. Feed requests load the cache if the early
     * read was skipped and ask only for feeds changed since the stored newest date; logout forgets
     * the push token locally and removes the GCM registration token.
     */
    private void prepareRequest() {
        if (request instanceof Sidekickendpoint$GetFeedsV9) {
            if (cachedResult == null)
                cachedResult = readFromCache();
            Long entityId = ((Sidekickendpoint$GetFeedsV9) request).getEntityId();
            String key = owner.context.getString(R.string.sp_usr_feed_modified);
            if (entityId != null)
                key += "_" + entityId.toString();
            // The key gets "_" plus the entity id like the cache file; with no stored value the
            // date is 0, so the server is asked from the epoch.
            long feedModifiedCache = SidekickUtils.getDefaultPreferences(owner.context).getLong(key, 0);
            ((Sidekickendpoint$GetFeedsV9) request).setOldestFeedDate(new DateTime(feedModifiedCache));
        } else if (request instanceof Sidekickendpoint$LogoutV9) {
            // The stored push token is removed before the network call; a failure to delete the
            // instance token is only printed and the logout request still goes ahead.
            SidekickUtils.getDefaultPreferences(owner.context).edit().remove(owner.context.getString(R.string.sp_usr_push_token)).apply();
            InstanceID instanceID = InstanceID.getInstance(owner.context);
            try {
                instanceID.deleteToken(owner.context.getString(R.string.gcm_defaultSenderId), "GCM");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the background thread after a successful execute and before caching, saving parts of
     * the response to the database, preferences and feed cache files depending on the request
     * type; for feed requests it replaces data's items in place.
     */
    private void persistResponse(T data) {
        // Each list replaces its table only when present; a null list keeps the stored rows. The
        // daily goal is stored as JSON together with the device language at sync time.
        if (request instanceof Sidekickendpoint$GetDailyData) {
            DailyDataOutput _data = (DailyDataOutput) data;
            List<Mission> missions = _data.getMissions();
            if (missions != null)
                MissionDao.replaceAll(missions);
            List<HappyHourMission> happyHours = _data.getHappyHourMissions();
            if (happyHours != null)
                HappyHourMissionDao.replaceAll(happyHours);
            List<Recommendation> recommendations = _data.getRecommendations();
            if (recommendations != null)
                RecommendationDao.replaceAll(recommendations);
            PreferenceManager.getDefaultSharedPreferences(owner.context).edit().putString(owner.context.getString(R.string.sp_daily_goal), SidekickUtils.toJson(_data.getDailyGoal())).apply();
            PreferenceManager.getDefaultSharedPreferences(owner.context).edit().putString(owner.context.getString(R.string.sp_language), Locale.getDefault().getLanguage()).apply();
        } else if (request instanceof Sidekickendpoint$InsertScoreV9) {
            if (localScore != null) {
                // The GPX track, if one was recorded, is a file named by the score's local id in
                // the private "gpx" directory and is uploaded against the insert's output.
                File gpxFile = new File(owner.context.getDir("gpx", Context.MODE_PRIVATE), String.valueOf(localScore.getLocalId()));
                if (gpxFile.exists())
                    ApiClient.uploadGpx(gpxFile, (ScoreInsertOutput) data);
                // Only a score for exactly one mission counts toward that mission's favorite
                // tally; scores with several missions add nothing.
                if (localScore.getScore() != null && localScore.getScore().getMissionIds().size() == 1)
                    AppUtils.incrementFavorite(owner.context, localScore.getScore().getMissionIds().get(0));
            }
        } else if (request instanceof Sidekickendpoint$GetFeedsV9) {
            // Merge the updated feeds into the cached ones and drop deleted feeds
            List<FeedOutput> updatedFeeds = ((CollectionResponseFeedOutput) data).getItems();
            // Example: cache [A at 100, B at 200] and update [B2 at 300, C deleted at 250] leave
            // feeds [A] and updates [B2]; the newest date is 300 and the final list is [B2, A]. A
            // deleted feed is dropped from both lists, yet its date still counts.
            List<FeedOutput> feeds = new ArrayList<>();
            // The largest modified time in ms that the loops see.
            // Every feed they touch must have a non-null modified date.
            long newestFeedDate = 0;
            if (cachedResult != null) {
                feeds.addAll(((CollectionResponseFeedOutput) cachedResult).getItems());
                // Cached feeds seed the newest date so an update with older dates cannot move the
                // stored date back.
                for (FeedOutput feed : feeds) {
                    long feedModified = feed.getModifiedDate().getValue();
                    if (feedModified > newestFeedDate)
                        newestFeedDate = feedModified;
                }
                if (updatedFeeds != null) {
                    for (Iterator<FeedOutput> it = updatedFeeds.iterator(); it.hasNext(); ) {
                        FeedOutput updatedFeed = it.next();
                        long updatedModified = updatedFeed.getModifiedDate().getValue();
                        if (updatedModified > newestFeedDate)
                            newestFeedDate = updatedModified;
                        // Every cached copy of the updated id is removed, so the fresh version
                        // replaces it rather than appearing twice.
                        for (Iterator<FeedOutput> it2 = feeds.iterator(); it2.hasNext(); ) {
                            FeedOutput feed = it2.next();
                            if (updatedFeed.getFeedId().equals(feed.getFeedId()))
                                it2.remove();
                        }
                        // A deleted feed has already removed its cached copy above; dropping it
                        // here keeps it out of the list prepended below.
                        if(updatedFeed.getIsDeleted() != null && updatedFeed.getIsDeleted())
                            it.remove();
                    }
                }
            } else if (updatedFeeds != null) {
                // With no cache, updated feeds are only scanned for the newest date and filtered
                // for deletions.
                for (Iterator<FeedOutput> it = updatedFeeds.iterator(); it.hasNext(); ) {
                    FeedOutput updatedFeed = it.next();
                    long feedModified = updatedFeed.getModifiedDate().getValue();
                    if (feedModified > newestFeedDate)
                        newestFeedDate = feedModified;
                    if(updatedFeed.getIsDeleted() != null && updatedFeed.getIsDeleted())
                        it.remove();
                }
            }
            // The date for the next request is saved only when caching is on; otherwise the next
            // request asks from the previous stored date or from 0. When neither list has feeds
            // the saved date becomes 0.
            if (cacheMode != SidekickApi.PRIORITY_NONE) {
                Long entityId = ((Sidekickendpoint$GetFeedsV9) request).getEntityId();
                String key = owner.context.getString(R.string.sp_usr_feed_modified);
                if (entityId != null)
                    key += "_" + entityId.toString();
                SidekickUtils.getDefaultPreferences(owner.context).edit().putLong(key, newestFeedDate).apply();
            }
            // Updated feeds go first in server order, then the remaining cached ones, and the list
            // is cut to the first 50.
            if (updatedFeeds != null)
                feeds.addAll(0, updatedFeeds);
            int maxCount = 50;
            if (feeds.size() > maxCount)
                feeds = feeds.subList(0, maxCount);
            ((CollectionResponseFeedOutput) data).setItems(feeds);
        } else if (request instanceof Sidekickendpoint$InsertFeedV9) {
            // A newly created feed is put at the top of its entity's cached list; with no cache
            // file nothing is written, so the next feed request builds the list.
            FeedInput input = (FeedInput) request.getJsonContent();
            CollectionResponseFeedOutput cache = readFeedCache(input.getEntityId());
            if (cache != null && cache.getItems() != null) {
                cache.getItems().add(0, (FeedOutput) data);
                saveToFile(cache, getFeedCacheFile(input.getEntityId()));
            }
        } else if (request instanceof Sidekickendpoint$UpdateFeedV9) {
            // Any cached copy with the same id is removed and the edited feed is placed first, in
            // the cache of the feed's own entity.
            FeedOutput updatedFeed = (FeedOutput) data;
            CollectionResponseFeedOutput cache = readFeedCache(updatedFeed.getEntityId());
            if (cache != null && cache.getItems() != null) {
                List<FeedOutput> feeds = cache.getItems();
                for (Iterator<FeedOutput> it = feeds.iterator(); it.hasNext(); ) {
                    FeedOutput feed = it.next();
                    if (feed.getFeedId().equals(updatedFeed.getFeedId()))
                        it.remove();
                }
                feeds.add(0, updatedFeed);
                saveToFile(cache, getFeedCacheFile(updatedFeed.getEntityId()));
            }
        } else if (request instanceof Sidekickendpoint$RemoveFeedV9) {
            // Only the feed cache without an entity id is edited here, removing every entry with
            // the removed feed's id.
            CollectionResponseFeedOutput cache = readFeedCache(null);
            if (cache != null && cache.getItems() != null) {
                for (Iterator<FeedOutput> it = cache.getItems().iterator(); it.hasNext(); ) {
                    FeedOutput feed = it.next();
                    if (feed.getFeedId().equals(((Sidekickendpoint$RemoveFeedV9) request).getFeedId()))
                        it.remove();
                }
                saveToFile(cache, getFeedCacheFile((Long)null));
            }
        } else if (request instanceof Sidekickendpoint$GetChallengesAndCompetitions) {
            // Delete cached feeds of challenges that no longer exist
            List<ChallengeOutput> challenges = ((CollectionResponseChallengeOutput) data).getItems();
            // An empty or missing challenge list deletes nothing.
            if (!SidekickUtils.isEmpty(challenges)) {
                String currentUserId = AppUtils.getCurrentUserIdString();
                if (!TextUtils.isEmpty(currentUserId))
                    currentUserId = "/" + currentUserId;
                // Per-user cache folder under the app cache directory, named by the current user
                // id.
                File userCacheDir = new File(owner.context.getCacheDir(), currentUserId);
                FilenameFilter fileNameFilter = new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        return filename.contains(Sidekickendpoint$GetFeedsV9.class.getSimpleName() + "_");
                    }
                };
                // The directory is gone when the whole cache was just cleared (an unreadable file)
                if (userCacheDir.isDirectory())
                for (File cacheFile : userCacheDir.listFiles(fileNameFilter)) {
                    // Example: with challenges 3 and 5, the feed caches named for ids 3 and 5 stay
                    // and one named for id 7 is deleted; the comparison uses only file names.
                    boolean exist = false;
                    for (ChallengeOutput challenge : challenges) {
                        // A file is kept when its name matches the feed cache file name of any
                        // current challenge id.
                        if (cacheFile.getName().equals(AppUtils.getCacheFile(owner.context, Sidekickendpoint$GetFeedsV9.class.getSimpleName() + "_" + String.valueOf(challenge.getChallengeId())).getName()))
                            exist = true;
                    }
                    if (!exist)
                        cacheFile.delete();
                }
            }
        }
    }

    /**
     * Runs on the main thread with the cached copy published by doInBackground in HIGH and URGENT
     * modes, marking it final before handing it to the listener.
     */
    @SafeVarargs
    @Override
    protected final void onProgressUpdate(ApiResult<T>... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            values[0].setFinalResult(true);
            listener.onResult(values[0]);
        }
    }

    /**
     * Runs on the main thread after doInBackground returns a non-null result; cached
     * CANCELLED-mode results also arrive here. Request-specific updates come first and the
     * listener is called last.
     */
    @Override
    protected void onPostExecute(ApiResult<T> result) {
        super.onPostExecute(result);
        // A score insert always posts a sync event and starts an urgent reload of the user's
        // score, whatever the outcome.
        if (request instanceof Sidekickendpoint$InsertScoreV9) {
            de.greenrobot.event.EventBus.getDefault().post(new SyncEvent());
            SidekickApi.getInstance().getUserScore(SidekickApi.PRIORITY_URGENT, SessionManager.getInstance().getCurrentUserId(), null);
            if (localScore != null) {
                // The stored local score is deleted on success or on an HTTP status of 400 or
                // above; offline (status 0), other IO errors and statuses below 400 keep it.
                if (result.getError() == null || result.getError().getStatusCode() >= 400)
                    ScoreStore.deleteScore(localScore.getLocalId());
                if (localScore.getScore() != null && localScore.getScore().getHappyHourMissionId() != null) {
                    SharedPreferences preferences = SidekickUtils.getDefaultPreferences(owner.context);
                    Long happyHourId = localScore.getScore().getHappyHourMissionId();
                    // The happy-hour mission id is appended to a JSON array in preferences,
                    // starting from "[]"; this runs whether or not the insert succeeded and adds
                    // the id even if it is already listed.
                    String happyHourIdsString = preferences.getString(owner.context.getString(R.string.sp_usr_hhids), "[]");
                    try {
                        JSONArray happyHourIds = new JSONArray(happyHourIdsString);
                        happyHourIds.put(happyHourId);
                        preferences.edit().putString(owner.context.getString(R.string.sp_usr_hhids), happyHourIds.toString()).apply();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Score removals reload the score whatever the result, and logout clears the session even
        // when the call failed.
        if (request instanceof Sidekickendpoint$RemoveScore || request instanceof Sidekickendpoint$RemoveScores)
            SidekickApi.getInstance().getUserScore(SidekickApi.PRIORITY_URGENT, SessionManager.getInstance().getCurrentUserId(), null);
        if (request instanceof Sidekickendpoint$LogoutV9) {
            SessionManager.getInstance().logout();
        }
        if (result.getError() == null) {
            // On success, login-style requests store the new token, clear the owner's busy flag
            // and then process queued requests. Refresh returns the token itself; the others
            // return a user, who becomes the current user, plus a token.
            if (request instanceof Sidekickendpoint$AuthorizeV9 ||
                    request instanceof Sidekickendpoint$Refresh ||
                    request instanceof Sidekickendpoint$CreateUserV9 ||
                    request instanceof Sidekickendpoint$LoginCreateUserExternalV9) {
                AuthToken authToken;
                if (request instanceof Sidekickendpoint$Refresh) {
                    authToken = (AuthToken) result.getData();
                } else {
                    UserLoginOutput data = (UserLoginOutput) result.getData();
                    SessionManager.getInstance().setCurrentUser(data.getUser(), true);
                    authToken = data.getAccessToken();
                }
                owner.setAuthToken(authToken);
                owner.busy = false;
                owner.processPending();
            }
            // Profile updates replace the stored current user; an image upload copies the new
            // image id and link into it and does nothing if no user is signed in.
            if (request instanceof Sidekickendpoint$UpdateUserV9) {
                SessionManager.getInstance().setCurrentUser((UserOutput) result.getData(), true);
            } else if (request instanceof Sidekickendpoint$UploadUserImage) {
                ImageMiniOutput image = (ImageMiniOutput) result.getData();
                UserOutput user = SessionManager.getInstance().getCurrentUser();
                if (user != null) {
                    user.setImageId(image.getImageId());
                    user.setImageHref(image.getImageHref());
                    SessionManager.getInstance().setCurrentUser(user, true);
                }
            } else if (request instanceof Sidekickendpoint$RemoveScore ||
                    request instanceof Sidekickendpoint$RemoveScores) {
                de.greenrobot.event.EventBus.getDefault().post(new SyncEvent());
            } else if (request instanceof Sidekickendpoint$GetDailyData) {
                de.greenrobot.event.EventBus.getDefault().post(new TrackEvent());
                // Daily data also posts a TrackEvent and checks the server's minimum version info.
                VersionInfo versionInfo = ((DailyDataOutput) result.getData()).getVersionInfo();
                AppUtils.checkMinVersion(owner.context, versionInfo);
            } else if (request instanceof Sidekickendpoint$ListMessagesV9 || request instanceof Sidekickendpoint$GetDashboardData) {
                List<MessageOutput> messages;
                // The dashboard carries both messages and challenges; the challenges are written
                // under the challenge request's cache file name so a later challenge request can
                // read them from cache.
                if (request instanceof Sidekickendpoint$GetDashboardData) {
                    DashboardOutput dashboard = (DashboardOutput) result.getData();
                    messages = dashboard.getMessages();
                    CollectionResponseChallengeOutput challenges = new CollectionResponseChallengeOutput();
                    challenges.setItems(dashboard.getChallenges());
                    saveToFile(challenges, AppUtils.getCacheFile(owner.context, Sidekickendpoint$GetChallengesAndCompetitions.class.getSimpleName()));
                }
                else
                    messages = ((CollectionResponseMessageOutput) result.getData()).getItems();
                if (!SidekickUtils.isEmpty(messages)) {
                    // The newest create date in ms is stored as the messages marker, so dates 100
                    // and 250 store 250, and the messages are inserted; an empty list changes
                    // nothing.
                    long lastUpdateDate = 0;
                    for (MessageOutput message : messages) {
                        if (message.getCreateDate().getValue() > lastUpdateDate)
                            lastUpdateDate = message.getCreateDate().getValue();
                    }
                    SidekickUtils.getDefaultPreferences(owner.context).edit().putLong(owner.context.getString(R.string.sp_usr_messages), lastUpdateDate).apply();
                    MessageDao.insertAll(messages);
                }
            }
        } else if (request instanceof Sidekickendpoint$AuthorizeV9 ||
                request instanceof Sidekickendpoint$Refresh) {
            // A failed token request only clears busy; queued requests are not processed here.
            owner.busy = false;
        }
        // Error code 1 stands for an invalid session: pending requests fail, the event is logged,
        // the user is logged out, and this task's listener is not called.
        if (result.getError() != null && result.getError().getErrorCode() == 1) {
            owner.failPendingRequests(result.getError(), false);
            owner.logUnexpectedLogout("Invalid session");
            SessionManager.getInstance().logout();
        }
        else if (listener != null && (cacheMode != SidekickApi.PRIORITY_URGENT || cachedResult == null)) {
            // finalResult is true only in CANCELLED mode, reached here after a cache miss; in
            // URGENT mode with a cache hit the listener already got the cached copy and is not
            // called again.
            result.setFinalResult(cacheMode == SidekickApi.PRIORITY_CANCELLED);
            listener.onResult(result);
        }
    }

    /**
     * Serial tasks run one at a time in submission order on AsyncTask's shared serial executor;
     * others run in parallel on the thread pool.
     */
    public void start() {
        executeOnExecutor(serialExecutor ? SERIAL_EXECUTOR : THREAD_POOL_EXECUTOR);
    }

    /**
     * Reports an error to the listener at once on the calling thread without running the task;
     * finalResult stays false.
     */
    public void deliverError(ApiError error)
    {
        if(listener != null) {
            ApiResult<T> result = new ApiResult<>();
            result.setError(error);
            listener.onResult(result);
        }
    }
}

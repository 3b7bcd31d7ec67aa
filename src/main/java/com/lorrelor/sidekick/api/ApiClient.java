/*
 * Sends the app's direct HTTP calls through OkHttp, building a new client in each method and
 * dispatching every request with enqueue, so results arrive on a background callback thread rather
 * than the caller's. postInviteToken posts JSON to a link endpoint, uploadGpx posts a score's
 * track file as multipart form data, and getWithAuth issues a GET with the SidekickApi singleton's
 * access token. The last two send the same User-Agent, built from the device, a fixed package name
 * and version code, and the installation id kept in default shared preferences.
 */
package com.lorrelor.sidekick.api;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import is.sidekick.app.sidekickendpoint.model.AuthToken;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    public static void postInviteToken(Context context, String token, Callback callback) {
        OkHttpClient client = new OkHttpClient();

        JSONObject postData = null;

        try {
            postData = new JSONObject();
            postData.put("branch_key", context.getString(R.string.branch_key));
            // The invite token is nested as a JSON string, not an object: token "abc" gives
            // {"branch_key":…,"data":"{\"invite_token\":\"abc\"}"}, and a null token becomes the
            // text "null".
            postData.put("data", new JSONObject().put("invite_token", String.valueOf(token)).toString());

            String json = postData.toString();

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // When the system property sidekick.linkUrl is set, it replaces the URL from
            // resources.
            Request request = new Request.Builder().url(System.getProperty("sidekick.linkUrl", context.getString(R.string.branch_api_url))).post(body).build();

            client.newCall(request).enqueue(callback);

        } catch (JSONException e) {
            // On a JSON error nothing is sent and the callback is never invoked.
            e.printStackTrace();
        }
    }

    // Uploads the GPX track of a score; the file is deleted once the server has answered.
    public static void uploadGpx(final File file, ScoreInsertOutput output) {
        // Nothing is sent unless there is an upload URL and the file reads as non-empty text; the
        // file then stays on disk.
        if (output != null && output.getGpxUploadUrl() != null && !TextUtils.isEmpty(SidekickUtils.readFile(file))) {
            OkHttpClient client = new OkHttpClient();

            String packageName = "com.lorrelor.sidekick.smartfren";
            int versionCode = 66;
            // Spaces in the model are replaced so the fields stay space-separated. For example,
            // SDK 23 on model "My Phone" with no stored installation id gives "Android/23 My_Phone
            // com.lorrelor.sidekick.smartfren/66 iid/null".
            String userAgent = String.format("Android/%d %s %s/%d iid/%s", Build.VERSION.SDK_INT, Build.MODEL.replace(" ", "_"), packageName, versionCode, PreferenceManager.getDefaultSharedPreferences(SidekickApplication.getAppContext()).getString(SidekickApplication.getAppContext().getString(R.string.sp_installation), null));

            // The form field is named after the string form of the score's mission id list, with
            // gpx.xml as the file name.
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart(String.valueOf(output.getScore().getMissionIds()), "gpx.xml",
                            RequestBody.create(MediaType.parse("multipart/form-data"), file))
                    .build();

            Request request = new Request.Builder()
                    .url(output.getGpxUploadUrl())
                    .post(requestBody)
                    .header("User-Agent", userAgent)
                    .build();

            // A failed call leaves the file in place, while any HTTP response, error statuses
            // included, deletes it; the body is closed so the connection is released.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    file.delete();
                    response.body().close();
                }
            });
        }
    }

    public static void getWithAuth(String url, @NonNull final Callback callback) {
        OkHttpClient client = new OkHttpClient();
        AuthToken authToken = SidekickApi.getInstance().getAuthToken();

        // Without an access token, onFailure runs at once on the caller's thread with a null
        // request and a null exception, so callbacks must handle both.
        if (authToken == null) {
            callback.onFailure(null, null);
        } else {
            String packageName = "com.lorrelor.sidekick.smartfren";
            int versionCode = 66;
            // Same User-Agent format as in uploadGpx.
            String userAgent = String.format("Android/%d %s %s/%d iid/%s", Build.VERSION.SDK_INT, Build.MODEL.replace(" ", "_"), packageName, versionCode, PreferenceManager.getDefaultSharedPreferences(SidekickApplication.getAppContext()).getString(SidekickApplication.getAppContext().getString(R.string.sp_installation), null));

            Request request = new Request.Builder()
                    .url(url)
                    .header("Authorization", "Bearer " + authToken.getAccessToken())
                    .header("User-Agent", userAgent)
                    .build();

            client.newCall(request).enqueue(callback);
        }
    }
}

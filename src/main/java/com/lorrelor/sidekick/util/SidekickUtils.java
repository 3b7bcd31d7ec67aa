/*
 * Static helpers for an Android app: showing dialogs, decoding and scaling bitmaps, converting
 * units, colours and durations, moving data through JSON, files, raw resources, assets and Cursor
 * rows, picking per-user preferences, sending screen analytics and running small view animations.
 * The class holds no fields of its own; the shared state it touches is the SessionManager
 * singleton, read when choosing preferences, and the ImageLoader singleton, used by the badge and
 * challenge dialogs. A few methods form pairs or chains: listToJson writes each element through
 * toJson and jsonToList reads them back through fromJson; trackScreen goes through
 * getDefaultPreferences, which hands off to getPreferences; decodeSampledUri closes its streams
 * through closeQuietly. Most dialog builders call show() themselves and return the dialog, so
 * callers dismiss it rather than show it.
 */
package com.lorrelor.sidekick.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.SidekickApplication;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.feed2.BadgeImages;
import com.lorrelor.sidekick.widgets.AutoResizeTextView;
import com.google.android.gms.analytics.Tracker;
import com.makeramen.roundedimageview.RoundedImageView;

import is.sidekick.app.sidekickendpoint.model.BadgeOutput;
import is.sidekick.app.sidekickendpoint.model.Prize;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Only static methods and no fields, so nothing here depends on call order except the per-method
 * preconditions noted below.
 */
public class SidekickUtils {

    /** True while a video transition animates; no screen of the app starts one, so it is always false. */
    public static boolean isVideoTransitionAnimating() {
        return false;
    }

    /**
     * Looks up a drawable resource by its file name in this app's package; returns 0 when the name
     * is null or no drawable has that name, since getIdentifier also returns 0 for an unknown
     * name.
     */
    public static int getDrawableId(Context context, String imageName) {
        int drawableId = 0;

        if (imageName != null) {
            drawableId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        }

        return drawableId;
    }

    public static float dpToPx(float dp, Context context){
        // Scales by densityDpi / 160, the baseline density; at 480 dpi, 10 dp becomes 10 * 3 = 30
        // px. pxToDp applies the inverse.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Shows a borderless, transparent dialog holding only a large indeterminate spinner. It cannot
     * be cancelled by back or an outside touch, so the caller must keep the returned dialog and
     * dismiss it.
     */
    public static Dialog showLoadingDialog(Context context) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(progressBar);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }

    public static Dialog showBadgeDialog(final Activity activity, final BadgeOutput earnedBadge) {
        // Theme colour used when the badge's own colour string cannot be parsed.
        int bgColor = ContextCompat.getColor(activity, R.color.move_primary);

        try {
            bgColor = Color.parseColor(earnedBadge.getColour());
        } catch (IllegalArgumentException ex) {
            // in case the colors are messed up, just ignore
            ex.printStackTrace();
        }

        final Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);

        // The layout must give the scroll view a LayerDrawable background with a GradientDrawable
        // layer id layer_badge, or the casts below throw ClassCastException.
        View parent = activity.getLayoutInflater().inflate(R.layout.dialog_badge, null);
        dialog.setContentView(parent);

        ImageView badgeImg = (ImageView) parent.findViewById(R.id.imageview_badge);
        TextView title = (TextView) parent.findViewById(R.id.textview_badge_title);
        TextView message = (TextView) parent.findViewById(R.id.textview_badge_content);
        ImageButton dismissBtn = (ImageButton) parent.findViewById(R.id.button_badge_dismiss);
        Button shareBtn = (Button) parent.findViewById(R.id.button_badge_share);
        // The share button is hidden as soon as it is found, so its click listener below only runs
        // if the button is made visible again.
        shareBtn.setVisibility(View.GONE);
        ScrollView scrollView = (ScrollView) parent.findViewById(R.id.scrollview_badge);

        // Loaded asynchronously into the image view with the shared badge image options.
        ImageLoader.getInstance().displayImage(earnedBadge.getImageUrl(), badgeImg, BadgeImages.options);

        // change background, this is set in the layer-list
        LayerDrawable layerDrawable = (LayerDrawable) scrollView.getBackground();
        GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.layer_badge);
        // Tints just the badge layer of the background, leaving the other layers as drawn.
        shape.setColor(bgColor);

        title.setText(earnedBadge.getTitle());
        message.setText(earnedBadge.getDetail());

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a plain-text ACTION_SEND intent and offers it through a system chooser
                // titled from a string resource.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "I earned this badge on Sidekick Fitness");

                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_image_dialog_text)));
            }
        });


        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Shows a full-screen challenge invite; the button dismisses the dialog before calling
     * goToChallengeTabAndOpen, so the callback runs with the dialog already gone. width and height
     * become the window size.
     */
    public static void showChallengeInviteDialog(final Activity activity, final MainScreenCallbacks callback, int width, int height,
                                  final PushChallengeInvite inviteObj) {
        final Dialog progressDialog = new Dialog(activity, R.style.FullScreenDialog);

        final View parent = activity.getLayoutInflater().inflate(R.layout.dialog_challenge, null);
        progressDialog.setContentView(parent);

        RoundedImageView profile = (RoundedImageView) parent.findViewById(R.id.imageview_dialog_challenge);
        ImageView challengeImageView = (ImageView) parent.findViewById(R.id.imageview_challenge_invite_header);
        TextView description = (TextView) parent.findViewById(R.id.textview_challenge_dialog_description);
        TextView name = (TextView) parent.findViewById(R.id.textview_challenge_dialog_name);
        ImageView dismiss = (ImageView) parent.findViewById(R.id.imageview_challenge_invite_dismiss);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
            }
        });


        // The challenge header falls back to a fixed drawable while loading, for an empty link and
        // on failure; the inviter photo uses the loader's default options.
        DisplayImageOptions o = new Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.sidekick_sprint).showImageForEmptyUri(R.drawable.sidekick_sprint).showImageOnFail(R.drawable.sidekick_sprint).build();

        ImageLoader.getInstance().displayImage(inviteObj.getChallengeImageHref(), challengeImageView, o);
        ImageLoader.getInstance().displayImage(inviteObj.getInviterImageHref(), profile);


        // Fills the invite string resource with the inviter's display name as its format argument.
        description.setText(activity.getString(R.string.challenge_invite, inviteObj.getInviterDisplayName()));
        name.setText(inviteObj.getChallengeName());

        Button goToBtn = (Button) parent.findViewById(R.id.button_challenge_dialog);
        goToBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();

                callback.goToChallengeTabAndOpen(inviteObj);
            }
        });

        progressDialog.show();
        // The size is set after show() so it applies to the window as it is shown rather than
        // being replaced when the dialog lays out its window.
        progressDialog.getWindow().setLayout(width, height);
    }

    public static Dialog showPrizeDialog(Context context, Prize prize) {
        // Anonymous Dialog subclass: any touch that reaches the dialog itself closes it, so the
        // prize view needs no dismiss button.
        Dialog progressDialog = new Dialog(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // close the prize on any touch
                dismiss();
                return true;
            }
        };

        int prizeImageId;
        int bgImageId;

        // Determine the actual Prize type
        switch (prize.getType()) {
            case 0:
                prizeImageId = R.drawable.unicef_sidekick_large;
                bgImageId = R.color.prize_bg;
                break;
            case 1:
                prizeImageId = R.drawable.prize_chest;
                bgImageId = R.color.food_primary;
                break;
            default:
                prizeImageId = R.drawable.prize_chest;
                bgImageId = R.color.prize_bg;
                break;
        }

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_prize, null);
        AutoResizeTextView title = (AutoResizeTextView) layout.findViewById(R.id.textview_prize_title);
        LinearLayout bottomTextContainer = (LinearLayout) layout.findViewById(R.id.linearlayout_prize_bottom_container);
        TextView message = (TextView) layout.findViewById(R.id.textview_prize_dialog);
        TextView deliveredText = (TextView) layout.findViewById(R.id.textview_delivered_by_prize);
        TextView sponsoredText = (TextView) layout.findViewById(R.id.textview_sponsored_prize);
        ImageView prizeImage = (ImageView) layout.findViewById(R.id.imageview_prize);

        prizeImage.setImageResource(prizeImageId);
        title.setText(prize.getName());
        // Sets the smallest size the auto-resizing title may shrink to when the prize name is
        // long.
        title.setMinTextSize(13);


        message.setText(prize.getDetails());

        // Set sponsor/deliverer info if existing
        bottomTextContainer.setVisibility(prize.getDeliverer() != null
                    || prize.getSponsor() != null ? View.VISIBLE : View.GONE);
        deliveredText.setText(context.getString(R.string.delivered_by, prize.getDeliverer()));
        deliveredText.setVisibility(prize.getDeliverer() != null ? View.VISIBLE : View.GONE);
        sponsoredText.setText(context.getString(R.string.sponsored_by, prize.getSponsor()));
        sponsoredText.setVisibility(prize.getSponsor() != null ? View.VISIBLE : View.GONE);

        // Tint the background
        LinearLayout bgImage = (LinearLayout)layout.findViewById(R.id.linearlayout_prize);
        // mutate() gives this view its own copy of the background drawable, so the colour filter
        // does not tint other views sharing the same resource; SRC_ATOP keeps the drawable's shape
        // and replaces its colour.
        bgImage.getBackground().mutate().setColorFilter(
                ContextCompat.getColor(context, bgImageId), PorterDuff.Mode.SRC_ATOP);

        progressDialog.setContentView(layout);

        progressDialog.show();
        return progressDialog;
    }

    /**
     * Shows a transparent dialog holding only a play button that runs the caller's listener on
     * click; the dialog is not closed here when the button is clicked.
     */
    public static Dialog showPlayButtonDialog(Context context, View.OnClickListener clickListener) {
        ImageButton imageButton = new ImageButton(context);
        imageButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageButton.setBackgroundColor(Color.TRANSPARENT);
        imageButton.setImageResource(R.drawable.btn_play);
        imageButton.setOnClickListener(clickListener);

        Dialog progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(imageButton);
        final ImageButton finalButton = imageButton;
        // Cancelling (back or outside touch) clears the button's listener so the caller's click
        // code can no longer run; a plain dismiss() does not go through this listener.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finalButton.setOnClickListener(null);
            }
        });
        progressDialog.show();

        return progressDialog;
    }

    /**
     * Same as showCommonDialogWithListener with no listener, so OK only closes the dialog.
     */
    public static AlertDialog showCommonDialog(Context context, int bgColor, String message, int iconId) {
        return showCommonDialogWithListener(context, bgColor, message, iconId, null);
    }

    /**
     * Shows an alert with a custom coloured layout, the message and an OK button that calls
     * listener, which may be null.
     */
    public static AlertDialog showCommonDialogWithListener(Context context, int bgColor, String message, int iconId,
                                                           DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        layout.setBackgroundColor(bgColor);
        TextView messageTv = (TextView) layout.findViewById(R.id.textview_dialog_common);
        messageTv.setText(message);

        // Resource ids are positive, so any value of 0 or below means no icon and the image view
        // keeps its visibility from the layout.
        if (iconId > 0) {
            ImageView icon = (ImageView) layout.findViewById(R.id.imageview_dialog_common);
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconId);
        }

        dialog.setView(layout);
        dialog.setPositiveButton(android.R.string.ok, listener);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Plain alert titled from the error string with the given message; a null listener lets OK
     * simply close it.
     */
    public static AlertDialog showErrorDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(R.string.error);
        dialog.setMessage(message);
        dialog.setPositiveButton(android.R.string.ok, listener);
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Non-cancellable prompt that ends the activity whichever button is pressed; OK first opens
     * the link held in the google_play_store string resource with ACTION_VIEW.
     */
    public static void showOutdatedDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_outdated_title))
                .setMessage(activity.getString(R.string.dialog_outdated_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(activity.getString(R.string.google_play_store)));
                        activity.startActivity(browserIntent);
                        activity.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Midnight at the start of the given date's day in the device's default time zone, as epoch
     * milliseconds; e.g. 14:30:15.250 local becomes 00:00:00.000 of that same day.
     */
    public static long startOfDayMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static float distance(float x, float y, float _x, float _y) {
        // Euclidean distance between (x, y) and (_x, _y); (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt((x - _x) * (x - _x) + (y - _y) * (y - _y));
    }


    /**
     * Decodes an image from a content Uri in two passes: the first reads only its size, the second
     * decodes pixels with a power-of-two sample size. Returns null when the Uri cannot be opened.
     */
    public static Bitmap decodeSampledUri(Context context, Uri srcUri, int dstWidth) {

        Bitmap scaledBitmap = null;

        try {
            //Decode image size only
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Two separate streams are opened because the bounds pass reads the first stream and
            // it cannot be rewound for the real decode.
            InputStream boundsStream = context.getContentResolver().openInputStream(srcUri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            int scale = 1;
            // Halves both sides until both are below dstWidth, doubling scale each time; a
            // 4000x3000 image with dstWidth 1000 goes 2000x1500, 1000x750, 500x375, giving scale
            // 8. Because the test is strict, a side exactly equal to dstWidth still halves once
            // more.
            while (true) {
                if (width_tmp < dstWidth && height_tmp < dstWidth) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            //Decode with inSampleSize
            BitmapFactory.Options options2 = new BitmapFactory.Options();

            // inSampleSize is a power of two here, so BitmapFactory subsamples by exactly that
            // factor.
            options2.inSampleSize = scale;
            InputStream decodeStream = context.getContentResolver().openInputStream(srcUri);
            try {
                scaledBitmap = BitmapFactory.decodeStream(decodeStream, null, options2);
            } finally {
                closeQuietly(decodeStream);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Closes a stream if it is non-null, printing rather than rethrowing a close failure so it can
     * sit in finally blocks without hiding the original result.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int withAlpha(int source, int alpha) {
        // Clamps alpha into 0..255 before building the colour, so 300 becomes 255 and -5 becomes
        // 0; the source colour's own alpha is discarded.
        alpha = Math.max(0, Math.min(alpha, 255));
        return Color.argb(alpha, Color.red(source), Color.green(source), Color.blue(source));
    }

    /**
     * Decodes bytes so the bitmap fits within reqWidth by reqHeight while keeping its aspect
     * ratio, then optionally rotates it by rotation degrees.
     */
    public static Bitmap decodeScaledBytes(byte[] sourceBytes, int reqWidth, int reqHeight, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;        //First lets get the sizes.
        BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length, options);
        int orig_w = options.outWidth;
        int orig_h = options.outHeight;
        // Uses the larger of the two ratios so both sides fit; 4000x3000 into 1000x1000 gives
        // max(4, 3) = 4.
        float scale = Math.max((float) orig_w / reqWidth, (float) orig_h / reqHeight);
        options.inJustDecodeBounds = false;   // Set back default.
        // inSampleSize takes the truncated ratio, and the exact resize to w by h is done
        // afterwards by createScaledBitmap. In the example it decodes at 1000x750 and w, h are
        // 1000 and 750.
        options.inSampleSize = (int) scale;        //Now we set the scale.
        Bitmap original = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length, options);
        int w = (int) (orig_w / scale);
        int h = (int) (orig_h / scale);
        Bitmap scaled = Bitmap.createScaledBitmap(original, w, h, true);

        // rotate by the given degrees, if any
        if (rotation > 0) {
            Matrix m = new Matrix();

            m.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), m, true);

            // flip width or height if we rotated at 90, 270, etc
            scaled = Bitmap.createScaledBitmap(rotated, (rotation % 180 == 90 ? h : w),
                    (rotation % 180 == 90 ? w : h), true);
        }

        return scaled;
    }

    /**
     * Cuts a dstWidth by dstHeight rectangle from the centre of source; sizes larger than the
     * source are first reduced to the source's own size.
     */
    public static Bitmap cropCenter(Bitmap source, int dstWidth, int dstHeight) {
        dstWidth = source.getWidth() < dstWidth ? source.getWidth() : dstWidth;
        dstHeight = source.getHeight() < dstHeight ? source.getHeight() : dstHeight;

        // An 800x600 source cropped to 400x400 gives xDiff 400 and yDiff 200, so the crop starts
        // at (200, 100).
        int xDiff = source.getWidth() - dstWidth;
        xDiff = xDiff < 0 ? 0 : xDiff;
        int yDiff = source.getHeight() - dstHeight;
        yDiff = yDiff < 0 ? 0 : yDiff;

        return Bitmap.createBitmap(source, xDiff/2, yDiff/2, dstWidth, dstHeight);
    }

    /**
     * Width in pixels reported by the default display's getSize for this context's window manager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    // This expects you to pass in the input in milliseconds
    public static String formatDuration(Context context, long input) {
        String duration;
        // Integer division truncates, so each unit counts only whole periods of the same input; 90
        // minutes gives days 0, hours 1, minutes 90.
        int days = (int) (input / (1000 * 60 * 60 * 24));
        int hours = (int) (input / (1000 * 60 * 60));
        int minutes = (int) (input / (1000 * 60));

        // show at least one minute
        if (minutes == 0) {
            minutes = 1;
        }

        // Days are shown only from two whole days upward; 36 hours gives days 1, so it falls
        // through and shows 36 hours, while 50 hours shows 2 days.
        if (days > 1) {
            // getQuantityString picks the plural form from the count and also uses it as the
            // format argument.
            String daysStr = context.getResources().getQuantityString(R.plurals.days, days, days);

            duration = daysStr;

        } else if (hours > 0) {
            String hoursStr = context.getResources().getQuantityString(R.plurals.hours, hours, hours);
            duration = hoursStr;

        } else {
            String minutesStr = context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes);

            duration = minutesStr;
        }

        return duration;
    }

    public static float pxToDp(float px, Context context){
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Serializes each element with toJson, then wraps those JSON strings in a JSONArray, so the
     * result is an array of strings that each hold one object's JSON. jsonToList reads this format
     * back; a null list gives null.
     */
    public static String listToJson(List list) {
        String json = null;

        if (list != null) {
            //noinspection unchecked
            List jsonList = new ArrayList();

            for (Object aList : list) {
                jsonList.add(toJson(aList));
            }

            json = toJsonArray(jsonList);
        }

        return json;
    }

    /**
     * Reverse of listToJson: each array entry is read as a string and parsed with fromJson into
     * clazz. A null input gives null; if the text is not a JSON array the exception is printed and
     * an empty list returned, and an error part way keeps the elements already added.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = null;

        if (json != null) {
            list = new ArrayList<>();

            try {
                JSONArray array = new JSONArray(json);

                for (int i = 0; i < array.length(); i++) {
                    list.add(fromJson(array.getString(i), clazz));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Wraps the list's values as a JSONArray and returns its text; null list gives null.
     */
    public static String toJsonArray(List<?> list) {
        String json = null;

        if (list != null) {
            json = new JSONArray(list).toString();
        }

        return json;
    }

    /**
     * Reads a JSON array of plain values into a list typed by clazz. Double, Long and Integer go
     * through the opt getters, so an entry that cannot be converted becomes NaN or 0 instead of
     * failing; any other class gets the raw array value through an unchecked cast, so a mismatched
     * type only fails where an element is later used as T.
     */
    public static <T> List<T> jsonToTypedList(String json, Class<T> clazz) {
        List<T> list = null;

        if (json != null) {
            list = new ArrayList<>();

            try {
                JSONArray array = new JSONArray(json);

                for (int i = 0; i < array.length(); i++) {
                    if (clazz.equals(Double.class)) {
                        //noinspection unchecked
                        list.add((T) Double.valueOf(array.optDouble(i)));

                    } else if (clazz.equals(Long.class)) {
                        //noinspection unchecked
                        list.add((T) Long.valueOf(array.optLong(i)));

                    } else if (clazz.equals(Integer.class)) {
                        //noinspection unchecked
                        list.add((T) Integer.valueOf(array.optInt(i)));

                    } else {
                        //noinspection unchecked
                        list.add((T) array.get(i));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Scales each channel by 0.85 and truncates, so 200 becomes 170; the result is always fully
     * opaque whatever the input alpha.
     */
    public static int darken(int color) {
        return Color.argb(255, (int) (Color.red(color) * 0.85),
                (int) (Color.green(color) * 0.85), (int) (Color.blue(color) * 0.85));
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100, so any transparency in the bitmap is lost; Base64.DEFAULT output
        // includes line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives null, which reports as not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /**
     * Returns the file's text with line breaks removed, because readLine strips terminators and
     * the lines are joined with nothing between them. A missing file or a read error gives an
     * empty string, and bytes are decoded with the platform default charset.
     */
    public static String readFile(File file) {
        String text = "";

        if (file.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                text = builder.toString();

            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return text;
    }

    /**
     * Writes content with the platform default charset, replacing any existing file; missing
     * parent directories are created first. Failures are printed, not thrown.
     */
    public static void writeFile(String content, File file) {
        OutputStreamWriter out = null;

        File dir = file.getParentFile();

        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            out = new OutputStreamWriter(new FileOutputStream(file));
            out.write(content);

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the raw resource as UTF-8 in 1024-char chunks, keeping line breaks unlike readFile
     * and readAssetFile. On a read error it returns whatever was copied before the failure.
     */
    public static String readRawResource(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);

        Writer writer  = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return  writer.toString();
    }

    /**
     * Reads an asset as UTF-8 with line breaks removed, as in readFile. If opening fails it
     * returns an empty string; a later read error keeps the lines read so far.
     */
    public static String readAssetFile(Context context, String filePath) {
        StringBuilder json = new StringBuilder();
        BufferedReader reader = null;

        try {
            InputStream is = context.getAssets().open(filePath);

            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json.toString();
    }

    /**
     * Returns the column as a boxed value, or null when the row holds SQL NULL. This and the three
     * getters below expect columnName to be in the cursor's result and the cursor to be on a row.
     */
    public static Integer getInteger(Cursor cursor, String columnName) {
        Integer out = null;
        int columnIndex = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(columnIndex)) {
            out = cursor.getInt(columnIndex);
        }

        return out;
    }

    public static String getString(Cursor cursor, String columnName) {
        String out = null;
        int columnIndex = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(columnIndex)) {
            out = cursor.getString(columnIndex);
        }

        return out;
    }

    public static Double getDouble(Cursor cursor, String columnName) {
        Double out = null;
        int columnIndex = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(columnIndex)) {
            out = cursor.getDouble(columnIndex);
        }

        return out;
    }

    public static Long getLong(Cursor cursor, String columnName) {
        Long out = null;
        int columnIndex = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(columnIndex)) {
            out = cursor.getLong(columnIndex);
        }

        return out;
    }

    /**
     * Serializes with the Google API client's Gson factory; a null object or a serialization error
     * gives null.
     */
    public static String toJson(Object o) {
        String json = null;

        if (o != null) {
            com.google.api.client.json.gson.GsonFactory jsonFactory = com.google.api.client.json.gson.GsonFactory.getDefaultInstance();

            try {
                json = jsonFactory.toString(o);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * Parses json into clazz with the same factory as toJson; null input or a parse error gives
     * null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;

        if (json != null) {
            com.google.api.client.json.gson.GsonFactory jsonFactory = com.google.api.client.json.gson.GsonFactory.getDefaultInstance();

            try {
                t = jsonFactory.fromString(json, clazz);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return t;
    }

    /**
     * Sends a screen view unless the user's analytics preference is set to false; a missing
     * preference counts as enabled. The preference is read from the current user's file when one
     * is signed in.
     */
    public static void trackScreen(Activity activity, String screenName) {
        SharedPreferences prefs = getDefaultPreferences(activity.getApplicationContext());

        if (prefs == null || prefs.getBoolean(
                activity.getString(R.string.sp_usr_send_analytics), true)) {
            Tracker tracker =
                    ((SidekickApplication) activity.getApplication()).getDefaultTracker();
            tracker.setScreenName(screenName);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * mutate() keeps the tint from spreading to other seek bars that share the same drawables;
     * SRC_IN recolours only the drawn pixels. The thumb is tinted only from API 16, where
     * SeekBar.getThumb is available.
     */
    public static void tintSeekBar(SeekBar seekBar, int barColor) {
        seekBar.getProgressDrawable().mutate().setColorFilter(barColor, PorterDuff.Mode.SRC_IN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            seekBar.getThumb().mutate().setColorFilter(barColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Reads an input stream to its end and returns its bytes.
     *
     * @param inputStream The {@link InputStream} to read.
     * @return The bytes from the stream.
     */
    public static byte[] readAllBytes(InputStream inputStream)
            throws IOException {
        // Reads in 1024-byte chunks until end of stream; the stream is not closed here, so the
        // caller still owns it.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] documentsByteArray = new byte[1024];

        int len;
        while ((len = inputStream.read(documentsByteArray)) != -1) {
            outputStream.write(documentsByteArray, 0, len);
        }

        return outputStream.toByteArray();
    }

    /**
     * Picks the preference file for the signed-in user, or the app-wide default file when no one
     * is signed in.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        Long currentUserId = null;

        if (SessionManager.getInstance().getCurrentUser() != null) {
            currentUserId = SessionManager.getInstance().getCurrentUser().getId();
        }

        return SidekickUtils.getPreferences(context, currentUserId);
    }

    public static SharedPreferences getPreferences(Context context, Long userId) {
        SharedPreferences prefs;

        if (userId == null) {
            // No user: use the default preferences
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            // Each user id gets its own private preference file named by the id, so settings
            // stored here do not carry over between users.
            prefs = context.getSharedPreferences(String.valueOf(userId), Context.MODE_PRIVATE);
        }

        return prefs;
    }

    /**
     * Deletes depth-first, removing children before their directory. It stops at the first child
     * that cannot be deleted and returns false, leaving the rest in place; a null file returns
     * false.
     */
    public static boolean deleteRecursively(File file) {
        boolean deletedAll = false;

        if (file != null) {
            if (file.isDirectory()) {
                for (String childDir : file.list()) {
                    if (!deleteRecursively(new File(file, childDir))) {
                        return false;
                    }
                }
            }

            deletedAll = file.delete();
        }

        return deletedAll;
    }

    /**
     * Flies a snapshot of source toward target: a copy is placed over source inside parentLayout,
     * shrunk to a tenth while it moves, then removed. The caller's listener, which may be null,
     * receives every animator event.
     */
    public static void animateToTarget(Context context, View source, View target, ViewGroup parentLayout,
                                       final Animator.AnimatorListener listener) {
        // Capture source as bitmap
        source.setDrawingCacheEnabled(true);
        source.buildDrawingCache();
        Bitmap capturedBitmap = source.getDrawingCache();

        // Create ImageView of source for animation
        ImageView flyingImage = new ImageView(context);
        flyingImage.setImageBitmap(capturedBitmap);

        int[] sourceLoc = new int[2];
        source.getLocationOnScreen(sourceLoc);

        // Get parent location
        int[] parentLoc = new int[2];
        parentLayout.getLocationOnScreen(parentLoc);

        int[] targetLoc = new int[2];
        target.getLocationOnScreen(targetLoc);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (source.getWidth(), source.getHeight());
        // Margins position the copy at the source's on-screen spot relative to the parent, which
        // takes effect where the parent honours RelativeLayout margins.
        layoutParams.leftMargin = sourceLoc[0] - parentLoc[0];
        layoutParams.topMargin = sourceLoc[1] - parentLoc[1];
        flyingImage.setLayoutParams(layoutParams);
        parentLayout.addView(flyingImage);

        float scale = 0.1F;

        // Center the image
        float xOffset = (source.getWidth() - target.getWidth()) / 2;
        float yOffset = (source.getHeight() - target.getHeight()) / 2;

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                // Shrink
                ObjectAnimator.ofFloat(flyingImage, "scaleX", 1, scale),
                ObjectAnimator.ofFloat(flyingImage, "scaleY", 1, scale),

                // Translate to target's location
                ObjectAnimator.ofFloat(flyingImage, "translationX",
                        targetLoc[0] - sourceLoc[0] - xOffset),
                ObjectAnimator.ofFloat(flyingImage, "translationY",
                        -(sourceLoc[1] - targetLoc[1] + yOffset))
        );

        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());

        final ViewGroup finalParentLayout = parentLayout;
        final ImageView finalFlyingImage = flyingImage;

        // Removes the flying image when done and forwards events to the caller's listener
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clean up
                finalParentLayout.removeView(finalFlyingImage);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) {
                    listener.onAnimationRepeat(animation);
                }
            }
        });

        set.start();
    }

    /**
     * With reverse false the view fades in from transparent; with reverse true it fades out from
     * opaque and is set to GONE at the end. It is made VISIBLE first in both cases so the fade can
     * be seen.
     */
    public static void fadeView(final View view, final boolean reverse) {
        view.setAlpha(reverse ? 1 : 0);

        view.setVisibility(View.VISIBLE);

        // The listener is set on the view's shared property animator and stays there, replacing
        // any set earlier and affecting later animate() calls on this view.
        view.animate().alpha(reverse ? 0 : 1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Ignore
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (reverse) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Ignore
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Ignore
            }
        });
    }

    public static void removeLayoutListener(View view,
                                             ViewTreeObserver.OnGlobalLayoutListener listener) {
        // API 16 introduced removeOnGlobalLayoutListener; older versions only have
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    public static boolean isEmpty(List<?> list) {
        // Treats null the same as a list with no elements.
        return list == null || list.size() == 0;
    }

    /**
     * Opening or self-closing br and p tags become newlines, and every other tag is removed. For
     * example, "a<br/>b<p>c</p>" becomes "a\nb\nc". Entities such as &amp; are left as they are.
     */
    public static String htmlToText(String html) {
        String text = null;

        if (html != null) {
            // Convert <br> and <p> tags to newlines and strip the rest of the tags
            text = html.replaceAll("(?i)<br */?>", "\n");
            text = text.replaceAll("(?i)<p */?>", "\n");
            // Removes every remaining tag, closing tags such as </p> included, without adding a
            // newline.
            text = text.replaceAll("\\<[^>]*>", "");
        }

        return text;
    }
}

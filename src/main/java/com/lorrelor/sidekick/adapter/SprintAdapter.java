/*
 * Abstract base for list adapters that draw a challenge's sprint rows as a horizontal track, with
 * an avatar placed along it by progress. The current challenge and its image-loader options are
 * shared state; setChallenge rebuilds the options so placeholders follow the challenge's
 * participant type. Subclasses supply toFraction and getSprintCount and call bindSprintItem per
 * row to set the label, bar length, avatar offset and colours.
 */
package com.lorrelor.sidekick.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.feed2.ChallengeUtils;

import is.sidekick.app.sidekickendpoint.model.ChallengeOutput;

public abstract class SprintAdapter extends BaseAdapter {
    protected final LayoutInflater inflater;
    private final Context context;
    protected ChallengeOutput challenge;
    private DisplayImageOptions imageOptions;

    public SprintAdapter(Context context, ChallengeOutput challenge) {
        this.context = context;
        // The challenge must be non-null, because setChallenge reads its participant type straight
        // away.
        setChallenge(challenge);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setChallenge(ChallengeOutput challenge) {
        this.challenge = challenge;
        // A missing participant type defaults to 2; only type 3 selects the group placeholder, and
        // every other value gets the plain one.
        int participantType = challenge.getParticipantType() != null ?
                challenge.getParticipantType() : 2;
        int imageResource =
                participantType == 3 ?
                        R.drawable.placeholder_group : R.drawable.placeholder;
        // One placeholder covers loading, an empty URI and failure, and images are cached in
        // memory and on disk.
        imageOptions = new Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(imageResource)
                .showImageForEmptyUri(imageResource)
                .showImageOnFail(imageResource)
                .build();
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, even with zero rows, so an AdapterView never swaps in its
        // empty view for this adapter.
        return false;
    }

    /**
     * A negative progress shows the invited text instead of a quantity; imageResource above zero
     * shows a local drawable, otherwise imageHref is loaded; tint thickens the bar and colours the
     * circle.
     */
    protected void bindSprintItem(View v, Integer progress, String imageHref, int imageResource, String label, int count, boolean tint) {
        TextView labelView = (TextView) v.findViewById(R.id.textview_sprint_item);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageview_sprint_item);
        View progressView = v.findViewById(R.id.view_sprint_progress);

        // Params
        progressView.getLayoutParams().height = (int)
                SidekickUtils.dpToPx(tint ? 12.0F : 2.0F, context);

        // Background
        LayerDrawable background = (LayerDrawable) imageView.getBackground();
        // Layer 0 of the avatar background must be a GradientDrawable, or this cast throws.
        GradientDrawable circle = (GradientDrawable) background.getDrawable(0);
        circle.setColor(tint ? Color.BLACK : Color.TRANSPARENT);
        // The bar is reset to black on every bind because row views are reused, and only tinted
        // remote-image rows recolour it below.
        progressView.setBackgroundColor(Color.BLACK);

        // Text
        String quantity = progress < 0 ?
                context.getString(R.string.invited) :
                ChallengeUtils.formatQuantity(context, challenge.getUnit(), progress);
        // For example, count 12 and label "days" give "12 days, " followed by the formatted
        // quantity.
        SpannableString s = new SpannableString(String.format("%d %s, %s", count, label, quantity));
        // The bold span covers only the count's digits, e.g. characters 0 to 2 for "12".
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(count).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        labelView.setText(s);

        // Progress and offset
        double fraction = toFraction(progress);

        int size = context.getResources().getDimensionPixelSize(R.dimen.item_height);
        // The avatar travels over screen width minus its own size; with a 1080px screen, a 120px
        // item and fraction 0.5, margin is 0.5 × 960 = 480.
        int margin = (int) (fraction *
                (SidekickUtils.getScreenWidth(context) - size));
        // Adding half the item size makes the bar end at the avatar's centre: 480 + 60 = 540 in
        // the example above.
        progressView.getLayoutParams().width = margin + size / 2;

        FrameLayout.LayoutParams nParams = (FrameLayout.LayoutParams)
                imageView.getLayoutParams();
        nParams.leftMargin = margin;
        // The params are set back so the view requests a new layout with the new margin.
        imageView.setLayoutParams(nParams);

        // If there was a resources drawable we are setting it here
        // If not we are fetching the image form the instance
        if (imageResource > 0) {
            imageView.setImageResource(imageResource);
        } else {
            ImageLoader.getInstance().displayImage(imageHref, imageView, imageOptions);
            // The sprint colour is applied only on the remote-image branch, so local-drawable rows
            // keep the black circle even when tinted.
            if (tint) {
                int color = ContextCompat.getColor(context, R.color.sprint_primary);
                progressView.setBackgroundColor(color);
                circle.setColor(color);
            }
        }
    }

    /**
     * Maps a row's progress value to a fraction of the track; bindSprintItem multiplies the result
     * by the free track width in pixels.
     */
    protected abstract double toFraction(double value);

    /**
     * Not called here; left for subclasses to size their lists.
     */
    protected abstract int getSprintCount();
}

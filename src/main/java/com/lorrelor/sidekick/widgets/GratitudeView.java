package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrelor.sidekick.smartfren.R;

/**
 * A numbered gratitude widget which shows an icon instead of its number once selected.
 */
public class GratitudeView extends FrameLayout {

    /* Number */
    private final int number;

    /* TextView displaying the number, ImageView shown when selected */
    private final TextView numberView;
    private final ImageView iconView;

    /* allowClick tells whether we are allowed to click on this view. */
    boolean allowClick;

    /* Listener object */
    public interface OnGratitudeClickListener {
        void onGratitudeClick(GratitudeView view);

        void onGratitudeSelected(GratitudeView view);
    }

    /* Declaring click Listener field */
    OnGratitudeClickListener clickListener;

    /* Setting the listener. */
    public void setOnGratitudeClickListener(OnGratitudeClickListener listener) {
        this.clickListener = listener;
    }

    public GratitudeView(Context context) {
        this(context, null);
    }

    public GratitudeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The number comes from the first GratitudeView attribute and is -1 when unset.
     */
    public GratitudeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /* Resolve attributes */
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.GratitudeView, defStyle, 0);
        try {
            /* Resolve number */
            number = a.getInt(0, -1);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading the attribute
            // throws.
            a.recycle();
        }

        /* Inflate view */
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_gratitude, this, true);
        setBackgroundResource(R.drawable.bg_gratitude);

        numberView = (TextView) findViewById(R.id.textview_gratitude);
        numberView.setText(String.valueOf(number));
        iconView = (ImageView) findViewById(R.id.imageview_gratitude);

        /* Set Listener */
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An allowed click selects the view once and then disables further selection, so
                // clicks never deselect it. When clicks are not allowed, only onGratitudeClick is
                // reported.
                if (allowClick) {
                    // Set selected and update views
                    if (!v.isSelected()) {
                        v.setSelected(true);
                        updateViews();
                        if (clickListener != null) {
                            clickListener.onGratitudeSelected(GratitudeView.this);
                        }
                    }
                    // Runs even when the view was already selected, so a second allowed click also
                    // just disables clicking.
                    setAllowClick(false);
                } else {
                    if (clickListener != null) {
                        clickListener.onGratitudeClick(GratitudeView.this);
                    }
                }
            }
        });

        /* Update views */
        updateViews();
    }

    /**
     * Set whether the view is clickable
     */
    public void setAllowClick(boolean allowClick) {
        this.allowClick = allowClick;
    }

    /**
     * Set the selected state and update views
     */
    public void setClicked(boolean clicked) {
        // Unlike a click, this ignores allowClick, fires no listener, and can deselect.
        setSelected(clicked);
        updateViews();
    }

    /**
     * Returns the number for this view
     */
    public int getNumber() {
        return number;
    }

    /**
     * Update views for this gratitude widget. Call this when a select state has changed.
     */
    final void updateViews() {
        // Update views according to select state
        numberView.setVisibility(isSelected() ? GONE : VISIBLE);
        iconView.setVisibility(isSelected() ? VISIBLE : GONE);
    }

}

/*
 * Builds a settings row in code and decides from layout attributes what a tap does. onClick first
 * notifies the listener, then toggles the check box when a preference key is set, or else opens a
 * choice, date or text dialog. Each dialog writes its value through setText or setBirthDate and
 * reports its closing through notifyDismiss. updateValueView produces the shown value and prefers
 * a set birth date over the text. The right side holds an image, a check box and a spinner;
 * showProgress and hideProgress swap the last two and block taps while the spinner shows.
 */
package com.lorrelor.sidekick.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrelor.sidekick.util.SidekickUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * One row of a settings screen: a title with its value below, and on the right an image, a check
 * box or a progress spinner. The views are built in code. What a tap does is set in the layout
 * with framework attributes:
 * <ul>
 * <li>android:text is the title;</li>
 * <li>android:entries: the value is picked from that list;</li>
 * <li>android:inputType "date": the value is a date picked in a calendar (setBirthDate);</li>
 * <li>any other android:inputType: the value is typed in a dialog, masked for passwords;</li>
 * <li>a row given a preference key (setPreferenceString) is a check box that stores its state
 * under that key.</li>
 * </ul>
 * A tap first calls onSettingsClick, then toggles or opens the editor; onSettingsDismiss is called
 * when the editor closes. A toggle flips after onSettingsClick, so the listener sees the state
 * before the tap.
 */
public class SettingsWidget extends LinearLayout implements View.OnClickListener {

    /**
     * onSettingsClick comes before every action of a tap; onSettingsDismiss comes only when a
     * dialog closes, never after a toggle.
     */
    public interface OnSettingsClickListener {
        void onSettingsClick(SettingsWidget widget);

        void onSettingsDismiss();
    }

    private final TextView titleView;
    private final TextView valueView;
    private final ImageView imageView;
    private final CheckBox checkBox;
    private final ProgressBar progressBar;

    /**
     * Null when the layout gives no android:entries; a non-null array makes a tap open the choice
     * dialog.
     */
    private final CharSequence[] entries;
    /**
     * TYPE_NULL when the attribute is absent; such a row opens no editor and only notifies the
     * listener.
     */
    private final int inputType;

    private String text;
    /**
     * Long.MIN_VALUE means no date is set; any other value replaces the text in the shown value.
     */
    private long birthDate = Long.MIN_VALUE;
    /**
     * When non-null, the row is a toggle; onClick checks this before entries and inputType.
     */
    private String preferenceString;
    private OnSettingsClickListener listener;

    public SettingsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) SidekickUtils.dpToPx(56f, context));
        int margin = (int) SidekickUtils.dpToPx(16f, context);
        setPadding(margin, margin / 2, margin, margin / 2);

        /* Tap feedback of the theme */
        TypedValue background = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            setBackgroundResource(background.resourceId);
        }

        // Each attribute is read with its own one-element array, so index 0 always refers to that
        // attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        entries = array.getTextArray(0);
        array.recycle();
        array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        inputType = array.getInt(0, InputType.TYPE_NULL);
        array.recycle();

        /* Title and value */
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        texts.addView(titleView);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueView.setTextColor(Color.GRAY);
        // Masking is decided once, from the inputType read above.
        if (isPassword()) {
            valueView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        texts.addView(valueView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        /* Right side: only one of these shows at a time */
        FrameLayout right = new FrameLayout(context);
        int size = (int) SidekickUtils.dpToPx(40f, context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setVisibility(GONE);
        right.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        checkBox = new CheckBox(context);
        // The check box ignores taps so that they reach the row's onClick, which toggles through
        // setChecked and so also stores the preference.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        checkBox.setVisibility(GONE);
        right.addView(checkBox, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        int progressSize = (int) SidekickUtils.dpToPx(24f, context);
        right.addView(progressBar, new FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // With no text yet, this hides the value line, leaving only the title.
        updateValueView();
        setOnClickListener(this);
    }

    private boolean isPassword() {
        // Class and variation bits are compared together: text with the password variation
        // matches, while a number password has another class and is not masked here.
        return (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    private boolean isDate() {
        // Any value of the datetime class matches, so "time" and "datetime" also open the date
        // picker.
        return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_DATETIME;
    }

    private void updateValueView() {
        CharSequence shown = text;
        if (birthDate != Long.MIN_VALUE) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
            // Birth dates are whole days at midnight UTC
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Formatting in UTC keeps the stored midnight-UTC day; in a zone five hours behind
            // UTC, local formatting would show the day before.
            shown = format.format(birthDate);
        }
        valueView.setText(shown);
        // An empty value hides the line, so the title stands alone.
        valueView.setVisibility(TextUtils.isEmpty(shown) ? GONE : VISIBLE);
    }

    public void setOnSettingsClickListener(OnSettingsClickListener listener) {
        this.listener = listener;
    }

    /**
     * The value, or null when there is none.
     */
    public String getText() {
        // Both null and an empty string come back as null.
        return TextUtils.isEmpty(text) ? null : text;
    }

    public void setText(String text) {
        this.text = text;
        updateValueView();
    }

    /**
     * Birth date in milliseconds at midnight UTC; Long.MIN_VALUE when none is set.
     */
    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        // Passing Long.MIN_VALUE clears the date, and the text shows again.
        this.birthDate = birthDate;
        updateValueView();
    }

    /**
     * Makes the row a check box whose state is stored as a boolean under this key in the user's
     * preferences.
     */
    public void setPreferenceString(String preferenceString) {
        this.preferenceString = preferenceString;
        // While the spinner shows, the check box stays hidden until hideProgress reveals it. The
        // stored state is not read here, so the caller sets it with setChecked.
        checkBox.setVisibility(progressBar.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Also stores the state when the row has a preference key.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        if (preferenceString != null) {
            // The write uses apply, so it is queued and not awaited; it happens on every call,
            // even when the state is unchanged.
            SidekickUtils.getDefaultPreferences(getContext().getApplicationContext()).edit()
                    .putBoolean(preferenceString, checked).apply();
        }
    }

    public void setImageUrl(String url) {
        // The image is not hidden again by this class once it is shown.
        imageView.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Shows a spinner in place of the check box; taps are ignored until hideProgress.
     */
    public void showProgress() {
        // The image is left as it is; only the check box gives way to the spinner.
        progressBar.setVisibility(VISIBLE);
        checkBox.setVisibility(GONE);
    }

    public void hideProgress() {
        progressBar.setVisibility(GONE);
        // The check box returns only for rows that have a preference key.
        checkBox.setVisibility(preferenceString != null ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        valueView.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        // Alpha dims the whole row, including the image and the spinner.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onClick(View v) {
        // While busy, a tap is dropped before the listener is told of it.
        if (progressBar.getVisibility() == VISIBLE) {
            return;
        }
        if (listener != null) {
            // Called before the toggle or dialog, so the listener sees the value and checked state
            // from before the tap.
            listener.onSettingsClick(this);
        }

        // Order of precedence: preference toggle, then entries, then date, then any other input
        // type.
        if (preferenceString != null) {
            setChecked(!isChecked());
        } else if (entries != null) {
            showChoiceDialog();
        } else if (isDate()) {
            showDateDialog();
        } else if (inputType != InputType.TYPE_NULL) {
            showTextDialog();
        }
    }

    private void notifyDismiss() {
        if (listener != null) {
            listener.onSettingsDismiss();
        }
    }

    private void showChoiceDialog() {
        // Stays -1 when the text matches no entry, so no item is checked; with duplicate entries
        // the last match wins.
        int selected = -1;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].toString().equals(text)) {
                selected = i;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(titleView.getText())
                .setSingleChoiceItems(entries, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item stores it and closes the dialog; Cancel keeps the old
                        // text. Both paths end in the dismiss listener.
                        setText(entries[which].toString());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss();
            }
        });
        dialog.show();
    }

    private void showDateDialog() {
        // In UTC, to match how the value is formatted; without a set date the picker opens on
        // today.
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (birthDate != Long.MIN_VALUE) {
            calendar.setTimeInMillis(birthDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // clear zeroes the time fields, so the result is midnight UTC of the picked day.
                // Picking 15 March gives 15 March 00:00 UTC.
                calendar.clear();
                calendar.set(year, month, dayOfMonth);
                setBirthDate(calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss();
            }
        });
        dialog.show();
    }

    private void showTextDialog() {
        FrameLayout container = new FrameLayout(getContext());
        int margin = (int) SidekickUtils.dpToPx(16f, getContext());
        container.setPadding(margin, margin / 2, margin, 0);
        final EditText input = new FontEditText(getContext());
        // The same input type gives a matching keyboard and masks passwords while typing.
        input.setInputType(inputType);
        input.setText(text);
        // Put the cursor after the existing text.
        input.setSelection(input.getText().length());
        container.addView(input);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(titleView.getText())
                .setView(container)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK stores whatever was typed, even an empty string, which getText then
                        // reports as null.
                        setText(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Fires on OK, on Cancel and on Back alike, so the listener hears of every close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Shows and edits the signed-in user's profile and app preferences. onViewCreated fills the
 * widgets from SessionManager's current user and the default shared preferences, then attaches
 * listener objects that are each given this fragment. The Save menu item is visible only while
 * hasUnsavedChanges finds a widget value that differs from user; choosing it makes saveProfile
 * build and submit a UserUpdateInput. Images returned to onActivityResult are scaled,
 * center-cropped with 320 by 320 targets and uploaded as base64. The isEditable, isChecked and
 * isExpanded overrides all go through confirmDiscard.
 */
package com.lorrelor.sidekick.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.fragments.settings.*;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.ExifUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.SettingsWidget;
import com.google.api.client.util.DateTime;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.UserOutput;
import is.sidekick.app.sidekickendpoint.model.UserUpdateInput;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fragment for displaying and editing the user's profile details and app settings.
 */
public class SettingsFragment extends ThemedFragment {

    private SettingsWidget nickWidget;
    private SettingsWidget fullNameWidget;
    private SettingsWidget avatarWidget;
    private SettingsWidget genderWidget;
    private SettingsWidget birthdateWidget;

    public SettingsWidget heightWidget;

    /**
     * Height read from preferences, where -1 means none is stored, in which case the height row
     * stays blank.
     */
    public int height;
    /**
     * The session user loaded in onViewCreated. hasUnsavedChanges compares the widgets against it,
     * so it must be set before save visibility is evaluated.
     */
    public UserOutput user;
    /**
     * Assigned in onCreateOptionsMenu and dereferenced by updateSaveVisibility, so that method
     * only works after the menu exists.
     */
    private MenuItem saveMenuItem;
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the Save item never exists.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so returning to this screen sends its title and settings color
        // again.
        EventBus.getDefault().post(
                new ColorLabel(getString(R.string.settings),
                        ContextCompat.getColor(getContext(), R.color.settings)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_settings));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setup below reads user directly, so a signed-in user is assumed here.
        user = SessionManager.getInstance().getCurrentUser();
        fullNameWidget = (SettingsWidget) view.findViewById(R.id.settings_full_name);
        nickWidget = (SettingsWidget) view.findViewById(R.id.settings_nick);
        SettingsWidget emailWidget = (SettingsWidget) view.findViewById(R.id.settings_email);
        SettingsWidget changePasswordWidget =
                (SettingsWidget) view.findViewById(R.id.settings_change_pw);
        View changePasswordDivider = view.findViewById(R.id.view_change_pw_divider);
        avatarWidget = (SettingsWidget) view.findViewById(R.id.settings_image);
        genderWidget = (SettingsWidget) view.findViewById(R.id.settings_gender);
        birthdateWidget = (SettingsWidget) view.findViewById(R.id.settings_birthdate);
        heightWidget = (SettingsWidget) view.findViewById(R.id.settings_height);
        SettingsWidget soundWidget = (SettingsWidget) view.findViewById(R.id.settings_sound);
        SettingsWidget vibrationWidget = (SettingsWidget) view.findViewById(R.id.settings_vibration);
        SettingsWidget notificationWidget =
                (SettingsWidget) view.findViewById(R.id.settings_notification);
        SettingsWidget analyticsWidget = (SettingsWidget) view.findViewById(R.id.settings_analytics);
        SettingsWidget feedbackWidget = (SettingsWidget) view.findViewById(R.id.settings_feedback);
        SettingsWidget pinCodeWidget = (SettingsWidget) view.findViewById(R.id.settings_pin_code);
        Button signOutButton = (Button) view.findViewById(R.id.settings_sign_out);
        soundWidget.setPreferenceString(getString(R.string.sp_usr_sound));
        vibrationWidget.setPreferenceString(getString(R.string.sp_usr_vibration));
        notificationWidget.setPreferenceString(getString(R.string.sp_usr_notifications_enabled));

        final SharedPreferences prefs =
                SidekickUtils.getDefaultPreferences(getActivity().getApplicationContext());
        String pushToken = prefs.getString(getString(R.string.sp_usr_push_token), null);
        if (pushToken != null) { // Notifications can only be toggled once a push token exists
            // The row shows progress until PushTokenCallback reports whether this token is
            // registered. The toggle listener is given the same token.
            notificationWidget.showProgress();
            SidekickApi.getInstance().isPushTokenRegistered(pushToken, new PushTokenCallback(this, notificationWidget));
            notificationWidget.setOnSettingsClickListener(new ToggleClickListener(this, notificationWidget, pushToken));
        } else {
            // Without a token the row is disabled and gets no click listener.
            notificationWidget.setEnabled(false);
        }

        // Sound and vibration default to on when no preference is stored.
        soundWidget.setChecked(prefs.getBoolean(getString(R.string.sp_usr_sound), true));
        vibrationWidget.setChecked(prefs.getBoolean(getString(R.string.sp_usr_vibration), true));

        fullNameWidget.setText(user.getName());
        nickWidget.setText(user.getNick());
        emailWidget.setText(user.getEmail());

        // The email row is display-only, with its listener cleared and clicks disabled.
        emailWidget.setOnClickListener(null);
        emailWidget.setClickable(false);

        // Listener for editable details
        UpdateVisibilityListener settingsClickForwarder = new UpdateVisibilityListener(this);

        // One shared instance is attached to the four rows whose values hasUnsavedChanges
        // compares.
        fullNameWidget.setOnSettingsClickListener(settingsClickForwarder);
        nickWidget.setOnSettingsClickListener(settingsClickForwarder);
        genderWidget.setOnSettingsClickListener(settingsClickForwarder);
        birthdateWidget.setOnSettingsClickListener(settingsClickForwarder);

        // A null or 0 external type keeps the password row and its divider visible; any other
        // value, such as 1, hides both. The listener is attached in either case.
        final boolean isExternalUser = user.getExternalType() != null && user.getExternalType() != 0;
        changePasswordWidget.setVisibility(isExternalUser ? View.GONE : View.VISIBLE);
        changePasswordDivider.setVisibility(isExternalUser ? View.GONE : View.VISIBLE);
        changePasswordWidget.setOnSettingsClickListener(new PasswordClickListener(this));

        avatarWidget.setImageUrl(user.getImageHref());
        avatarWidget.setOnSettingsClickListener(new AvatarClickListener(this));

        // Gender is stored as an index into R.array.gender, and selectedGenderIndex maps the shown
        // text back to that index.
        if (user.getGender() != null) {
            String[] genderOptions = getResources().getStringArray(R.array.gender);
            genderWidget.setText(genderOptions[user.getGender()]);
        }

        if (user.getBirthDate() != null) {
            // The birthdate moves between DateTime and the widget as milliseconds, and saveProfile
            // reads it back the same way.
            birthdateWidget.setBirthDate(user.getBirthDate().getValue());
        }

        // Here -1 is the default that means no height has been saved.
        height = prefs.getInt(getString(R.string.sp_usr_height), -1);
        if (height != -1) {
            heightWidget.setText(getString(R.string.height_value, height));
        }

        heightWidget.setOnSettingsClickListener(new HeightClickListener(this, prefs));

        analyticsWidget.setPreferenceString(getString(R.string.sp_usr_send_analytics));
        analyticsWidget.setChecked(prefs.getBoolean(getString(R.string.sp_usr_send_analytics), true));

        feedbackWidget.setOnSettingsClickListener(new HockeyAppClickListener(this));

        pinCodeWidget.setOnSettingsClickListener(new PartnersClickListener(this));

        TextView infoText = (TextView) view.findViewById(R.id.textview_settings_info);
        PackageManager pm = getActivity().getPackageManager();
        try {
            // Builds the info line from the app name, versionName and versionCode. If the package
            // lookup fails, the line keeps its layout text.
            PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
            infoText.setText(String.format("%s. Version %s (%d).", getString(R.string.app_name),
                    packageInfo.versionName, packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Log out button on press
        signOutButton.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * onPrepareOptionsMenu calls this each time the menu is prepared.
     */
    public final void updateSaveVisibility() {
        saveMenuItem.setVisible(hasUnsavedChanges());
    }

    public boolean hasUnsavedChanges() {
        // Long.MIN_VALUE marks a missing birthdate, the same marker saveProfile treats as unset on
        // the widget. So a user without a birthdate and an unset widget compare equal.
        long birthDate = Long.MIN_VALUE;
        if (user.getBirthDate() != null) {
            birthDate = user.getBirthDate().getValue();
        }

        // A text field counts as changed only if its value differs and this is not the
        // null-versus-empty case. A null name with an empty widget is no change, but a null name
        // with "abc" is a change. For gender, -1 pairs with a null user gender the same way. Any
        // difference in birthdate milliseconds counts as a change.
        return (!valuesEqual(user.getName(), fullNameWidget.getText())
                && (user.getName() != null || !TextUtils.isEmpty(fullNameWidget.getText())))
                || (!valuesEqual(user.getNick(), nickWidget.getText())
                && (user.getNick() != null || !TextUtils.isEmpty(nickWidget.getText())))
                || (!valuesEqual(user.getGender(), selectedGenderIndex())
                && (user.getGender() != null || selectedGenderIndex() != -1))
                || (birthDate != birthdateWidget.getBirthDate());

    }

    /**
     * Null-safe equality in which two nulls are equal. Otherwise it defers to o1.equals, so an
     * Integer gender compares by value with the boxed index.
     */
    public static boolean valuesEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Returns the position of the gender row's text in R.array.gender, or -1 when the text is null
     * or matches no option. The loop does not stop at a match, so the last equal entry wins.
     */
    private int selectedGenderIndex() {
        String[] genderOptions = getResources().getStringArray(R.array.gender);
        int genderIndex = -1;
        if (genderWidget.getText() != null) {
            for (int i = 0; i < genderOptions.length; ++i) {
                if (genderWidget.getText().equals(genderOptions[i])) {
                    genderIndex = i;
                }
            }
        }
        return genderIndex;
    }

    /* Builds an update from the edited fields and submits it */
    public void saveProfile(boolean finishOnDone) {
        // Name and nick are always sent as shown, even when unchanged or empty. Gender and
        // birthdate are set only when the widgets hold a value.
        UserUpdateInput updateInput = new UserUpdateInput();
        updateInput.setName(fullNameWidget.getText());
        updateInput.setNick(nickWidget.getText());

        final int genderIndex = selectedGenderIndex();
        if (genderIndex != -1) {
            updateInput.setGender(genderIndex);
        }

        DateTime birthDateTime = null;

        long birthDate = birthdateWidget.getBirthDate();
        // Any value above the Long.MIN_VALUE marker becomes a DateTime. The marker itself leaves
        // the birthdate out of the update.
        if (birthDate > Long.MIN_VALUE) {
            birthDateTime = new DateTime(birthDate);
        }

        if (birthDateTime != null) {
            updateInput.setBirthDate(birthDateTime);
        }

        submitProfileUpdate(updateInput, finishOnDone);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The item starts hidden, and onPrepareOptionsMenu later sets its real visibility.
        saveMenuItem = menu.findItem(R.id.menu_save);
        saveMenuItem.setVisible(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateSaveVisibility();
    }

    public final void logout() {
        // Sign out of Facebook
        com.facebook.login.LoginManager.getInstance().logOut();

        // RestartIntroCallback receives the loading dialog opened here.
        Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
        SidekickApi.getInstance().logout(new RestartIntroCallback(this, dialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Only the Save item is handled here, passing false for finishOnDone. Every other item
        // goes to the superclass.
        if (item.getItemId() == R.id.menu_save) {
            saveProfile(false);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored and leaves pendingImageUri untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // With neither a result intent nor a pending capture Uri there is nothing to read.
        if (data == null && pendingImageUri == null) {
            return;
        }

        // The image comes either from the result intent or from the pending capture Uri.
        Uri imageUri;
        if (data != null && data.getData() != null) {
            // An intent with a Uri wins even if a capture Uri is pending; an empty one, as some
            // cameras return, falls back to the capture Uri.
            imageUri = data.getData();
        } else {
            // The pending Uri is cleared once used, so a later result cannot pick it up again.
            imageUri = pendingImageUri;
            pendingImageUri = null;
        }

        // For request 103, read access to the chosen document is kept beyond this result.
        if (requestCode == 103 && imageUri != null) {
            getActivity().getContentResolver()
                    .takePersistableUriPermission(imageUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Bitmap bitmap = null;
        // An intent without data and with no pending Uri leads here with nothing to load.
        if (imageUri == null) {
            return;
        }
        InputStream in = null;
        try {
            in = getActivity().getContentResolver().openInputStream(imageUri);
            // The bytes are read once, so the same buffer feeds both the EXIF orientation lookup
            // and the decoding.
            final byte[] imageBytes = SidekickUtils.readAllBytes(in);
            // The image is decoded toward 320 by 320 with the EXIF orientation passed in, then
            // center-cropped with the same 320 by 320 targets.
            bitmap = SidekickUtils.decodeScaledBytes(imageBytes, 320,
                    320, ExifUtils.getOrientation(imageBytes));
            bitmap = SidekickUtils.cropCenter(bitmap, 320,
                    320);
            avatarWidget.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // The upload runs only when decoding produced a bitmap; an IOException above leaves bitmap
        // null and skips the request.
        if (bitmap != null) {
            ImageInput input = new ImageInput();
            // The bitmap is sent base64-encoded with type image/jpeg, and AvatarUploadCallback
            // receives the loading dialog.
            input.setImageType("image/jpeg");
            input.setImage(SidekickUtils.bitmapToBase64(bitmap));
            final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
            SidekickApi.getInstance().uploadUserImage(input, new AvatarUploadCallback(this, dialog));
        }
    }

    /**
     * Opens a loading dialog and hands it, with finishOnDone, to UserUpdateCallback.
     */
    private void submitProfileUpdate(final UserUpdateInput updateInput, final boolean finishOnDone) {
        final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
        SidekickApi.getInstance().updateUser(updateInput,
                new UserUpdateCallback(this, dialog, finishOnDone));
    }

    @Override
    public boolean isEditable() {
        // All three overrides return confirmDiscard's answer: true when a save-or-discard prompt
        // was just shown, false otherwise.
        return confirmDiscard();
    }

    @Override
    public boolean isChecked() {
        return confirmDiscard();
    }

    @Override
    public boolean isExpanded() {
        return confirmDiscard();
    }

    /**
     * Prompts only when unsaved changes exist and discard has not yet been confirmed, and returns
     * true exactly when it shows the prompt. Save goes to SaveProfileListener and Discard goes to
     * DiscardConfirmListener.
     */
    private boolean confirmDiscard() {
        if (!discardConfirmed && hasUnsavedChanges()) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.save_changes)
                    .setMessage(R.string.confirm_discard)
                    .setPositiveButton(R.string.save, new SaveProfileListener(this))
                    .setNegativeButton(R.string.discard, new DiscardConfirmListener(this))
                    .create();
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * Capture target read by onActivityResult, which uses and clears it when the result intent has
     * no data Uri.
     */
    public Uri pendingImageUri;
    /**
     * Once true, confirmDiscard no longer prompts, even with unsaved changes.
     */
    public boolean discardConfirmed;

}

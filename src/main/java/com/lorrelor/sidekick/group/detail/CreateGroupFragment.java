/*
 * Creates a new group from a name, a description and an optional photo, then opens the group's
 * detail screen. Tapping the image area offers the camera or an existing photo. onActivityResult
 * decodes whichever image comes back into a 320-pixel square groupBitmap for upload and a smaller
 * bitmap for the preview. The create button checks both texts and calls insertGroup; if
 * groupBitmap is set, it uploads the bitmap as base64 JPEG before showing GroupDetailFragment with
 * the returned image fields copied onto the group. imageUri ties a camera request to its result,
 * because the camera writes to that file instead of returning a Uri in the Intent.
 */
package com.lorrelor.sidekick.group.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.util.ExifUtils;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class CreateGroupFragment extends ThemedFragment {

    /**
     * Set by onActivityResult. When it is null the create step skips the upload, and it is cleared
     * again once an upload finishes.
     */
    Bitmap groupBitmap;
    RoundedImageView groupImageView;
    /**
     * Set just before the camera is launched and read back in onActivityResult when the result
     * Intent carries no Uri.
     */
    Uri imageUri;

    public static CreateGroupFragment newInstance() {
        return new CreateGroupFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or the picker, so the
        // screen's title and color are posted again each time.
        EventBus.getDefault().post(new ColorLabel(getString(R.string.create_group), ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_group_create));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.linearlayout_group_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.choose_method)
                        .setItems(new String[]{getString(R.string.take_photo), getString(R.string.select_existing_photo)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The value of which follows the order of the item array: 0 is the
                                // camera, and anything else is picking an existing photo.
                                if (which == 0) { // Take photo
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        // The camera writes into a Sidekick folder under the
                                        // shared Pictures directory; if that folder can neither be
                                        // found nor created, a toast is shown instead.
                                        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sidekick");
                                        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                                            // The timestamp is in seconds, so two photos taken
                                            // within the same second get the same file name.
                                            String timeStamp = String.valueOf(System.currentTimeMillis()/1000L);
                                            File file = new File(mediaStorageDir.getPath() + File.separator + "group_" + timeStamp + ".jpg");
                                            imageUri = Uri.fromFile(file);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                            // Request code 103 marks a camera result;
                                            // onActivityResult treats it like a picker result and
                                            // only uses the code to tell 102 apart.
                                            startActivityForResult(intent, 103);
                                        } else {
                                            Toast.makeText(getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
                                    }
                                } else { // Select existing photo
                                    // ACTION_OPEN_DOCUMENT exists only from API 19, so older
                                    // devices use a GET_CONTENT chooser with request code 101
                                    // instead.
                                    if (Build.VERSION.SDK_INT < 19) {
                                        Intent intent = new Intent();
                                        intent.setType("image/jpeg");
                                        intent.setAction(Intent.ACTION_GET_CONTENT);
                                        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_image)), 101);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent.setType("image/jpeg");
                                        // Code 102 makes onActivityResult take a persistable read
                                        // permission on the chosen document.
                                        startActivityForResult(intent, 102);
                                    }
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .create().show();
            }
        });

        final EditText name = (EditText)view.findViewById(R.id.edittext_group_name);
        final EditText description = (EditText)view.findViewById(R.id.edittext_group_description);

        groupImageView = (RoundedImageView)view.findViewById(R.id.imageview_group_image);

        View createButton = view.findViewById(R.id.button_create_group);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; isEmpty checks only length, so text made of
                // spaces passes the check.
                if (!TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(description.getText().toString())) {
                    GroupMiniInput input = new GroupMiniInput();
                    input.setName(name.getText().toString());
                    input.setDescription(description.getText().toString());

                    final Dialog dialog = SidekickUtils.showLoadingDialog(getActivity());
                    SidekickApi.getInstance().insertGroup(input, new ResultCallback<GroupMiniOutput>() {
                        @Override
                        public void onResult(ApiResult<GroupMiniOutput> result) {
                            if (isAdded()) {
                                if (result.getError() == null) {
                                    final GroupMiniOutput output = result.getData();

                                    // Cleared as soon as the group exists and before any upload,
                                    // so a second tap cannot submit the same texts again.
                                    name.setText("");
                                    description.setText("");

                                    if (groupBitmap != null) {
                                        ImageInput image = new ImageInput();
                                        image.setImageType("image/jpeg");
                                        image.setImage(SidekickUtils.bitmapToBase64(groupBitmap));

                                        // The group is created first, because the upload needs its
                                        // id.
                                        SidekickApi.getInstance().uploadGroupImage(result.getData().getGroupId(), image, new ResultCallback<ImageMiniOutput>() {
                                            @Override
                                            public void onResult(ApiResult<ImageMiniOutput> result) {
                                                if (isAdded()) {
                                                    dialog.dismiss();
                                                    // The image state is reset whether or not the upload
                                                    // worked; a failed upload still opens the detail
                                                    // screen, just without image fields.
                                                    groupBitmap = null;
                                                    imageUri = null;
                                                    groupImageView.setImageResource(R.drawable.placeholder);
                                                    if (result.getData() != null) {
                                                        output.setImageHref(result.getData().getImageHref());
                                                        output.setImageId(result.getData().getImageId());
                                                    }
                                                    listener.showFragment(GroupDetailFragment.newInstance(output));
                                                }
                                            }
                                        });
                                    } else {
                                        dialog.dismiss();
                                        listener.showFragment(GroupDetailFragment.newInstance(output));
                                    }
                                } else {
                                    // On failure the texts and any chosen image are kept, so the
                                    // user can try again.
                                    dialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle(R.string.error);
                                    builder.setMessage(R.string.error_group_create);
                                    builder.setPositiveButton(android.R.string.ok, null);
                                    builder.create().show();
                                }
                            }
                        }
                    });
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.error_group_no_text);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.create().show();
                }
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera returns no data when it writes to EXTRA_OUTPUT, so a pending imageUri is also
        // enough to go on.
        if (resultCode == Activity.RESULT_OK && (data != null || imageUri != null)) {
            InputStream inputStream = null;
            try {
                Uri resultUri;
                // A picker result supplies its own Uri; otherwise the camera file is used and
                // imageUri is cleared, so a later result cannot reuse it.
                if (data != null && data.getData() != null) {
                    resultUri = data.getData();
                } else {
                    resultUri = imageUri;
                    imageUri = null;
                }
                // A result without any Uri holds no image.
                if (resultUri == null) {
                    return;
                }
                if (requestCode == 102) {
                    // Applies only to ACTION_OPEN_DOCUMENT results, which exist only on API 19 and
                    // above; this is why the method carries SuppressLint.
                    getActivity().getContentResolver().takePersistableUriPermission(resultUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                inputStream = getActivity().getContentResolver().openInputStream(resultUri);
                byte[] bytes = SidekickUtils.readAllBytes(inputStream);
                // The orientation is read from the raw bytes so that both decodes below come out
                // upright.
                int orientation = ExifUtils.getOrientation(bytes);
                int size = 320;
                // Scaled toward 320 by 320 and then cropped at the center, so the uploaded image
                // is always square at that size.
                groupBitmap = SidekickUtils.decodeScaledBytes(bytes, size, size, orientation);
                groupBitmap = SidekickUtils.cropCenter(groupBitmap, size, size);

                int smallSize = getResources().getDimensionPixelSize(R.dimen.item_height);
                // The preview is decoded again from the same bytes at the list row height,
                // separately from the upload bitmap.
                Bitmap smallBitmap = SidekickUtils.decodeScaledBytes(bytes, smallSize, smallSize, orientation);
                groupImageView.setImageBitmap(smallBitmap);
            } catch (IOException e) {
                // A read failure is only logged, and the preview is left as it was.
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including after an IOException.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

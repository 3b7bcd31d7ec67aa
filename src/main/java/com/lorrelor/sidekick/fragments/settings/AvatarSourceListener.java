/*
 * Acts on the avatar source picked in AvatarClickListener's dialog. Index 0 starts the camera,
 * writing to a new JPEG file in a Sidekick folder under the public Pictures directory. Any other
 * index opens an image picker, and the action depends on the platform version. Each launch passes
 * one of AvatarClickListener's request codes, and the camera path leaves the target URI in the
 * fragment's pendingImageUri.
 */
package com.lorrelor.sidekick.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorrelor.sidekick.smartfren.R;

import java.io.File;

class AvatarSourceListener implements DialogInterface.OnClickListener {
    final AvatarClickListener owner;

    AvatarSourceListener(final AvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if(which == 0) {
            // Take new photo.
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles image capture; the same
            // error toast is then shown as for a failed folder creation.
            if (intent.resolveActivity(owner.fragment.getActivity().getPackageManager()) != null) {
                final File dir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Sidekick");
                if(!dir.exists()) {
                    // A false result from mkdirs means the folder could not be created, so the
                    // camera is not started.
                    if(!dir.mkdirs()) {
                        Toast.makeText(owner.fragment.getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The name uses epoch seconds, e.g. 12345678 ms gives profile_12345.jpg; two
                // captures within the same second get the same name.
                final File imageFile = new File(dir.getPath() + File.separator + "profile_" +
                        String.valueOf(System.currentTimeMillis() / 1000) + ".jpg");
                // The URI is stored on the fragment and also passed as EXTRA_OUTPUT, where the
                // camera app writes the full-size image.
                owner.fragment.pendingImageUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.fragment.pendingImageUri);
                owner.fragment.startActivityForResult(intent, AvatarClickListener.TAKE_PHOTO);
            } else {
                Toast.makeText(owner.fragment.getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Select existing photo.
            final Intent intent = new Intent();
            // Only JPEG is requested, in both picker branches.
            intent.setType("image/jpeg");
            // Before KitKat, ACTION_GET_CONTENT is wrapped in a chooser. From KitKat on,
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE is used, and the separate
            // SELECT_PHOTO_KK code keeps the two result kinds apart.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                owner.fragment.startActivityForResult(
                        Intent.createChooser(intent,
                                owner.fragment.getResources()
                                        .getString(R.string.select_image)),
                        AvatarClickListener.SELECT_PHOTO);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                owner.fragment.startActivityForResult(intent, AvatarClickListener.SELECT_PHOTO_KK);
            }
        }
    }
}

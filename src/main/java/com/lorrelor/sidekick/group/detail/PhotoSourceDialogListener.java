/*
 * Starts the photo source chosen in the photo dialog. Index 0 launches the camera with an output
 * file whose URI is stored on the fragment, so onActivityResult can find the photo. Any other
 * index opens a JPEG picker. Each result returns to the fragment with its matching request code.
 */
package com.lorrelor.sidekick.group.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorrelor.sidekick.smartfren.R;

import java.io.File;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final GroupPhotoClickListener outer;

    PhotoSourceDialogListener(GroupPhotoClickListener outer) {

        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Checks that some app can take the picture; otherwise a toast is shown and nothing
            // starts.
            if (intent.resolveActivity(outer.outer.getActivity().getPackageManager()) != null) {
                // Photos go in a Companion folder under the shared Pictures directory, created on
                // first use; if creating it fails, a toast is shown instead.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Companion");
                boolean success = true;
                if (!folder.exists()) {
                    success = folder.mkdirs();
                }
                if (!success) {
                    Toast.makeText(outer.outer.getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
                } else {
                    // Names use whole seconds, so a time of 12345678 ms gives group_12345.jpg.
                    File photo = new File(folder.getPath() + File.separator + "group_" + String.valueOf(System.currentTimeMillis() / 1000) + ".jpg");
                    outer.outer.cameraImageUri = Uri.fromFile(photo);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outer.outer.cameraImageUri);
                    outer.outer.startActivityForResult(intent, GroupDetailFragment.CAMERA_REQUEST_CODE);
                }
            } else {
                Toast.makeText(outer.outer.getActivity(), R.string.error_camera_unavailable, Toast.LENGTH_SHORT).show();
            }
        } else {
            // ACTION_OPEN_DOCUMENT exists from API level 19, so older versions get a chooser over
            // ACTION_GET_CONTENT. Only the open-document result gets a persistable read grant in
            // onActivityResult.
            if (Build.VERSION.SDK_INT < 19) {
                Intent intent = new Intent();
                intent.setType("image/jpeg");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                outer.outer.startActivityForResult(Intent.createChooser(intent, outer.outer.getResources().getString(R.string.select_image)), GroupDetailFragment.OPEN_IMAGE_REQUEST_CODE);
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/jpeg");
                outer.outer.startActivityForResult(intent, GroupDetailFragment.OPEN_DOCUMENT_REQUEST_CODE);
            }
        }
    }
}

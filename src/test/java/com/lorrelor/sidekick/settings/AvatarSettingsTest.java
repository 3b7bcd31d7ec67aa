/*
 * Tests setting a profile photo from the gallery and from the camera. In both cases the app reads
 * a JPEG and rotates it by its EXIF orientation. It scales the image so the long side is 320 and
 * crops to at most 320 by 320, then uploads it to the fake backend. jpeg builds the test images.
 * The camera test also checks that no capture is started when no camera app resolves the intent,
 * and that the photo is read from the file named in EXTRA_OUTPUT.
 */
package com.lorrelor.sidekick.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class AvatarSettingsTest extends SettingsTestBase {

    @Test
    public void galleryPhotoIsTurnedUprightCroppedAndUploaded() throws Exception {
        signUp("ava@example.org", "secret1", "Ava");
        MainActivity main = openSettings();
        row(main, R.id.settings_image).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 1); // choose an existing photo
        settle();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("image/jpeg", pick.intent.getType());

        // A landscape photo 64x32 whose EXIF says the camera was turned by 90 degrees
        Uri photo = Uri.parse("content://com.example.gallery/photos/1");
        // The photo's bytes are served for this content URI, so the app can read them through its
        // ContentResolver.
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(64, 32, ExifInterface.ORIENTATION_ROTATE_90)));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Store.User user = backend.store().userByEmail("ava@example.org");
        // Waits both for the session user to get an image link and for the progress dialog to
        // close.
        waitFor(() -> SessionManager.getInstance().getCurrentUser().getImageHref() != null && !latestDialog().isShowing());
        assertNotNull(user.imageId);
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(backend.store().images.get(user.imageId).bytes));
        // Scaled to 320 on the long side, turned upright, cropped to at most 320x320
        assertEquals(160, uploaded.getWidth());
        assertEquals(320, uploaded.getHeight());
        Bitmap shown = ((BitmapDrawable) find(row(main, R.id.settings_image), ImageView.class).getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        assertEquals(320, shown.getHeight());
        // The settings screen's user and the session's user must end up with the same image link.
        assertEquals(((SettingsFragment) current(main)).user.getImageHref(), SessionManager.getInstance().getCurrentUser().getImageHref());
    }

    @Test
    public void cameraPhotoIsReadFromTheFileTheCameraWrote() throws Exception {
        signUp("cam@example.org", "secret1", "Cam");
        MainActivity main = openSettings();
        row(main, R.id.settings_image).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 0, 0); // take a photo
        settle();
        // Before any camera app is registered, the camera option shows a toast and starts no
        // activity.
        assertEquals(main.getString(R.string.error_camera_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the capture intent, so that the camera option now resolves and
        // starts it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        row(main, R.id.settings_image).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test acts as the camera and writes the photo to the path the app passed in
        // EXTRA_OUTPUT.
        Files.write(new File(output.getPath()).toPath(), jpeg(32, 64, ExifInterface.ORIENTATION_NORMAL));
        // The result carries no data, so the app must read the photo from the file it named.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Store.User user = backend.store().userByEmail("cam@example.org");
        waitFor(() -> user.imageId != null && !latestDialog().isShowing());
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(backend.store().images.get(user.imageId).bytes));
        // 32x64 with normal orientation is scaled to 160x320 and needs no turn or crop.
        assertEquals(160, uploaded.getWidth());
        assertEquals(320, uploaded.getHeight());
    }

    /** A plain JPEG of the given size carrying the given EXIF orientation. */
    static byte[] jpeg(int width, int height, int orientation) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // The image is blank, since only its size and its EXIF tag matter to the tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        // The orientation is written into the file after ImageIO has saved it, so the file is read
        // back afterwards to get the tagged bytes.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }
}

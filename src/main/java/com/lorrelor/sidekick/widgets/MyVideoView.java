/*
 * Plays a looping video into a TextureView. Playback needs both the URI and the SurfaceTexture, so
 * it starts from whichever arrives second: setVideoURI or onSurfaceTextureAvailable. Detaching
 * from the window releases the player.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class MyVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;

    private Uri videoUri;

    public MyVideoView(Context context) {
        this(context, null, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setSurfaceTextureListener(this); //Important: add a listener for surface changes on the view
    }

    public void setVideoURI(Uri videoUri) {
        this.videoUri = videoUri;
        // Without a surface the URI is only stored, and playback waits for
        // onSurfaceTextureAvailable.
        if (surfaceTexture != null) startPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startPlayback() {

        // Drops any earlier player so at most one MediaPlayer exists per view, for example when
        // the URI changes.
        release();

        Surface surface = new Surface(surfaceTexture);
        try {
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setSurface(surface);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();

            mediaPlayer.start();
        } catch (IllegalArgumentException | SecurityException | IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mediaPlayer.reset();
        } finally {
            // The player keeps its own reference to the native surface once it has been set.
            surface.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        this.surfaceTexture = surface;
        if (videoUri != null) startPlayback();

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surface.release();
        // Clearing the field makes a later setVideoURI wait for a new surface instead of using the
        // destroyed one.
        surfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public boolean isPlaying() {
        // Returns false when no player exists, for example before both surface and URI are set or
        // after release.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    /**
     * Resumes the existing player; does nothing before startPlayback has created one.
     */
    public void play() {
        if (mediaPlayer != null) mediaPlayer.start();
    }
}

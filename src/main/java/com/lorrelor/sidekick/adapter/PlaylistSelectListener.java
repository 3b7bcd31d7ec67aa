/*
 * Callback PlaylistAdapter calls on each row tap, whether selecting or deselecting.
 */
package com.lorrelor.sidekick.adapter;

import is.sidekick.app.sidekickendpoint.model.Playlist;

public interface PlaylistSelectListener {
    void onPlaylistSelected(Playlist playlist);
}

/*
 * Holds the composer row's text field, the user's picture and a progress spinner; FeedAdapter
 * disables the field and shows the spinner while a new post is being sent.
 */
package com.lorrelor.sidekick.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorrelor.sidekick.smartfren.R;

class FeedPostViewHolder extends FeedViewHolder {
    final EditText postEditText;
    final ImageView postImage;
    final ProgressBar progressBar;

    public FeedPostViewHolder(View itemView){
        super(itemView);
        postEditText = (EditText) itemView.findViewById(R.id.edittext_feed_post);
        postImage = (ImageView) itemView.findViewById(R.id.imageview_feed_post);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar_feed_post);
    }
}

/*
 * Holds one shared Universal Image Loader options object for badge images, cached in memory and on
 * disk, with the badge placeholder shown while loading, for an empty URI and on failure.
 */
package com.lorrelor.sidekick.feed2;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.lorrelor.sidekick.smartfren.R;

public class BadgeImages {
    public static DisplayImageOptions options = new Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.drawable.placeholder_badge)
            .showImageForEmptyUri(R.drawable.placeholder_badge)
            .showImageOnFail(R.drawable.placeholder_badge).build();
}

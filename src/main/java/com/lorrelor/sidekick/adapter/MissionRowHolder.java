/*
 * Holds the views of one grid row's three mission cells; MissionGridAdapter fills it once per
 * inflated row and stores it in the view's tag.
 */
package com.lorrelor.sidekick.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MissionRowHolder {
    LinearLayout item1Layout;
    LinearLayout item2Layout;
    LinearLayout item3Layout;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    TextView active1Text;
    TextView active2Text;
    TextView active3Text;
    TextView name1Text;
    TextView name2Text;
    TextView name3Text;
}

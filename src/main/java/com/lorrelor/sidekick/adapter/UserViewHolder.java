/*
 * Caches a user row's views; UserAdapter stores it in the row's tag for reuse.
 */
package com.lorrelor.sidekick.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class UserViewHolder {
    TextView nameView;
    TextView nickView;
    TextView placeView;
    TextView scoreView;
    TextView buttonView;
    CheckBox checkBox;

    public UserViewHolder() {

    }
}

/*
 * Maps a numeric action id to a localized button label: null and 4 both give the add label, 3
 * gives accept, 2 gives cancel and 1 gives remove.
 */
package com.lorrelor.sidekick.feed2;

import android.content.Context;

import com.lorrelor.sidekick.smartfren.R;

public class ActionLabels {

    public static String getActionLabel(Context context, Integer actionId) {
        String actionLabel;
        if (actionId == null) actionLabel = context.getString(R.string.add);
        else {
            switch (actionId) {
                case 4:
                    actionLabel = context.getString(R.string.add);
                    break;
                case 3:
                    actionLabel = context.getString(R.string.accept);
                    break;
                case 2:
                    actionLabel = context.getString(R.string.cancel);
                    break;
                case 1:
                    actionLabel = context.getString(R.string.remove);
                    break;
                // Any other id yields null, so callers must cope with a missing label.
                default:
                    actionLabel = null;
                    break;
            }
        }
        return actionLabel;
    }
}

/*
 * Parcelable view state carrying the selected segment index, -1 when none, after the parent state.
 * Parcel order matters: the parent state is written and read first, then the int, so writeToParcel
 * and the Parcel constructor must stay in step.
 */
package com.lorrelor.sidekick.widgets;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;

class SegmentControl$SavedState extends View.BaseSavedState {
    int selectedIndex;

    SegmentControl$SavedState(Parcelable superState) {
        super(superState);
    }

    private SegmentControl$SavedState(Parcel in) {
        super(in);
        selectedIndex = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedIndex);
    }

    /**
     * The platform finds CREATOR by this name through reflection when unparcelling the state.
     */
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<SegmentControl$SavedState> CREATOR = new Parcelable.Creator<SegmentControl$SavedState>() {
        @Override
        public SegmentControl$SavedState createFromParcel(Parcel in) {
            return new SegmentControl$SavedState(in);
        }

        @Override
        public SegmentControl$SavedState[] newArray(int size) {
            return new SegmentControl$SavedState[size];
        }
    };
}

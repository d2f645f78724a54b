/*
 * Extends the date picker's layout manager so it remembers which position the list rested at after
 * its last scroll. The list's code can read that position or reset it.
 */
package com.zalratra.customviews;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The date picker's centring, zooming layout manager, keeping the position that last settled in
 * the middle so a list can tell whether a tapped item is already centred.
 */
public class CenterZoomLayoutManager extends datepicker.datepickerblockday.utils.CenterZoomLayoutManager {

    /**
     * This is -1 until the first idle scroll or a setCurrentPosition call, so before then no
     * tapped position matches it.
     */
    private int currentPosition = -1;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout, int parentWidth, int itemWidth) {
        super(context, orientation, reverseLayout, parentWidth, itemWidth);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Recorded before the listener runs, as the parent does for its own skip check.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The first item visible when the scroll comes to rest is what gets stored as the
            // current position.
            currentPosition = findFirstVisibleItemPosition();
        }
        super.onScrollStateChanged(state);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Used when the list is refilled, so the first item counts as the centred one.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}

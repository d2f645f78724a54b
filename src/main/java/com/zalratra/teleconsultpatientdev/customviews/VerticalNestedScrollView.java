/*
 * Lets a NestedScrollView scroll only on mostly vertical drags, so horizontal moves inside it are
 * consumed instead of moving the content.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class VerticalNestedScrollView extends NestedScrollView {

    public VerticalNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down events, and events with no earlier samples to compare with, get normal handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getHistorySize() <= 0) {
            return super.onTouchEvent(ev);
        }
        // Compares against the oldest sample in this batch; e.g. deltaY 5 with deltaX 20 returns
        // true without scrolling, and equal deltas, even 0 and 0, also count as horizontal.
        final float deltaY = ev.getY() - ev.getHistoricalY(0);
        final float deltaX = ev.getX() - ev.getHistoricalX(0);
        // Mostly horizontal moves are consumed without scrolling
        return Math.abs(deltaY) <= Math.abs(deltaX) || super.onTouchEvent(ev);
    }
}

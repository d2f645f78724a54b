/*
 * ViewPager whose touch handling hangs on one flag: while pagingEnabled is false, both touch hooks
 * return false without reaching ViewPager, so drags never move pages while programmatic page
 * changes still work.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager that pages only through setCurrentItem until setPagingEnabled(true) lets the user
 * swipe.
 */
public class NoneSwipeViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public NoneSwipeViewPager(Context context) {
        super(context);
    }

    public NoneSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: when disabled, super is never called, so ViewPager never tracks the
        // gesture and its children get every event.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}

/*
 * View pager that gates both touch interception and touch handling on one flag. A locked pager
 * ignores drags, but programmatic page changes still work.
 */
package com.zalratra.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping between pages can be turned off; setCurrentItem still changes pages.
 * It swipes until setSwipeable(false).
 */
public class CustomViewPager extends ViewPager {

    private boolean swipeable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touches to the page's children, so buttons inside a page still
        // respond while swiping is off.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit skips the pager's own drag handling entirely while the pager is
        // locked.
        return swipeable && super.onTouchEvent(event);
    }
}

// Stand-in for SlideTwoWayView (not in the served slidetoact 0.9.0): two of its SlideToActViews
// side by side; sliding the left one to the left end or the right one to the right end reports
// that end.
package com.ncorti.slidetoact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlideTwoWayView extends LinearLayout {

    private final SlideToActView slideLeft;
    private final SlideToActView slideRight;
    private OnSlideCompleteListener onSlideCompleteListener;

    public SlideTwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        slideLeft = new SlideToActView(context);
        slideLeft.setReversed(true);
        slideLeft.setText("");
        slideRight = new SlideToActView(context);
        slideRight.setText("");
        addView(slideLeft, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(slideRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        slideLeft.setOnSlideCompleteListener(view -> {
            if (onSlideCompleteListener != null) {
                onSlideCompleteListener.onSlideReachEndLeft(this);
            }
        });
        slideRight.setOnSlideCompleteListener(view -> {
            if (onSlideCompleteListener != null) {
                onSlideCompleteListener.onSlideReachEndRight(this);
            }
        });
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        onSlideCompleteListener = listener;
    }

    /** Brings both sliders back to their start. */
    public void resetSlider() {
        slideLeft.resetSlider();
        slideRight.resetSlider();
    }

    public interface OnSlideCompleteListener {

        void onSlideReachEndLeft(SlideTwoWayView slideView);

        void onSlideReachEndRight(SlideTwoWayView slideView);
    }
}

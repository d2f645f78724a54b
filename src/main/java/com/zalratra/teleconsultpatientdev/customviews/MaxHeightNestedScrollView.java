/*
 * A NestedScrollView whose height can be capped. When maxHeight is positive and transition is off,
 * measuring uses the cap as an upper bound in place of the parent's height constraint, so content
 * shorter than the cap still wraps.
 */
package com.zalratra.teleconsultpatientdev.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MaxHeightNestedScrollView extends NestedScrollView {
    /**
     * In pixels. -1, or any value of zero or less, means no cap.
     */
    private int maxHeight = -1;
    private boolean transition = false;

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Takes dp and stores pixels, e.g. 150 at density 2 gives 300.
     */
    public void setMaxHeightDensity(int maxHeight) {
        this.maxHeight = (int) (maxHeight * getContext().getResources().getDisplayMetrics().density);
    }

    public void setTransition(boolean transition) {
        this.transition = transition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The AT_MOST spec replaces the parent's spec entirely, so the cap applies even if the
        // parent offered less or asked for an exact height.
        if (this.maxHeight > 0 && !transition) {
            height = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
        } else {
            height = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, height);
    }
}

/*
 * A LinearLayoutManager that scales items by their distance from the centre. After each scroll
 * along its orientation, every visible child is scaled linearly from 1.0 at the middle down to
 * 0.85 at 90% of half the extent and beyond. Side padding is half the parent width minus half an
 * item width, so the first and last items can reach the middle. Smooth scrolls centre the target.
 * When scrolling stops, the first visible position is saved and sent to an optional listener.
 */
package datepicker.datepickerblockday.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {

    private OnMiddleItemSelectListener onMiddleItemSelectListener;
    /**
     * Widths supplied by the caller, not measured; they drive only the padding overrides.
     */
    private int mParentWidth, mItemWidth;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout, int parentWidth, int itemWidth) {
        super(context, orientation, reverseLayout);
        mParentWidth = parentWidth;
        mItemWidth = itemWidth;
    }

    /**
     * Last position recorded when scrolling went idle; -1 until the first idle state.
     */
    private int currentPosition = -1;

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        // Align the centre of the view with the centre of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: box 0..1000 and view 100..300 give 500 - 200 = 300, a 300 px shift that
            // puts the view's centre at the box's centre. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In horizontal orientation this returns 0 without scrolling.
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            // Children shrink linearly the further they are from the middle
            float mid = getHeight() / 2.0f;
            float d0 = 0.0f;
            // Distance from the middle at which shrinking stops; s1 is the minimum scale, 0.85.
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 1.0f - (0.30f / 2.0f);
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f;
                float dd = Math.min(d1, Math.abs(mid - childMid));
                // Example: height 1000 gives mid 500 and d1 450. A child centred at 275 has dd
                // 225, so sc = 1 - 0.15 * 0.5 = 0.925. A child centred at 900 has dd capped at
                // 450, so sc = 0.85.
                float sc = s0 + (s1 - s0) * (dd - d0) / (d1 - d0);
                child.setScaleX(sc);
                child.setScaleY(sc);
            }

            return scrolled;
        }

        return 0;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        int orientation = getOrientation();
        // Runs only when item 0 is the first visible item, and scales only the child at index 1.
        // The other children keep their current scale until the next scroll pass rescales them
        // all.
        if (findFirstVisibleItemPosition() == 0) {
            if (orientation == RecyclerView.HORIZONTAL) {
                float mid = getWidth() / 2.0f;
                float d0 = 0.f;
                float d1 = mid * 0.9f;
                float s0 = 1.f;
                float s1 = 1.f - (0.30f / 2);

                if (getChildCount() > 1) {
                    View child = getChildAt(1);
                    float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                    float dd = Math.min(d1, Math.abs(mid - childMid));
                    float sc = s0 + (s1 - s0) * (dd - d0) / (d1 - d0);
                    child.setScaleX(sc);
                    child.setScaleY(sc);
                }
            } else if (orientation == RecyclerView.VERTICAL) {
                float mid = getHeight() / 2.0f;
                float d0 = 0.0f;
                float d1 = mid * 0.9f;
                float s0 = 1.0f;
                float s1 = 1.0f - (0.30f / 2.0f);

                if (getChildCount() > 1) {
                    View child = getChildAt(1);
                    float childMid = (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.0f;
                    float dd = Math.min(d1, Math.abs(mid - childMid));
                    float sc = s0 + (s1 - s0) * (dd - d0) / (d1 - d0);
                    child.setScaleX(sc);
                    child.setScaleY(sc);
                }
            }
        }
    }


    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float mid = getWidth() / 2.0f;
            float d0 = 0.0f;
            float d1 = mid * 0.9f;
            float s0 = 1.0f;
            float s1 = 1.0f - (0.30f / 2.0f);
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                float dd = Math.min(d1, Math.abs(mid - childMid));
                float sc = s0 + (s1 - s0) * (dd - d0) / (d1 - d0);
                child.setScaleX(sc);
                child.setScaleY(sc);
            }

            return scrolled;
        }

        return 0;
    }

    @Override
    public int getPaddingLeft() {
        // Example: parent 1080 and item 200 give 540 - 100 = 440 px on each side, enough for the
        // first item's centre to sit in the middle.
        return Math.round(mParentWidth / 2.0f - mItemWidth / 2.0f);
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int targetPosition) {
        // Skips the scroll when the target is the last settled position, except for 0, which
        // always scrolls.
        if (targetPosition == currentPosition && targetPosition != 0) {
            return;
        }
        // A new scroller is made on each call, so the target is centred through calculateDtToFit.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(centerSmoothScroller);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The listener receives the first visible position, not a position computed from the
            // middle of the view.
            currentPosition = findFirstVisibleItemPosition();

            if (onMiddleItemSelectListener != null) {
                onMiddleItemSelectListener.scrollToItem(currentPosition);
            }
        }
    }

    public void setOnMiddleItemSelectListener(OnMiddleItemSelectListener onMiddleItemSelectListener) {
        this.onMiddleItemSelectListener = onMiddleItemSelectListener;
    }

    public interface OnMiddleItemSelectListener {
        void scrollToItem(int position);
    }

}

/*
 * Recycler view with only the three standard view constructors, so it can be inflated from layouts
 * or built in code. All of its centring behaviour comes from the layout manager and snap helper
 * attached to it.
 */
package com.zalratra.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view for lists whose items settle in the middle. The centring is done by the layout
 * manager set on it (CenterZoomLayoutManager) and a snap helper.
 */
public class CenteringRecyclerView extends RecyclerView {

    public CenteringRecyclerView(Context context) {
        super(context);
    }

    public CenteringRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle passes straight through to RecyclerView, and no extra attributes are read.
     */
    public CenteringRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

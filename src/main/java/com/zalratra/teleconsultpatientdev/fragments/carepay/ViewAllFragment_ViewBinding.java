/*
 * Connects ViewAllFragment's RecyclerView and SwipeRefreshLayout fields to views in the inflated
 * layout using ButterKnife. The constructor fills both fields, and unbind clears them again and
 * rejects a second call.
 */
package com.zalratra.teleconsultpatientdev.fragments.carepay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ViewAllFragment_ViewBinding implements Unbinder {
    private ViewAllFragment target;

    public ViewAllFragment_ViewBinding(ViewAllFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type.
        target.rcvViewAll = Utils.findRequiredViewAsType(source, R.id.rcvViewAll, "field 'rcvViewAll'", RecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ViewAllFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvViewAll = null;
        target.swRefresh = null;
    }
}

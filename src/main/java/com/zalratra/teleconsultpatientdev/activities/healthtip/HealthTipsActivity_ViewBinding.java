/*
 * Binds HealthTipsActivity's RecyclerView and SwipeRefreshLayout fields and sends btnBack clicks
 * to its no-argument onViewClicked. unbind clears those fields and the listener. Each view is
 * looked up as required, so a layout missing any of these ids fails when binding.
 */
package com.zalratra.teleconsultpatientdev.activities.healthtip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class HealthTipsActivity_ViewBinding implements Unbinder {
    private HealthTipsActivity target;

    private View view7f0a0088;

    public HealthTipsActivity_ViewBinding(final HealthTipsActivity target, View source) {
        this.target = target;

        View view;
        target.rcvHealthTips = Utils.findRequiredViewAsType(source, R.id.rcvHealthTips, "field 'rcvHealthTips'", RecyclerView.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no View, so the clicked view p0 is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthTipsActivity target = this.target;
        // A second unbind throws because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvHealthTips = null;
        target.swRefresh = null;

        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
    }
}

/*
 * Binds ShowPdfActivity's two WebViews, title, empty layout and refresh layout to its fields, and
 * routes taps on the back button through a debounced listener to onViewClicked. Each lookup throws
 * if the id is missing or the view has the wrong type. unbind clears the fields and the back
 * button's listener, and it throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.activities.bank_plan;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
    private ShowPdfActivity target;
    private View view1392;

    public ShowPdfActivity_ViewBinding(final ShowPdfActivity target, View source) {
        this.target = target;
        target.webPlan = Utils.findRequiredViewAsType(source, R.id.webPlan, "field 'webPlan'", WebView.class);
        target.webUser = Utils.findRequiredViewAsType(source, R.id.webUser, "field 'webUser'", WebView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lnlEmpty = Utils.findRequiredViewAsType(source, R.id.lnlEmpty, "field 'lnlEmpty'", LinearLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        // The back button has no field in the activity, so this reference is stored only so unbind
        // can remove its listener.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view1392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ShowPdfActivity target = this.target;
        // target is nulled just below, so this check rejects any second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webPlan = null;
        target.webUser = null;
        target.txtTitle = null;
        target.lnlEmpty = null;
        target.swipe_refresh_layout = null;
        this.view1392.setOnClickListener(null);
        this.view1392 = null;
    }
}

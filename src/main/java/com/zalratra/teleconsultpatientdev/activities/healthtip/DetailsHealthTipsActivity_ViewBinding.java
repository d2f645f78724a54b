/*
 * Connects DetailsHealthTipsActivity to its layout for ButterKnife. The constructor finds the
 * WebView and both buttons in the source view and routes each button's click to the activity's
 * onViewClicked with the clicked view. unbind undoes this once. Lookups are required, so a missing
 * id or wrong view type fails at bind time rather than later.
 */
package com.zalratra.teleconsultpatientdev.activities.healthtip;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class DetailsHealthTipsActivity_ViewBinding implements Unbinder {
    private DetailsHealthTipsActivity target;

    private View view7f0a0088;

    private View view7f0a00a0;

    public DetailsHealthTipsActivity_ViewBinding(final DetailsHealthTipsActivity target, View source) {
        this.target = target;

        View view;
        target.wbHealthTips = Utils.findRequiredViewAsType(source, R.id.wbHealthTips, "field 'wbHealthTips'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // fast double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "method 'onViewClicked'");
        view7f0a00a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsHealthTipsActivity target = this.target;
        // A second unbind throws here because target was cleared by the first call. Removing the
        // listeners stops the buttons from keeping the activity reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wbHealthTips = null;

        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a00a0.setOnClickListener(null);
        view7f0a00a0 = null;
    }
}

/*
 * Binds HelpDeskActivity's txtContactUs text view and wvContactUs WebView and forwards btnBack
 * clicks, with the clicked view, to onViewClicked. unbind throws if run twice and otherwise clears
 * both fields and the listener. Required lookups make a missing or wrongly typed view fail at bind
 * time.
 */
package com.zalratra.teleconsultpatientdev.activities.helpdesk;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class HelpDeskActivity_ViewBinding implements Unbinder {
    private HelpDeskActivity target;

    private View view7f0a0088;

    public HelpDeskActivity_ViewBinding(final HelpDeskActivity target, View source) {
        this.target = target;

        View view;
        target.txtContactUs = Utils.findRequiredViewAsType(source, R.id.txtContactUs, "field 'txtContactUs'", CustomTextviewFonts.class);
        target.wvContactUs = Utils.findRequiredViewAsType(source, R.id.wvContactUs, "field 'wvContactUs'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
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
        HelpDeskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views; any use of them
        // after unbind sees null.
        target.txtContactUs = null;
        target.wvContactUs = null;

        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
    }
}

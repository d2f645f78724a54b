/*
 * Connects the pager, Agree button, indicator, tab row and title views of the terms layout to
 * IncomeTcAndPrivacyFragment and routes clicks on Agree and Back to its onViewClicked. The Back
 * button is held here only for its click listener and is not stored on the fragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.NoneSwipeViewPager;

public class IncomeTcAndPrivacyFragment_ViewBinding implements Unbinder {
    private IncomeTcAndPrivacyFragment target;

    /**
     * Kept so unbind can remove the click listeners from both buttons.
     */
    private View btnAgreeView;
    private View btnBackView;

    public IncomeTcAndPrivacyFragment_ViewBinding(final IncomeTcAndPrivacyFragment target, View source) {
        this.target = target;

        target.vpTerms = Utils.findRequiredViewAsType(source, R.id.vpTerms, "field 'vpTerms'", NoneSwipeViewPager.class);
        View view = Utils.findRequiredView(source, R.id.btnAgree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btnAgree, "field 'btnAgree'", CustomTextviewFonts.class);
        btnAgreeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap on Agree advances only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rlTab, "field 'rlTab'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeTcAndPrivacyFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpTerms = null;
        target.btnAgree = null;
        target.ivIndicator = null;
        target.rlTab = null;
        target.tvTitle = null;

        // Removing the listeners stops the buttons from calling into the fragment after unbinding.
        btnAgreeView.setOnClickListener(null);
        btnAgreeView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}

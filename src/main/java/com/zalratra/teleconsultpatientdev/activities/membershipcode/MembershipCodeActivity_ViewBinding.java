/*
 * Connects the views of a MembershipCodeActivity's layout to that activity and sends clicks on
 * three of those views to its onViewClicked(View). The constructor finds each view in source by
 * id. It writes the two field views into the target and keeps every clickable view in its own
 * private field so unbind can detach the listener later. unbind may run only once; a second call
 * throws because target has been cleared.
 */
package com.zalratra.teleconsultpatientdev.activities.membershipcode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MembershipCodeActivity_ViewBinding implements Unbinder {
    /**
     * target is kept until unbind, and setting it to null is the marker that the bindings are
     * gone.
     */
    private MembershipCodeActivity target;

    private View view7f0a08c1;

    private View view7f0a0086;

    private View view7f0a011d;

    public MembershipCodeActivity_ViewBinding(final MembershipCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // CustomEditTextFonts; the quoted text names the field in that error.
        target.edtMembershipCode = Utils.findRequiredViewAsType(source, R.id.edtMembershipCode, "field 'edtMembershipCode'", CustomEditTextFonts.class);
        // txtBack is both a field and a click source, so it is looked up once as a plain View,
        // then cast for the field and also kept in view7f0a08c1 for its listener.
        view = Utils.findRequiredView(source, R.id.txtBack, "field 'txtBack' and method 'onViewClicked'");
        target.txtBack = Utils.castView(view, R.id.txtBack, "field 'txtBack'", CustomTextviewFonts.class);
        view7f0a08c1 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked and pass the clicked view, so
                // the activity must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // btnApply and btn_back have no field on the target; they are looked up only so a listener
        // can be attached.
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'onViewClicked'");
        view7f0a0086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below so that any repeated call fails at the guard above.
        this.target = null;

        target.edtMembershipCode = null;
        target.txtBack = null;

        // Each listener is removed before its reference is dropped, so the views stop holding the
        // anonymous listeners that capture the target.
        view7f0a08c1.setOnClickListener(null);
        view7f0a08c1 = null;
        view7f0a0086.setOnClickListener(null);
        view7f0a0086 = null;
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}

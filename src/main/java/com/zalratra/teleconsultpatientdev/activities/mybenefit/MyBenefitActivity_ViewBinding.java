/*
 * Connects MyBenefitActivity's title view and its header back button, and undoes both in unbind.
 * The constructor stores the title in the target and keeps the button in view7f0a011d so unbind
 * can remove its listener; unbind throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.activities.mybenefit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MyBenefitActivity_ViewBinding implements Unbinder {
    private MyBenefitActivity target;

    private View view7f0a011d;

    public MyBenefitActivity_ViewBinding(final MyBenefitActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no txtTitle or if that view is not a CustomTextviewFonts.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0a011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, because this activity has only one
                // clickable view and needs no view to tell clicks apart.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyBenefitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a second unbind hits the guard above.
        this.target = null;

        target.txtTitle = null;

        // The listener is detached so the button no longer keeps the target reachable.
        view7f0a011d.setOnClickListener(null);
        view7f0a011d = null;
    }
}

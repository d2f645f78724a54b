/*
 * Binds the four text views of a balance-benefit row holder from its item view and releases them
 * again on unbind. The constructor fills the holder's fields by view id, and unbind clears them;
 * unbind can succeed only once per binding.
 */
package com.zalratra.teleconsultpatientdev.adapters.mybenefit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class BalanceBenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind, which sets it to null so that a repeated call can be
     * detected.
     */
    private BalanceBenefitAdapter.ViewHolder target;

    @UiThread
    public BalanceBenefitAdapter$ViewHolder_ViewBinding(BalanceBenefitAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here with an
        // exception rather than at first use.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
        target.txtTimeStart = Utils.findRequiredViewAsType(source, R.id.txtTimeStart, "field 'txtTimeStart'", CustomTextviewFonts.class);
        target.txtTimeEnd = Utils.findRequiredViewAsType(source, R.id.txtTimeEnd, "field 'txtTimeEnd'", CustomTextviewFonts.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceBenefitAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtContent = null;
        target.txtTimeStart = null;
        target.txtTimeEnd = null;
    }
}

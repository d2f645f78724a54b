/*
 * Binds the five views of a saved-card row holder from its item view and clears them on unbind.
 * Four of the views are required by id. The credit-card image is optional, so a layout without it
 * leaves that field null instead of failing.
 */
package com.zalratra.teleconsultpatientdev.adapters.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ListCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which relies on the null to detect a repeated call.
     */
    private ListCardAdapter.ViewHolder target;

    @UiThread
    public ListCardAdapter$ViewHolder_ViewBinding(ListCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txtCardNumber, "field 'txtCardNumber'", TextView.class);
        target.ctContent = Utils.findRequiredViewAsType(source, R.id.ctContent, "field 'ctContent'", LinearLayout.class);
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", CustomTextviewFonts.class);
        target.imgTicker = Utils.findRequiredViewAsType(source, R.id.imgTicker, "field 'imgTicker'", ImageView.class);
        // Unlike the required lookups above, this lookup returns null instead of throwing when the
        // id is absent.
        target.imgCredit = Utils.findOptionalViewAsType(source, R.id.img_credit_card, "field 'imgCredit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListCardAdapter.ViewHolder target = this.target;
        // Unbinding twice throws instead of quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCardNumber = null;
        target.ctContent = null;
        target.btnRemove = null;
        target.imgTicker = null;
        target.imgCredit = null;
    }
}

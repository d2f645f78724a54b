/*
 * Binds the views of a RedeemPageFragment layout to the fragment's fields and wires the back
 * button to the fragment's onViewClicked method, then undoes both in unbind. The constructor must
 * run with the inflated root view before the fragment touches those fields. unbind may run only
 * once per instance, and afterwards the fields are null.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RedeemPageFragment_ViewBinding implements Unbinder {
    private RedeemPageFragment target;

    /**
     * Back button view, kept only so unbind can detach its click listener.
     */
    private View view7f0a0088;

    public RedeemPageFragment_ViewBinding(final RedeemPageFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field when the id
        // is missing from the layout or the view has another type, so a layout edit fails here
        // rather than later with a null.
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextviewFonts.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.txtRewardCode = Utils.findRequiredViewAsType(source, R.id.txtRewardCode, "field 'txtRewardCode'", CustomTextviewFonts.class);
        target.txtRewardName = Utils.findRequiredViewAsType(source, R.id.txtRewardName, "field 'txtRewardName'", CustomTextviewFonts.class);
        target.txtRewardDescription = Utils.findRequiredViewAsType(source, R.id.txtRewardDescription, "field 'txtRewardDescription'", CustomTextviewFonts.class);
        target.txtRedeemDesc = Utils.findRequiredViewAsType(source, R.id.txtRedeemDesc, "field 'txtRedeemDesc'", CustomTextviewFonts.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextviewFonts.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", CustomTextviewFonts.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextviewFonts.class);
        target.txtRedeemedOn = Utils.findRequiredViewAsType(source, R.id.txtRedeemedOn, "field 'txtRedeemedOn'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        // The debouncing listener drops taps that arrive before the main thread has handled the
        // previous one, so a quick double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RedeemPageFragment target = this.target;
        // A second unbind finds target already null and throws, which makes this binder
        // single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_header = null;
        target.imgAvatar = null;
        target.txtRewardCode = null;
        target.txtRewardName = null;
        target.txtRewardDescription = null;
        target.txtRedeemDesc = null;
        target.txtAddress = null;
        target.txtPhone = null;
        target.txtEmail = null;
        target.txtRedeemedOn = null;

        // Removing the listener drops its reference to the fragment.
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
    }
}

/*
 * Binds DetailProductPurchaseFragment's fields to views in the inflated source view and routes
 * clicks on four of them to onViewClicked. Each listener passes the clicked view, so onViewClicked
 * uses its id to pick the action. Each of the four clickable views goes into a fragment field and
 * into a private field here, so unbind can detach its listener. unbind nulls all fifteen fragment
 * fields and the four listeners, and throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DetailProductPurchaseFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private DetailProductPurchaseFragment target;

    /**
     * The break, instruction, terms and purchased views respectively, kept only for removing their
     * listeners in unbind.
     */
    private View view2f89;
    private View view2f8a;
    private View view2f8c;
    private View view2f88;

    public DetailProductPurchaseFragment_ViewBinding(final DetailProductPurchaseFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing or the view is not of the
        // stated class.
        target.imgAvatarProduct = Utils.findRequiredViewAsType(source, R.id.imgAvatarProduct, "field 'imgAvatarProduct'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
        target.imgBreak = Utils.findRequiredViewAsType(source, R.id.imgBreak, "field 'imgBreak'", ImageView.class);
        // A clickable field is found once: castView type-checks it for the field, and the same
        // reference gets the listener. The description names both the field and the method, so an
        // error points to either binding.
        view = Utils.findRequiredView(source, R.id.btnBreak, "field 'btnBreak' and method 'onViewClicked'");
        target.btnBreak = Utils.castView(view, R.id.btnBreak, "field 'btnBreak'", LinearLayout.class);
        view2f89 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id to pick the branch.
                target.onViewClicked(p0);
            }
        });
        target.txtDesPackageBreakdown = Utils.findRequiredViewAsType(source, R.id.txt_des_package_breakdown, "field 'txtDesPackageBreakdown'", CustomTextviewFonts.class);
        target.imgInstruction = Utils.findRequiredViewAsType(source, R.id.imgInstruction, "field 'imgInstruction'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnInstruction, "field 'btnInstruction' and method 'onViewClicked'");
        target.btnInstruction = Utils.castView(view, R.id.btnInstruction, "field 'btnInstruction'", LinearLayout.class);
        view2f8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtDesInstructions = Utils.findRequiredViewAsType(source, R.id.txt_des_instructions, "field 'txtDesInstructions'", CustomTextviewFonts.class);
        target.imgTerms = Utils.findRequiredViewAsType(source, R.id.imgTerms, "field 'imgTerms'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnTerms, "field 'btnTerms' and method 'onViewClicked'");
        target.btnTerms = Utils.castView(view, R.id.btnTerms, "field 'btnTerms'", LinearLayout.class);
        view2f8c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtDesTerms = Utils.findRequiredViewAsType(source, R.id.txt_des_terms, "field 'txtDesTerms'", CustomTextviewFonts.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", CustomTextviewFonts.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", CustomTextviewFonts.class);
        // The purchase button is a CustomTextviewFonts rather than a Button, so castView checks
        // for that class.
        view = Utils.findRequiredView(source, R.id.btnPurchased, "field 'btnPurchased' and method 'onViewClicked'");
        target.btnPurchased = Utils.castView(view, R.id.btnPurchased, "field 'btnPurchased'", CustomTextviewFonts.class);
        view2f88 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailProductPurchaseFragment target = this.target;
        // Fails fast on a second unbind instead of dereferencing the already-nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatarProduct = null;
        target.txtName = null;
        target.webContent = null;
        target.imgBreak = null;
        target.btnBreak = null;
        target.txtDesPackageBreakdown = null;
        target.imgInstruction = null;
        target.btnInstruction = null;
        target.txtDesInstructions = null;
        target.imgTerms = null;
        target.btnTerms = null;
        target.txtDesTerms = null;
        target.txtQuantity = null;
        target.txtTime = null;
        target.btnPurchased = null;

        // Detaching listeners drops the anonymous classes' captured fragment reference before the
        // view references are released.
        view2f89.setOnClickListener(null);
        view2f89 = null;
        view2f8a.setOnClickListener(null);
        view2f8a = null;
        view2f8c.setOnClickListener(null);
        view2f8c = null;
        view2f88.setOnClickListener(null);
        view2f88 = null;
    }
}

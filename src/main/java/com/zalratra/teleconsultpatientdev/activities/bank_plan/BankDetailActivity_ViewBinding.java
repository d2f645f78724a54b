/*
 * Wires BankDetailActivity's layout into its fields and click handlers. The constructor looks up
 * each view by id in source, casts it to the field's declared type, and gives the five clickable
 * ones a debounced listener that calls the matching activity method. References to those five
 * views are kept in private fields so unbind can later detach their listeners. The constructor
 * needs the layout already present in source, and unbind must be called exactly once afterwards,
 * because a second call throws.
 */
package com.zalratra.teleconsultpatientdev.activities.bank_plan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class BankDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so a repeated unbind can be detected; unbind clears it before clearing anything else.
     */
    private BankDetailActivity target;
    /**
     * Each of these five fields keeps a clickable view found in the constructor so unbind can
     * remove its click listener; all are null after unbind.
     */
    private View view139d;
    private View view1392;
    private View view1393;
    private View view1395;
    private View view139a;

    public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method that needed it; castView then fails if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btn_back'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        this.view1392 = view;
        // The debounced listener drops repeat clicks until it re-enables on the main thread, so
        // rapid taps call btn_back once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btn_back();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.btn_edit_bank, "field 'btnEditBank' and method 'editBank'");
        target.btnEditBank = Utils.castView(view2, R.id.btn_edit_bank, "field 'btnEditBank'", CustomTextviewFonts.class);
        this.view1395 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.editBank();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_process_bank, "field 'btnProcessBank' and method 'processBank'");
        target.btnProcessBank = Utils.castView(view3, R.id.btn_process_bank, "field 'btnProcessBank'", CustomTextviewFonts.class);
        this.view139d = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.processBank();
            }
        });
        // Views without click handlers are found and cast in one step and need no stored
        // reference, since there is no listener to remove later.
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", CustomTextviewFonts.class);
        // edBank is bound as a text view with a click handler, so tapping it calls showBankList.
        View view4 = Utils.findRequiredView(source, R.id.ed_bank, "field 'edBank' and method 'showBankList'");
        target.edBank = Utils.castView(view4, R.id.ed_bank, "field 'edBank'", CustomTextviewFonts.class);
        this.view139a = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showBankList();
            }
        });
        // Plain View fields are looked up without any cast.
        target.view1 = Utils.findRequiredView(source, R.id.v_1, "field 'view1'");
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", CustomTextviewFonts.class);
        target.edAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'edAccount'", CustomEditTextFonts.class);
        target.view2 = Utils.findRequiredView(source, R.id.v_2, "field 'view2'");
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", CustomTextviewFonts.class);
        View view5 = Utils.findRequiredView(source, R.id.ed_branch, "field 'edBranch' and method 'showBranchList'");
        target.edBranch = Utils.castView(view5, R.id.ed_branch, "field 'edBranch'", CustomTextviewFonts.class);
        this.view1393 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showBranchList();
            }
        });
        target.view3 = Utils.findRequiredView(source, R.id.v_3, "field 'view3'");
    }

    @Override
    public void unbind() {
        BankDetailActivity target = this.target;
        // Because target is nulled right after this check, the check makes unbind single-use and
        // any second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the activity's fields drops its references to the view tree once the bindings
        // end.
        target.btnBack = null;
        target.btnEditBank = null;
        target.btnProcessBank = null;
        target.tvBank = null;
        target.edBank = null;
        target.view1 = null;
        target.tvAccount = null;
        target.edAccount = null;
        target.view2 = null;
        target.tvBranch = null;
        target.edBranch = null;
        target.view3 = null;
        // Each listener captures target, so detaching them stops the views from keeping the
        // activity reachable.
        this.view1392.setOnClickListener(null);
        this.view1392 = null;
        this.view1395.setOnClickListener(null);
        this.view1395 = null;
        this.view139d.setOnClickListener(null);
        this.view139d = null;
        this.view139a.setOnClickListener(null);
        this.view139a = null;
        this.view1393.setOnClickListener(null);
        this.view1393 = null;
    }
}

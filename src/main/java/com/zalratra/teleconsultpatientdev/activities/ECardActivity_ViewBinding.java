/*
 * Binds ECardActivity's layout. The constructor resolves 33 views into the activity's fields and
 * attaches click listeners to seven views. All seven listeners call the single onViewClicked(View)
 * handler with the clicked view, so that handler must tell them apart by the view it receives.
 * btn_qr_scanner is both a field and a click source. unbind clears every field and listener and
 * can succeed only once.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ECardActivity_ViewBinding implements Unbinder {
    private ECardActivity target;

    /**
     * Each holds one of the seven views that received a listener, kept so unbind can detach it;
     * btn_qr_scanner's view is held here as well as in its field.
     */
    private View view7f0a0147;
    private View view7f0a0088;
    private View view7f0a00a0;
    private View view7f0a0122;
    private View view7f0a007e;
    private View view7f0a0085;
    private View view7f0a00af;

    /**
     * Lookups run against source in order, and the first id that is missing or has the wrong class
     * throws. The layout must therefore contain every bound id with a view class compatible with
     * its field.
     */
    public ECardActivity_ViewBinding(final ECardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and checks its class. Example: if tv_notice
        // were missing from the layout, binding would fail with a message naming field 'tvNotice'.
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_count_cart, "field 'tvCartCount'", TextView.class);
        target.tvDateCreate = Utils.findRequiredViewAsType(source, R.id.tv_date_create, "field 'tvDateCreate'", CustomTextviewFonts.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextviewFonts.class);
        target.rcvBenefit = Utils.findRequiredViewAsType(source, R.id.rcv_benefit, "field 'rcvBenefit'", RecyclerView.class);
        target.tvBenefitRemarks = Utils.findRequiredViewAsType(source, R.id.tv_benefit_remarks, "field 'tvBenefitRemarks'", CustomTextviewFonts.class);
        target.tvProgram = Utils.findRequiredViewAsType(source, R.id.tv_program, "field 'tvProgram'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvMembership = Utils.findRequiredViewAsType(source, R.id.tv_membership, "field 'tvMembership'", TextView.class);
        target.titleProgram = Utils.findRequiredViewAsType(source, R.id.title_program, "field 'titleProgram'", TextView.class);
        target.spSelectECard = Utils.findRequiredViewAsType(source, R.id.spSelectECard, "field 'spSelectECard'", Spinner.class);
        target.imgECard = Utils.findRequiredViewAsType(source, R.id.imgECard, "field 'imgECard'", ImageView.class);
        target.imgIncomeECard = Utils.findRequiredViewAsType(source, R.id.imgIncomeECard, "field 'imgIncomeECard'", ImageView.class);
        target.imgECardAIA = Utils.findRequiredViewAsType(source, R.id.imgECardAIA, "field 'imgECardAIA'", ImageView.class);
        target.txtProgram = Utils.findRequiredViewAsType(source, R.id.txtProgram, "field 'txtProgram'", CustomTextviewFonts.class);
        target.nsvTxtBenefitOnEcard = Utils.findRequiredViewAsType(source, R.id.nsvTxtBenefitOnEcard, "field 'nsvTxtBenefitOnEcard'", NestedScrollView.class);
        target.txtBenefitOnEcard = Utils.findRequiredViewAsType(source, R.id.txtBenefitOnEcard, "field 'txtBenefitOnEcard'", CustomTextviewFonts.class);
        target.nsvTxtDetailOnEcard = Utils.findRequiredViewAsType(source, R.id.nsvTxtDetailOnEcard, "field 'nsvTxtDetailOnEcard'", NestedScrollView.class);
        target.rcvEcard = Utils.findRequiredViewAsType(source, R.id.rcv_ecard, "field 'rcvEcard'", RecyclerView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextviewFonts.class);
        target.cslProgram = Utils.findRequiredViewAsType(source, R.id.cslProgram, "field 'cslProgram'", ConstraintLayout.class);
        target.cslCompanyName = Utils.findRequiredViewAsType(source, R.id.cslCompanyName, "field 'cslCompanyName'", ConstraintLayout.class);
        target.cslMembership = Utils.findRequiredViewAsType(source, R.id.cslMembership, "field 'cslMembership'", ConstraintLayout.class);
        target.bgEcard = Utils.findRequiredViewAsType(source, R.id.bgEcard, "field 'bgEcard'", ImageView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", CustomTextviewFonts.class);
        // cstECard and cstPreHold are bound as NestedScrollView while cstActive is a
        // ConstraintLayout; each field's declared type must accept the class given here.
        target.cstECard = Utils.findRequiredViewAsType(source, R.id.cstECard, "field 'cstECard'", NestedScrollView.class);
        target.cstPreHold = Utils.findRequiredViewAsType(source, R.id.cstPreHold, "field 'cstPreHold'", NestedScrollView.class);
        target.cstActive = Utils.findRequiredViewAsType(source, R.id.cstActive, "field 'cstActive'", ConstraintLayout.class);
        target.frSelectECard = Utils.findRequiredViewAsType(source, R.id.frSelectECard, "field 'frSelectECard'", RelativeLayout.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", CustomTextviewFonts.class);
        target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", CustomTextviewFonts.class);
        target.btnRemark = Utils.findRequiredViewAsType(source, R.id.btnRemark, "field 'btnRemark'", ConstraintLayout.class);
        target.txtFeeWarning = Utils.findRequiredViewAsType(source, R.id.txt_fee_warning, "field 'txtFeeWarning'", TextView.class);
        // btn_qr_scanner needs both a field and a listener, so it is found with findRequiredView,
        // cast separately with castView, and its description names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.btn_qr_scanner, "field 'btn_qr_scanner' and method 'onViewClicked'");
        target.btn_qr_scanner = Utils.castView(view, R.id.btn_qr_scanner, "field 'btn_qr_scanner'", CustomTextviewFonts.class);
        view7f0a0147 = view;
        // p0, the clicked view, is passed through unchanged; this is how onViewClicked learns
        // which of the seven views was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views: no activity field is set, only the listener and the held reference.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0a0088 = view;
        // Debouncing is shared across these listeners: after one click is dispatched, further
        // clicks on any of them are ignored until the main thread runs its next posted task.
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
        view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
        view7f0a0122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each id bound from here on also reaches onViewClicked, so that method has to recognise
        // it to act on it.
        view = Utils.findRequiredView(source, R.id.btnActiveDependent, "method 'onViewClicked'");
        view7f0a007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onViewClicked'");
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDisAgree, "method 'onViewClicked'");
        view7f0a00af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is read into a local before the field is nulled, so the rest of the method can still
     * clear the activity's fields; a second call finds null and throws.
     */
    @Override
    public void unbind() {
        ECardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the released views; the set matches the
        // 33 fields assigned in the constructor.
        target.tvCartCount = null;
        target.tvDateCreate = null;
        target.title = null;
        target.rcvBenefit = null;
        target.tvBenefitRemarks = null;
        target.tvProgram = null;
        target.tvCompanyName = null;
        target.tvMembership = null;
        target.titleProgram = null;
        target.spSelectECard = null;
        target.imgECard = null;
        target.imgIncomeECard = null;
        target.imgECardAIA = null;
        target.txtProgram = null;
        target.nsvTxtBenefitOnEcard = null;
        target.txtBenefitOnEcard = null;
        target.nsvTxtDetailOnEcard = null;
        target.rcvEcard = null;
        target.txtName = null;
        target.cslProgram = null;
        target.cslCompanyName = null;
        target.cslMembership = null;
        target.bgEcard = null;
        target.tvNotice = null;
        target.cstECard = null;
        target.cstPreHold = null;
        target.cstActive = null;
        target.frSelectECard = null;
        target.tvRemarks = null;
        target.txtRemarks = null;
        target.btnRemark = null;
        target.txtFeeWarning = null;
        target.btn_qr_scanner = null;

        // The anonymous listeners captured target, so detaching them removes the views' path back
        // to the activity.
        view7f0a0147.setOnClickListener(null);
        view7f0a0147 = null;
        view7f0a0088.setOnClickListener(null);
        view7f0a0088 = null;
        view7f0a00a0.setOnClickListener(null);
        view7f0a00a0 = null;
        view7f0a0122.setOnClickListener(null);
        view7f0a0122 = null;
        view7f0a007e.setOnClickListener(null);
        view7f0a007e = null;
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        view7f0a00af.setOnClickListener(null);
        view7f0a00af = null;
    }
}

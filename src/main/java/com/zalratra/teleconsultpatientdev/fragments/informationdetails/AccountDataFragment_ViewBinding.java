/*
 * Connects the account-data screen's views to the fields and click handlers of an
 * AccountDataFragment, and later disconnects them. The constructor finds each view by id inside
 * the inflated source view, casts it to the field's type and stores it on the fragment. Views that
 * react to taps also get a debouncing listener that forwards to onViewClicked or onViewClicked1,
 * and each such view is kept in a private *Bound field. unbind is meant to run once, after the
 * constructor: it nulls the fragment's view fields, removes every listener it set and drops its
 * own references.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class AccountDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null so that a second unbind call is detected and
   * rejected.
   */
  private AccountDataFragment target;

  /**
   * Each *Bound field keeps the exact view that a click listener was installed on, so unbind can
   * later remove that listener.
   */
  private View imgAvatarBound;

  private View edtDesignationBound;

  private View edtIndustryBound;

  private View btnNotifyBound;

  private View btnDoneBound;

  private View btnAddDepBound;

  private View imgWarning1Bound;

  private View imgWarning2Bound;

  private View dropDown2Bound;

  private View dropDown1Bound;

  /**
   * These four views are click targets only: the fragment has no field for them, so these
   * references are the only way unbind can reach them.
   */
  private View btnIdCardBound;

  private View btnPlanBound;

  private View btnBankBound;

  private View btnDateBound;

  /**
   * Every lookup is required: if an id is missing from source or the view has another type,
   * ButterKnife's Utils throws, and the description string names the field or method in that
   * message. Lookups run in order, so a failure part way leaves the earlier fragment fields
   * already set.
   */
  public AccountDataFragment_ViewBinding(final AccountDataFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, and the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", RoundedImageView.class);
    imgAvatarBound = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled; the tapped view is passed on so the handler receives which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", CustomTextviewFonts.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextviewFonts.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", CustomEditTextFonts.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", CustomEditTextFonts.class);
    target.txtYourEmail = Utils.findRequiredViewAsType(source, R.id.txt_your_email, "field 'txtYourEmail'", CustomTextviewFonts.class);
    // Taps on the designation and industry fields go to onViewClicked1, the handler they share
    // with both warning icons, both drop-down arrows and btnDate; every other clickable view here
    // uses onViewClicked.
    view = Utils.findRequiredView(source, R.id.edtDesignation, "field 'edtDesignation' and method 'onViewClicked1'");
    target.edtDesignation = Utils.castView(view, R.id.edtDesignation, "field 'edtDesignation'", EditText.class);
    edtDesignationBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtIndustry, "field 'edtIndustry' and method 'onViewClicked1'");
    target.edtIndustry = Utils.castView(view, R.id.edtIndustry, "field 'edtIndustry'", EditText.class);
    edtIndustryBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // btnNotify is a SwitchCompat, so this listener fires on each toggle, but only the view is
    // passed, not the new checked state.
    view = Utils.findRequiredView(source, R.id.btnNotify, "field 'btnNotify' and method 'onViewClicked'");
    target.btnNotify = Utils.castView(view, R.id.btnNotify, "field 'btnNotify'", SwitchCompat.class);
    btnNotifyBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", CustomTextviewFonts.class);
    btnDoneBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewAddDependent is typed as ViewGroup, so any layout class with id rl_dependent passes the
    // cast.
    target.viewAddDependent = Utils.findRequiredViewAsType(source, R.id.rl_dependent, "field 'viewAddDependent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dep, "field 'btnAddDep' and method 'onViewClicked'");
    target.btnAddDep = Utils.castView(view, R.id.btn_add_dep, "field 'btnAddDep'", TextView.class);
    btnAddDepBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleDepedent = Utils.findRequiredViewAsType(source, R.id.txt_dependent, "field 'titleDepedent'", TextView.class);
    target.tvMainAccount = Utils.findRequiredViewAsType(source, R.id.tv_main_account, "field 'tvMainAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgWarning1, "field 'imgWarning1' and method 'onViewClicked1'");
    target.imgWarning1 = Utils.castView(view, R.id.imgWarning1, "field 'imgWarning1'", ImageView.class);
    imgWarning1Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWarning2, "field 'imgWarning2' and method 'onViewClicked1'");
    target.imgWarning2 = Utils.castView(view, R.id.imgWarning2, "field 'imgWarning2'", ImageView.class);
    imgWarning2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropDown2, "field 'dropDown2' and method 'onViewClicked1'");
    target.dropDown2 = Utils.castView(view, R.id.dropDown2, "field 'dropDown2'", ImageView.class);
    dropDown2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dropDown1, "field 'dropDown1' and method 'onViewClicked1'");
    target.dropDown1 = Utils.castView(view, R.id.dropDown1, "field 'dropDown1'", ImageView.class);
    dropDown1Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txtYear, "field 'txtYear'", CustomEditTextFonts.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", CustomEditTextFonts.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", CustomEditTextFonts.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.rlPlan = Utils.findRequiredViewAsType(source, R.id.rl_plan, "field 'rlPlan'", RelativeLayout.class);
    target.llDesignation = Utils.findRequiredViewAsType(source, R.id.ll_designation, "field 'llDesignation'", LinearLayout.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    // These five are bound as plain View, so a view of any type with these ids is accepted and no
    // cast check runs.
    target.vEmail = Utils.findRequiredView(source, R.id.v_email, "field 'vEmail'");
    target.vBank = Utils.findRequiredView(source, R.id.v_bank, "field 'vBank'");
    target.vDesignation = Utils.findRequiredView(source, R.id.v_designation, "field 'vDesignation'");
    target.vIndustry = Utils.findRequiredView(source, R.id.v_industry, "field 'vIndustry'");
    target.vDependent = Utils.findRequiredView(source, R.id.v_dependent, "field 'vDependent'");
    // btn_id_card, btnPlan, btnBank and btnDate are looked up only to attach listeners; the
    // description names just the method because no field is set.
    view = Utils.findRequiredView(source, R.id.btn_id_card, "method 'onViewClicked'");
    btnIdCardBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlan, "method 'onViewClicked'");
    btnPlanBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBank, "method 'onViewClicked'");
    btnBankBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDate, "method 'onViewClicked1'");
    btnDateBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDataFragment target = this.target;
    // target is nulled right after this check, so a second call fails here instead of touching
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtUserName = null;
    target.txtEmail = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.txtYourEmail = null;
    target.edtDesignation = null;
    target.edtIndustry = null;
    target.btnNotify = null;
    target.btnDone = null;
    target.viewAddDependent = null;
    target.btnAddDep = null;
    target.titleDepedent = null;
    target.tvMainAccount = null;
    target.imgWarning1 = null;
    target.imgWarning2 = null;
    target.dropDown2 = null;
    target.dropDown1 = null;
    target.txtYear = null;
    target.txtMonth = null;
    target.txtDay = null;
    target.rlEmail = null;
    target.rlBank = null;
    target.rlPlan = null;
    target.llDesignation = null;
    target.llIndustry = null;
    target.vEmail = null;
    target.vBank = null;
    target.vDesignation = null;
    target.vIndustry = null;
    target.vDependent = null;

    // Each *Bound field was set in the constructor before its listener was attached, so none is
    // null here on the first unbind.
    imgAvatarBound.setOnClickListener(null);
    imgAvatarBound = null;
    edtDesignationBound.setOnClickListener(null);
    edtDesignationBound = null;
    edtIndustryBound.setOnClickListener(null);
    edtIndustryBound = null;
    btnNotifyBound.setOnClickListener(null);
    btnNotifyBound = null;
    btnDoneBound.setOnClickListener(null);
    btnDoneBound = null;
    btnAddDepBound.setOnClickListener(null);
    btnAddDepBound = null;
    imgWarning1Bound.setOnClickListener(null);
    imgWarning1Bound = null;
    imgWarning2Bound.setOnClickListener(null);
    imgWarning2Bound = null;
    dropDown2Bound.setOnClickListener(null);
    dropDown2Bound = null;
    dropDown1Bound.setOnClickListener(null);
    dropDown1Bound = null;
    btnIdCardBound.setOnClickListener(null);
    btnIdCardBound = null;
    btnPlanBound.setOnClickListener(null);
    btnPlanBound = null;
    btnBankBound.setOnClickListener(null);
    btnBankBound = null;
    btnDateBound.setOnClickListener(null);
    btnDateBound = null;
  }
}

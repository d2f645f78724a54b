/*
 * Connects IncomeAddInformationFragment to its layout. The constructor assigns 25 view fields of
 * the fragment, from text labels and edit fields to the gender and country code controls. It wires
 * clicks on eight views to the fragment's onViewClicked, passing the clicked view. Each wired view
 * is also kept in a private field, because unbind needs it to detach the listener. unbind nulls
 * the target and all 25 fields and removes the eight listeners, and a second call throws
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class IncomeAddInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IncomeAddInformationFragment target;

  /**
   * One field per clicked view, kept only so unbind can clear its listener; the fragment's own
   * fields are nulled separately.
   */
  private View view7f0a03f1;

  private View view7f0a02d4;

  private View view7f0a00d3;

  private View view7f0a0470;

  private View view7f0a00fc;

  private View view7f0a00fb;

  private View view7f0a0279;

  private View view7f0a00aa;

  /**
   * Every lookup below is required: a view missing from source, or of another class than its
   * field, makes the lookup throw. The quoted text names the field and, where a click is wired,
   * the method.
   */
  public IncomeAddInformationFragment_ViewBinding(final IncomeAddInformationFragment target,
      View source) {
    this.target = target;

    // The local is reused for each clickable view, so it is copied into its private field before
    // the next lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tvTitleDesc, "field 'tvTitleDesc'", TextView.class);
    // Lookup and cast are split so the same untyped view can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view7f0a03f1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on after
    // one is handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRelation = Utils.findRequiredViewAsType(source, R.id.llRelation, "field 'llRelation'", LinearLayout.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", CustomEditTextFonts.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", CustomEditTextFonts.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txtBirthday, "field 'txtBirthday'", CustomTextviewFonts.class);
    // edtRelation is an edit field that also takes clicks, which go to the same onViewClicked as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.edtRelation, "field 'edtRelation' and method 'onViewClicked'");
    target.edtRelation = Utils.castView(view, R.id.edtRelation, "field 'edtRelation'", CustomEditTextFonts.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", CustomEditTextFonts.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", CustomEditTextFonts.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", CustomEditTextFonts.class);
    target.edtConfirmEmail = Utils.findRequiredViewAsType(source, R.id.edtConfirmEmail, "field 'edtConfirmEmail'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", CustomTextviewFonts.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfoTagged = Utils.findRequiredViewAsType(source, R.id.tvInfoTagged, "field 'tvInfoTagged'", TextView.class);
    target.llConfirmEmail = Utils.findRequiredViewAsType(source, R.id.llConfirmEmail, "field 'llConfirmEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llCountryCode, "field 'llCountryCode' and method 'onViewClicked'");
    target.llCountryCode = Utils.castView(view, R.id.llCountryCode, "field 'llCountryCode'", LinearLayout.class);
    view7f0a0470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    // The clickable gender choices are whole LinearLayout rows, and their icons and labels are
    // bound on their own further down.
    view = Utils.findRequiredView(source, R.id.btnSelectMale, "field 'btnSelectMale' and method 'onViewClicked'");
    target.btnSelectMale = Utils.castView(view, R.id.btnSelectMale, "field 'btnSelectMale'", LinearLayout.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectFemale, "field 'btnSelectFemale' and method 'onViewClicked'");
    target.btnSelectFemale = Utils.castView(view, R.id.btnSelectFemale, "field 'btnSelectFemale'", LinearLayout.class);
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.imgMale, "field 'imgMale'", ImageView.class);
    target.imgFemale = Utils.findRequiredViewAsType(source, R.id.imgFemale, "field 'imgFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dropDown1, "field 'dropDown1' and method 'onViewClicked'");
    target.dropDown1 = Utils.castView(view, R.id.dropDown1, "field 'dropDown1'", ImageView.class);
    view7f0a0279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMale = Utils.findRequiredViewAsType(source, R.id.txtMale, "field 'txtMale'", CustomTextviewFonts.class);
    target.txtFemale = Utils.findRequiredViewAsType(source, R.id.txtFemale, "field 'txtFemale'", CustomTextviewFonts.class);
    // btnDate has no fragment field: only its click is wired, and view7f0a00aa is the sole
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.btnDate, "method 'onViewClicked'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncomeAddInformationFragment target = this.target;
    // this.target is nulled next, so a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so after unbind the
    // fragment no longer holds the layout.
    target.tvTitle = null;
    target.tvTitleDesc = null;
    target.ivAvatar = null;
    target.llRelation = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.txtBirthday = null;
    target.edtRelation = null;
    target.edtPhoneNumber = null;
    target.edtCountryCode = null;
    target.edtEmail = null;
    target.edtConfirmEmail = null;
    target.btnNext = null;
    target.tvInfoTagged = null;
    target.llConfirmEmail = null;
    target.llCountryCode = null;
    target.llPhoneNumber = null;
    target.llEmail = null;
    target.btnSelectMale = null;
    target.btnSelectFemale = null;
    target.imgMale = null;
    target.imgFemale = null;
    target.dropDown1 = null;
    target.txtMale = null;
    target.txtFemale = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment, and the field is then cleared as well.
    view7f0a03f1.setOnClickListener(null);
    view7f0a03f1 = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a0470.setOnClickListener(null);
    view7f0a0470 = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0279.setOnClickListener(null);
    view7f0a0279 = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}

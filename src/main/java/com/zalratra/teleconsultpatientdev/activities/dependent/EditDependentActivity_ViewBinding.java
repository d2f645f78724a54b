/*
 * Connects an EditDependentActivity to the views of its layout. The constructor looks up each
 * required view by id in the source view and stores nine of them in the activity's fields. It also
 * attaches a click listener to seven views, and every one forwards the click to the activity's
 * single onViewClicked(View) method. The views that carry listeners are also kept in this object's
 * own fields, so unbind can detach each listener and drop each reference; unbind may run only
 * once, after the constructor.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class EditDependentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditDependentActivity target;

  /**
   * Each of the view fields below holds one clicked view so unbind can remove its listener;
   * btnBack and btnRemove are kept only here, because the activity has no field for them.
   */
  private View view7f0a0388;

  private View view7f0a0981;

  private View view7f0a0982;

  private View view7f0a0983;

  private View view7f0a0980;

  private View view7f0a0088;

  private View view7f0a00e9;

  public EditDependentActivity_ViewBinding(final EditDependentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description when the id is missing from
    // the layout, so a layout change that drops the view fails at bind time instead of later with
    // a null.
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onViewClicked'");
    // castView checks the view's type and fails the same way if it is not a RoundedImageView.
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", RoundedImageView.class);
    view7f0a0388 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once; the activity tells the views apart
    // by the argument p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only fill fields; no listener is set, so nothing for them is kept here for
    // unbind.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", CustomTextviewFonts.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txtShare, "field 'txtShare'", CustomTextviewFonts.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", CustomTextviewFonts.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.txtViewDependantOwners, "field 'txtViewDependantOwners' and method 'onViewClicked'");
    target.txtViewDependantOwners = Utils.castView(view, R.id.txtViewDependantOwners, "field 'txtViewDependantOwners'", CustomTextviewFonts.class);
    view7f0a0981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewIdentification, "field 'txtViewIdentification' and method 'onViewClicked'");
    target.txtViewIdentification = Utils.castView(view, R.id.txtViewIdentification, "field 'txtViewIdentification'", CustomTextviewFonts.class);
    view7f0a0982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewMedicalHistory, "field 'txtViewMedicalHistory' and method 'onViewClicked'");
    target.txtViewMedicalHistory = Utils.castView(view, R.id.txtViewMedicalHistory, "field 'txtViewMedicalHistory'", CustomTextviewFonts.class);
    view7f0a0983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtViewContactInformation, "field 'txtViewContactInformation' and method 'onViewClicked'");
    target.txtViewContactInformation = Utils.castView(view, R.id.txtViewContactInformation, "field 'txtViewContactInformation'", CustomTextviewFonts.class);
    view7f0a0980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click handler, so the description names the method and
    // no field.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemove, "method 'onViewClicked'");
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDependentActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once the bindings end.
    target.imgAvatar = null;
    target.txtUserName = null;
    target.txtShare = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.txtViewDependantOwners = null;
    target.txtViewIdentification = null;
    target.txtViewMedicalHistory = null;
    target.txtViewContactInformation = null;

    // Removing each listener before dropping the reference means a late click can no longer reach
    // the activity after unbinding.
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a0981.setOnClickListener(null);
    view7f0a0981 = null;
    view7f0a0982.setOnClickListener(null);
    view7f0a0982 = null;
    view7f0a0983.setOnClickListener(null);
    view7f0a0983 = null;
    view7f0a0980.setOnClickListener(null);
    view7f0a0980 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
  }
}

/*
 * Binds OnboardActivityOld's views for ButterKnife. The constructor runs once with the inflated
 * root view: it fills the activity's four view fields and attaches a debouncing click listener to
 * six views, each of which forwards to target.onViewClicked. unbind() reverses this by nulling the
 * fields and removing every listener. It may be called only once, because the cleared target makes
 * a second call throw.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class OnboardActivityOld_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() nulls it and uses that to detect a
   * repeated call.
   */
  private OnboardActivityOld target;

  /**
   * The clickable views are kept here, separately from the activity's fields, because four of the
   * six have no field on the activity, and unbind() still needs them to remove their listeners.
   */
  private View btnShowHidePasswordView;

  private View btnTermsAndConditionsView;

  private View btnLoginView;

  private View btnSignUpView;

  private View btnCallView;

  private View btnResetPasswordView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing or has the wrong type,
   * using the quoted description in the message. DebouncingOnClickListener filters rapid repeated
   * clicks before calling doClick.
   */
  public OnboardActivityOld_ViewBinding(final OnboardActivityOld target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", CustomEditTextFonts.class);
    target.edtPassWord = Utils.findRequiredViewAsType(source, R.id.edtPassWord, "field 'edtPassWord'", CustomEditTextFonts.class);
    // This view is both a field and a click target, so it is looked up once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
    target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
    btnShowHidePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewGroup only gets a field and no listener; the activity uses it as the surface to blur and
    // unblur.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnTermsAndConditions, "method 'onViewClicked'");
    btnTermsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "method 'onViewClicked'");
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "method 'onViewClicked'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetPassword, "method 'onViewClicked'");
    btnResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared first, so even if a later step failed, a second unbind() call would
   * still throw instead of running again.
   */
  @Override
  public void unbind() {
    OnboardActivityOld target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPassWord = null;
    target.btnShowHidePassword = null;
    target.viewGroup = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks that point at the activity.
    btnShowHidePasswordView.setOnClickListener(null);
    btnShowHidePasswordView = null;
    btnTermsAndConditionsView.setOnClickListener(null);
    btnTermsAndConditionsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
  }
}

/*
 * Binds OnboardActivity's views for ButterKnife. The constructor looks up eleven view fields in
 * the inflated root. It also attaches a debouncing click listener to ten views, and every one of
 * them calls target.onViewClicked, which must tell them apart by view id. unbind() nulls the
 * fields, removes the listeners and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class OnboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(), which sets it to null and relies on that to reject a second call.
   */
  private OnboardActivity target;

  /**
   * These references cover every view with a listener, including the seven that have no field on
   * the activity, so unbind() can detach all ten.
   */
  private View frameBlockView;

  private View btnShowHidePasswordView;

  private View tvTermView;

  private View btnLoginView;

  private View btnSignUpView;

  private View btnForgotPasswordView;

  private View btnToLoginView;

  private View btnLoginGgView;

  private View btnLoginFbView;

  private View btnHelpView;

  /**
   * Every lookup is required, so the layout the activity inflates must contain each of these ids
   * with a matching type, or construction throws with the quoted field or method name.
   */
  public OnboardActivity_ViewBinding(final OnboardActivity target, View source) {
    this.target = target;

    View view;
    // The field is named edtEmail but is looked up by the id edt_email, so renaming either side
    // means updating this line.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", CustomEditTextFonts.class);
    target.edtPassWord = Utils.findRequiredViewAsType(source, R.id.edtPassWord, "field 'edtPassWord'", CustomEditTextFonts.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    // These two are ConstraintLayout Group views; the typed lookup checks the class, so a layout
    // that used another view type for these ids would throw here.
    target.groupRouter = Utils.findRequiredViewAsType(source, R.id.group_router, "field 'groupRouter'", Group.class);
    target.groupLogin = Utils.findRequiredViewAsType(source, R.id.group_login, "field 'groupLogin'", Group.class);
    target.lnlEmail = Utils.findRequiredViewAsType(source, R.id.lnlEmail, "field 'lnlEmail'", RelativeLayout.class);
    target.lnlPassword = Utils.findRequiredViewAsType(source, R.id.lnlPassword, "field 'lnlPassword'", RelativeLayout.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'iv_password'", ImageView.class);
    target.iv_email = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'iv_email'", ImageView.class);
    // frameBlock is both a field and a click target, so one lookup serves both, and castView
    // checks that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.frameBlock, "field 'frameBlock' and method 'onViewClicked'");
    target.frameBlock = Utils.castView(view, R.id.frameBlock, "field 'frameBlock'", FrameLayout.class);
    frameBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern applies here: one view, cast to ImageView for the field and given a
    // listener for clicks.
    view = Utils.findRequiredView(source, R.id.btnShowHidePassword, "field 'btnShowHidePassword' and method 'onViewClicked'");
    target.btnShowHidePassword = Utils.castView(view, R.id.btnShowHidePassword, "field 'btnShowHidePassword'", ImageView.class);
    btnShowHidePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are click-only: each is found, kept in its own reference for
    // unbind(), and given a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_term, "method 'onViewClicked'");
    tvTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onViewClicked'");
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToLogin, "method 'onViewClicked'");
    btnToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_gg, "method 'onViewClicked'");
    btnLoginGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_fb, "method 'onViewClicked'");
    btnLoginFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onViewClicked'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are cleared before listeners, but nothing in between reads them, so the order only
   * matters for the early target check.
   */
  @Override
  public void unbind() {
    OnboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPassWord = null;
    target.viewGroup = null;
    target.groupRouter = null;
    target.groupLogin = null;
    target.lnlEmail = null;
    target.lnlPassword = null;
    target.iv_password = null;
    target.iv_email = null;
    target.frameBlock = null;
    target.btnShowHidePassword = null;

    // Removing each listener before dropping its reference means the ten views no longer call into
    // the released activity.
    frameBlockView.setOnClickListener(null);
    frameBlockView = null;
    btnShowHidePasswordView.setOnClickListener(null);
    btnShowHidePasswordView = null;
    tvTermView.setOnClickListener(null);
    tvTermView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnToLoginView.setOnClickListener(null);
    btnToLoginView = null;
    btnLoginGgView.setOnClickListener(null);
    btnLoginGgView = null;
    btnLoginFbView.setOnClickListener(null);
    btnLoginFbView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}

/*
 * Connects WelcomeActivity's view fields and its click handler to the views in the inflated
 * layout. The constructor finds each required view by id and casts it to the field's type. For
 * each of the four buttons it also keeps the view and attaches a debouncing listener that forwards
 * the click to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * These references let unbind remove the listeners after the activity's own fields have been set
   * to null.
   */
  private View view7f0a00e2;

  private View view7f0a0110;

  private View view7f0a0081;

  private View view7f0a0101;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a layout change shows up on the first bind.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onViewClicked'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", CustomTextviewFonts.class);
    view7f0a00e2 = view;
    // DebouncingOnClickListener drops clicks that come in right after one it has just handled,
    // which helps stop a double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWelcomeMember, "field 'btnWelcomeMember' and method 'onViewClicked'");
    target.btnWelcomeMember = Utils.castView(view, R.id.btnWelcomeMember, "field 'btnWelcomeMember'", CustomTextviewFonts.class);
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDependants, "field 'btnAddDependants' and method 'onViewClicked'");
    target.btnAddDependants = Utils.castView(view, R.id.btnAddDependants, "field 'btnAddDependants'", CustomTextviewFonts.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onViewClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", CustomTextviewFonts.class);
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.btnProceed = null;
    target.btnWelcomeMember = null;
    target.btnAddDependants = null;
    target.btnSkip = null;
    target.tvText1 = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it in memory.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}

/*
 * Wires a WelcomeSPDialog's views into its fields and sends its clicks to its handlers, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the given source
 * view and casts it to the declared type. It attaches debouncing click listeners to the action and
 * cancel views, which call onClickAction and onClickCancel. unbind clears the target's fields and
 * both listeners, and a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class WelcomeSPDialog_ViewBinding implements Unbinder {
  private WelcomeSPDialog target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View btnActionView;

  private View btnCancelView;

  public WelcomeSPDialog_ViewBinding(final WelcomeSPDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so the layout must contain btnAction; the
    // string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", CustomTextviewFonts.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomTextviewFonts.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeSPDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.btnCancel = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.imageView = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

/*
 * Finds the six views ECardDialog uses in its inflated layout and stores them in the dialog's
 * fields. It also attaches debounced click listeners that call onBtnDoneClicked and
 * onTxtCloseClicked; unbind clears all of it.
 */
package com.zalratra.teleconsultpatientdev.dialogs.ecard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CheckBoxFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ECardDialog_ViewBinding implements Unbinder {
  private ECardDialog target;

  private View btnDoneView;

  private View txtCloseView;

  public ECardDialog_ViewBinding(final ECardDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, and each typed lookup also throws if the
    // view is not of the given class.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'textView1'", CustomTextviewFonts.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'textView2'", CustomTextviewFonts.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBoxFonts.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onBtnDoneClicked'");
    // btnDone and txtClose are stored on the dialog and also kept here, because unbind must remove
    // their listeners after the dialog fields are nulled.
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", CustomTextviewFonts.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClose, "field 'txtClose' and method 'onTxtCloseClicked'");
    target.txtClose = Utils.castView(view, R.id.txtClose, "field 'txtClose'", CustomTextviewFonts.class);
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtCloseClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled, which makes a second unbind throw.
    ECardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.checkbox = null;
    target.btnDone = null;
    target.txtClose = null;
    target.imageView = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}

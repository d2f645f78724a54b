/*
 * Binds SelectProfessionFragment's list and title views and routes both the cancel and back
 * buttons to onViewClicked, passing the tapped view so the handler can tell them apart by id.
 * unbind clears the fields and both listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectProfessionFragment_ViewBinding implements Unbinder {
  private SelectProfessionFragment target;

  private View viewTxtCancel;

  private View viewBtnBack;

  /**
   * Each button is kept in its own field so unbind can remove its listener; a missing id or a
   * wrong view type throws here, and the message names the field or method.
   */
  public SelectProfessionFragment_ViewBinding(final SelectProfessionFragment target, View source) {
    this.target = target;

    View view;
    target.rcvProfession = Utils.findRequiredViewAsType(source, R.id.rcv_profession, "field 'rcvProfession'", RecyclerView.class);
    target.txt_profession_title = Utils.findRequiredViewAsType(source, R.id.txt_profession_title, "field 'txt_profession_title'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    viewTxtCancel = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once: target is cleared first and a second call throws IllegalStateException.
   * Afterwards the fragment's view fields are null and the buttons no longer call it.
   */
  @Override
  public void unbind() {
    SelectProfessionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvProfession = null;
    target.txt_profession_title = null;

    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

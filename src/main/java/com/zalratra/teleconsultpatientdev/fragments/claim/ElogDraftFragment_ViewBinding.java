/*
 * Connects ElogDraftFragment's draft RecyclerView and empty-data label from its layout with
 * ButterKnife, and sends a debounced click on the back button to the fragment's back method.
 * unbind, allowed once, nulls both fields and detaches the listener so that the button no longer
 * holds the fragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ElogDraftFragment_ViewBinding implements Unbinder {
  private ElogDraftFragment target;

  private View viewBtnBack;

  public ElogDraftFragment_ViewBinding(final ElogDraftFragment target, View source) {
    this.target = target;

    View view;
    target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'rvDraft'", RecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ElogDraftFragment target = this.target;
    // The first unbind nulls target, so a later call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDraft = null;
    target.tvEmptyData = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}

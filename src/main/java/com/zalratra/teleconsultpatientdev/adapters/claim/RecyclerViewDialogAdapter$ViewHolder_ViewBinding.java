/*
 * Connects a RecyclerViewDialogAdapter.ViewHolder to its row layout. The constructor finds the
 * text view and the row container by id, stores the text view on the holder, and makes a tap on
 * the row call onClickItem. unbind undoes this work once.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RecyclerViewDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewDialogAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener it attached to this view.
   */
  private View rlView;

  @UiThread
  public RecyclerViewDialogAdapter$ViewHolder_ViewBinding(final RecyclerViewDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClickItem'");
    rlView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks reaches
    // onClickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewDialogAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    rlView.setOnClickListener(null);
    rlView = null;
  }
}

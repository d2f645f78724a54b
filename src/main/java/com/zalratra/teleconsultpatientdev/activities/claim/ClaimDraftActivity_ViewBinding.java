/*
 * Connects ClaimDraftActivity's layout to the activity. The constructor puts the draft list and
 * empty-text views into its fields and routes taps on the back button to back() through a
 * debouncing listener. unbind reverses this by nulling those fields and removing the listener, and
 * it may run only once.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ClaimDraftActivity_ViewBinding implements Unbinder {
  private ClaimDraftActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View btnBack;

  public ClaimDraftActivity_ViewBinding(final ClaimDraftActivity target, View source) {
    this.target = target;

    target.rvDraft = Utils.findRequiredViewAsType(source, R.id.rv_draft, "field 'rvDraft'", RecyclerView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", CustomTextviewFonts.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ClaimDraftActivity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDraft = null;
    target.tvEmptyData = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}

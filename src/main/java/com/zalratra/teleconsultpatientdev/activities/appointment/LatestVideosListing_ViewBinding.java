/*
 * Binds LatestVideosListing's recycler view, back and clear icons, and search field by id, and
 * unbind releases them. The search field is typed as CustomEditTextFonts, so the layout must use
 * that view class for this id.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class LatestVideosListing_ViewBinding implements Unbinder {
  private LatestVideosListing target;

  public LatestVideosListing_ViewBinding(LatestVideosListing target, View source) {
    this.target = target;

    // Each required lookup fails at bind time, quoting the field name, if the layout lacks the id
    // or the view has another type.
    target.rv_latestvideoslist = Utils.findRequiredViewAsType(source, R.id.rv_latestvideoslist, "field 'rv_latestvideoslist'", RecyclerView.class);
    target.btnBackfromvideo = Utils.findRequiredViewAsType(source, R.id.btnBackfromvideo, "field 'btnBackfromvideo'", ImageView.class);
    target.iv_clearsearch = Utils.findRequiredViewAsType(source, R.id.iv_clearsearch, "field 'iv_clearsearch'", ImageView.class);
    target.ed_searchquery = Utils.findRequiredViewAsType(source, R.id.ed_searchquery, "field 'ed_searchquery'", CustomEditTextFonts.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable so its fields can be nulled after the binding's
    // own reference is cleared. Clearing that reference makes a second unbind throw.
    LatestVideosListing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_latestvideoslist = null;
    target.btnBackfromvideo = null;
    target.iv_clearsearch = null;
    target.ed_searchquery = null;
  }
}

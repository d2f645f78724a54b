/*
 * Binds LatestArticlesListing's recycler view, back and clear icons, and search field to their
 * layout ids, and unbind nulls them. All listeners for these views are attached by the activity,
 * not here.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class LatestArticlesListing_ViewBinding implements Unbinder {
  private LatestArticlesListing target;

  public LatestArticlesListing_ViewBinding(LatestArticlesListing target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so an id whose view is not a RecyclerView fails
    // at bind time, not at first use.
    target.rv_latestarticleslist = Utils.findRequiredViewAsType(source, R.id.rv_latestarticleslist, "field 'rv_latestarticleslist'", RecyclerView.class);
    target.btnBackLatestArticle = Utils.findRequiredViewAsType(source, R.id.btnBackLatestArticle, "field 'btnBackLatestArticle'", ImageView.class);
    target.iv_clearsearch = Utils.findRequiredViewAsType(source, R.id.iv_clearsearch, "field 'iv_clearsearch'", ImageView.class);
    target.ed_searchquery = Utils.findRequiredViewAsType(source, R.id.ed_searchquery, "field 'ed_searchquery'", EditText.class);
  }

  @Override
  public void unbind() {
    LatestArticlesListing target = this.target;
    // The first call clears target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_latestarticleslist = null;
    target.btnBackLatestArticle = null;
    target.iv_clearsearch = null;
    target.ed_searchquery = null;
  }
}

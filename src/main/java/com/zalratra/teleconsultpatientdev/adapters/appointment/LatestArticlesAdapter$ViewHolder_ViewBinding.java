/*
 * Fills the seven view fields of a LatestArticlesAdapter.ViewHolder from one article row and
 * clears them in unbind. The constructor finds each view by id in the given root and casts it to
 * the field's type. unbind works only once, since it nulls the stored target first and throws when
 * that target is already null.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class LatestArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestArticlesAdapter.ViewHolder target;

  @UiThread
  public LatestArticlesAdapter$ViewHolder_ViewBinding(LatestArticlesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or its view
    // has another type.
    target.ll_articledescription = Utils.findRequiredViewAsType(source, R.id.ll_articledescription, "field 'll_articledescription'", LinearLayout.class);
    target.iv_articleImage = Utils.findRequiredViewAsType(source, R.id.iv_articleImage, "field 'iv_articleImage'", ImageView.class);
    target.tv_categoryfiled = Utils.findRequiredViewAsType(source, R.id.tv_categoryfiled, "field 'tv_categoryfiled'", CustomTextviewFonts.class);
    target.tv_articletittle = Utils.findRequiredViewAsType(source, R.id.tv_articletittle, "field 'tv_articletittle'", CustomTextviewFonts.class);
    target.tv_articledescription = Utils.findRequiredViewAsType(source, R.id.tv_articledescription, "field 'tv_articledescription'", CustomTextviewFonts.class);
    target.tv_articlepublicationdate = Utils.findRequiredViewAsType(source, R.id.tv_articlepublicationdate, "field 'tv_articlepublicationdate'", CustomTextviewFonts.class);
    // iv_articlepublicationtime is typed as CustomTextviewFonts, so the view under this id must be
    // of that class or the lookup throws.
    target.iv_articlepublicationtime = Utils.findRequiredViewAsType(source, R.id.iv_articlepublicationtime, "field 'iv_articlepublicationtime'", CustomTextviewFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestArticlesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_articledescription = null;
    target.iv_articleImage = null;
    target.tv_categoryfiled = null;
    target.tv_articletittle = null;
    target.tv_articledescription = null;
    target.tv_articlepublicationdate = null;
    target.iv_articlepublicationtime = null;
  }
}

/*
 * Looks up the six views of ArticleDetailsActivity by id, casts each to its declared type, and
 * stores them in the activity's fields. unbind clears them again. No listener is attached here,
 * because the activity wires its back image itself in setListener.
 */
package com.zalratra.teleconsultpatientdev.activities.appointment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    target.btnBackfromdescription = Utils.findRequiredViewAsType(source, R.id.btnBackfromdescription, "field 'btnBackfromdescription'", ImageView.class);
    target.iv_articleimage = Utils.findRequiredViewAsType(source, R.id.iv_articleimage, "field 'iv_articleimage'", ImageView.class);
    target.tv_categroytittle = Utils.findRequiredViewAsType(source, R.id.tv_categroytittle, "field 'tv_categroytittle'", CustomTextviewFonts.class);
    target.tv_articeltittle = Utils.findRequiredViewAsType(source, R.id.tv_articeltittle, "field 'tv_articeltittle'", CustomTextviewFonts.class);
    target.tv_articledescription = Utils.findRequiredViewAsType(source, R.id.tv_articledescription, "field 'tv_articledescription'", CustomTextviewFonts.class);
    target.tv_dateandtime = Utils.findRequiredViewAsType(source, R.id.tv_dateandtime, "field 'tv_dateandtime'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets this call reset every view field,
    // while any repeat unbind throws.
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackfromdescription = null;
    target.iv_articleimage = null;
    target.tv_categroytittle = null;
    target.tv_articeltittle = null;
    target.tv_articledescription = null;
    target.tv_dateandtime = null;
  }
}

/*
 * Connects the six view fields of a latest-videos row holder to views looked up by id inside the
 * row, and clears them again. The constructor fills every field at once; unbind nulls them and may
 * run only once per binding object, because a null target marks a binding that is already
 * finished.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class LatestVideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestVideosAdapter.ViewHolder target;

  public LatestVideosAdapter$ViewHolder_ViewBinding(LatestVideosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent from the
    // row or the view has another type, so the layout must hold all six ids with matching view
    // classes.
    target.iv_videobackgroundimage = Utils.findRequiredViewAsType(source, R.id.iv_videobackgroundimage, "field 'iv_videobackgroundimage'", ImageView.class);
    target.tv_categoryfield = Utils.findRequiredViewAsType(source, R.id.tv_categoryfield, "field 'tv_categoryfield'", TextView.class);
    target.tv_videotittle = Utils.findRequiredViewAsType(source, R.id.tv_videotittle, "field 'tv_videotittle'", TextView.class);
    target.tv_videotittledescription = Utils.findRequiredViewAsType(source, R.id.tv_videotittledescription, "field 'tv_videotittledescription'", TextView.class);
    target.ll_videonavigation = Utils.findRequiredViewAsType(source, R.id.ll_videonavigation, "field 'll_videonavigation'", LinearLayout.class);
    target.tv_dateandtime = Utils.findRequiredViewAsType(source, R.id.tv_dateandtime, "field 'tv_dateandtime'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    LatestVideosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_videobackgroundimage = null;
    target.tv_categoryfield = null;
    target.tv_videotittle = null;
    target.tv_videotittledescription = null;
    target.ll_videonavigation = null;
    target.tv_dateandtime = null;
  }
}

/*
 * Binds the preview fragment's one ImageView by id and clears it on unbind; the lookup throws if
 * iv_id_card is missing or is not an ImageView.
 */
package com.zalratra.teleconsultpatientdev.fragments.identification;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class IdentificationCardPreviewFragment_ViewBinding implements Unbinder {
  private IdentificationCardPreviewFragment target;

  public IdentificationCardPreviewFragment_ViewBinding(
          IdentificationCardPreviewFragment target, View source) {
    this.target = target;

    target.nricPic = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'nricPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentificationCardPreviewFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nricPic = null;
  }
}

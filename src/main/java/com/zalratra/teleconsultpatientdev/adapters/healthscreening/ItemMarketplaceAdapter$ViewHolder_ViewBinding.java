/*
 * Fills the five view fields of ItemMarketplaceAdapter.ViewHolder from its item view by id, and
 * nulls them again on unbind. The constructor fails at once through findRequiredViewAsType if a
 * view is missing or of the wrong type. The error message names the field.
 */
package com.zalratra.teleconsultpatientdev.adapters.healthscreening;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class ItemMarketplaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemMarketplaceAdapter.ViewHolder target;

  public ItemMarketplaceAdapter$ViewHolder_ViewBinding(ItemMarketplaceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imageView43, "field 'imgBanner'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.textView115, "field 'txtName'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.textView121, "field 'txtDes'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.textView180, "field 'txtPrice'", TextView.class);
    target.btnCheckOut = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btnCheckOut'", TextView.class);
  }

  /**
   * Unbind works only once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ItemMarketplaceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.txtName = null;
    target.txtDes = null;
    target.txtPrice = null;
    target.btnCheckOut = null;
  }
}

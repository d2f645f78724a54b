/*
 * Connects the name, price, request text and image views of a RequestCallbackAdapter row holder to
 * the row's views by id, and fails if any of them is absent or of another type. unbind releases
 * all four fields once.
 */
package com.zalratra.teleconsultpatientdev.adapters.requestcallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class RequestCallbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RequestCallbackAdapter.ViewHolder target;

  public RequestCallbackAdapter$ViewHolder_ViewBinding(RequestCallbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtRequest = Utils.findRequiredViewAsType(source, R.id.txt_request, "field 'txtRequest'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target field is nulled before the views, so a repeated unbind throws
    // IllegalStateException instead of clearing again.
    RequestCallbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtPrice = null;
    target.txtRequest = null;
    target.img = null;
  }
}

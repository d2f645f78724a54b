/*
 * Attaches a memo row's name label, view label and share icon to its holder by id and type, and
 * nulls them again on unbind, which throws if it is run twice.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MemoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemoAdapter.ViewHolder target;

  public MemoAdapter$ViewHolder_ViewBinding(MemoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes the lookup fail with the quoted field
    // name in the message.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtView = null;
    target.ivShare = null;
  }
}

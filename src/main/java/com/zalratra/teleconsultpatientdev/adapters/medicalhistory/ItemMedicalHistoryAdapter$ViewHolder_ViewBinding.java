/*
 * Connects the edtName, txtType and btnDelete fields of an ItemMedicalHistoryAdapter.ViewHolder to
 * the views in its row, and sets all three fields to null on unbind.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ItemMedicalHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemMedicalHistoryAdapter.ViewHolder target;

  @UiThread
  public ItemMedicalHistoryAdapter$ViewHolder_ViewBinding(ItemMedicalHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a view by ID under the row and casts it to the field's type. The quoted
    // field name labels the error if a view is missing, so the row layout must contain all three
    // IDs.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", CustomEditTextFonts.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", CustomTextviewFonts.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMedicalHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind throws instead of
    // running a second time.
    this.target = null;

    target.edtName = null;
    target.txtType = null;
    target.btnDelete = null;
  }
}

/*
 * Binds the two buttons of DataConnectionDialog from a view tree and clears them again. The
 * constructor has to run before the dialog touches either field, and unbind() may run only once.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dataconnection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

/**
 * Fills btnOpenSettings and btnProceed; the dialog attaches their handlers in foundView.
 */
public class DataConnectionDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null to mark the binding as spent.
   */
  private DataConnectionDialog target;

  public DataConnectionDialog_ViewBinding(DataConnectionDialog target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the layout or the view is not a
    // CustomTextviewFonts, so a layout that drops either button fails here instead of later.
    target.btnOpenSettings = Utils.findRequiredViewAsType(source, R.id.btnOpenSettings, "field 'btnOpenSettings'", CustomTextviewFonts.class);
    target.btnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceed, "field 'btnProceed'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    DataConnectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenSettings = null;
    target.btnProceed = null;
  }
}

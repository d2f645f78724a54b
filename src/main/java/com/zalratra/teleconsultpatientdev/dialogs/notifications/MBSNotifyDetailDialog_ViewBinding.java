/*
 * Fills the eight view fields of an MBSNotifyDetailDialog from a source view by id and nulls them
 * all on unbind; btnBack is package-private, and this binder can set it only because it shares the
 * dialog's package.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class MBSNotifyDetailDialog_ViewBinding implements Unbinder {
  private MBSNotifyDetailDialog target;

  public MBSNotifyDetailDialog_ViewBinding(MBSNotifyDetailDialog target, View source) {
    this.target = target;

    // An id missing from source, or one bound to a view of another type, makes the lookup throw,
    // so binding stops at the first bad field and later fields stay unset.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.txtQN = Utils.findRequiredViewAsType(source, R.id.txtQN, "field 'txtQN'", TextView.class);
    target.txtNameClinic = Utils.findRequiredViewAsType(source, R.id.txtNameClinic, "field 'txtNameClinic'", TextView.class);
    target.tv_clinic_address = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tv_clinic_address'", TextView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txtTitle1, "field 'txtTitle1'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a second unbind throws instead of nulling again.
    MBSNotifyDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtQN = null;
    target.txtNameClinic = null;
    target.tv_clinic_address = null;
    target.txtTitle1 = null;
    target.btnBack = null;
  }
}

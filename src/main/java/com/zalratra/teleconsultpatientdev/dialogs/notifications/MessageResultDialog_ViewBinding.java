/*
 * Binds the nine view fields of a MessageResultDialog from a source view by id and nulls them on
 * unbind, so the dialog keeps no reference to those views afterwards.
 */
package com.zalratra.teleconsultpatientdev.dialogs.notifications;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MessageResultDialog_ViewBinding implements Unbinder {
  private MessageResultDialog target;

  public MessageResultDialog_ViewBinding(MessageResultDialog target, View source) {
    this.target = target;

    // Lookups run in field order and each throws on a missing id or a wrong view type; the quoted
    // field name goes into the description, so a failure names the field it happened on.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", CustomTextviewFonts.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", CustomTextviewFonts.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    // btnChat is read from the btnChatSupport id, matching the annotation on the dialog.
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btnChatSupport, "field 'btnChat'", ImageView.class);
    target.txtNameNotify = Utils.findRequiredViewAsType(source, R.id.txtNameNotify, "field 'txtNameNotify'", CustomTextviewFonts.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomTextviewFonts.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", CustomTextviewFonts.class);
    target.txtNameClinic = Utils.findRequiredViewAsType(source, R.id.txtNameClinic, "field 'txtNameClinic'", CustomTextviewFonts.class);
    target.btnViewResult = Utils.findRequiredViewAsType(source, R.id.btnViewResult, "field 'btnViewResult'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    // Only the first unbind succeeds, because target is nulled before the fields and a repeat call
    // hits the exception.
    MessageResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtContent = null;
    target.btnBack = null;
    target.btnChat = null;
    target.txtNameNotify = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtNameClinic = null;
    target.btnViewResult = null;
  }
}

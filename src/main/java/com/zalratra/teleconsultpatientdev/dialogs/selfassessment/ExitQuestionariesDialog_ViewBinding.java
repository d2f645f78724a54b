/*
 * Fills tv_noquestion and tv_yesquestion on ExitQuestionariesDialog from the source view and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.dialogs.selfassessment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ExitQuestionariesDialog_ViewBinding implements Unbinder {
  private ExitQuestionariesDialog target;

  public ExitQuestionariesDialog_ViewBinding(ExitQuestionariesDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a CustomTextviewFonts, so a layout
    // change fails here rather than later.
    target.tv_noquestion = Utils.findRequiredViewAsType(source, R.id.tv_noquestion, "field 'tv_noquestion'", CustomTextviewFonts.class);
    target.tv_yesquestion = Utils.findRequiredViewAsType(source, R.id.tv_yesquestion, "field 'tv_yesquestion'", CustomTextviewFonts.class);
  }

  @Override
  public void unbind() {
    ExitQuestionariesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_noquestion = null;
    target.tv_yesquestion = null;
  }
}

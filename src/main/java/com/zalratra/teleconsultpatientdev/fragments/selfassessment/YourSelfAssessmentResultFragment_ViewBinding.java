/*
 * Assigns every view field of YourSelfAssessmentResultFragment from the inflated layout and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * or the view is not of the given class, so the layout and the fragment's fields must stay in
 * step. No listeners are attached here; the fragment's setListener does that after binding. unbind
 * nulls target first, so a second call throws IllegalStateException, then nulls all 21 fields.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class YourSelfAssessmentResultFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind, which marks the binding as cleared.
   */
  private YourSelfAssessmentResultFragment target;

  /**
   * Must run on the UI thread, since it reads views from the inflated hierarchy in source.
   */
  @UiThread
  public YourSelfAssessmentResultFragment_ViewBinding(YourSelfAssessmentResultFragment target,
      View source) {
    this.target = target;

    // The quoted description appears in the exception message if this view is missing or has the
    // wrong type.
    target.tv_sendemail = Utils.findRequiredViewAsType(source, R.id.tv_sendemail, "field 'tv_sendemail'", ImageView.class);
    target.ed_email = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'ed_email'", EditText.class);
    target.tv_depressionscore = Utils.findRequiredViewAsType(source, R.id.tv_depressionscore, "field 'tv_depressionscore'", CustomTextviewFonts.class);
    target.tv_depressiontype = Utils.findRequiredViewAsType(source, R.id.tv_depressiontype, "field 'tv_depressiontype'", CustomTextviewFonts.class);
    target.tv_depressionremark = Utils.findRequiredViewAsType(source, R.id.tv_depressionremark, "field 'tv_depressionremark'", CustomTextviewFonts.class);
    target.tv_anxietyscore = Utils.findRequiredViewAsType(source, R.id.tv_anxietyscore, "field 'tv_anxietyscore'", CustomTextviewFonts.class);
    target.tv_anxietytype = Utils.findRequiredViewAsType(source, R.id.tv_anxietytype, "field 'tv_anxietytype'", CustomTextviewFonts.class);
    target.tv_anxietyremark = Utils.findRequiredViewAsType(source, R.id.tv_anxietyremark, "field 'tv_anxietyremark'", CustomTextviewFonts.class);
    target.tv_stressscore = Utils.findRequiredViewAsType(source, R.id.tv_stressscore, "field 'tv_stressscore'", CustomTextviewFonts.class);
    target.tv_stressstype = Utils.findRequiredViewAsType(source, R.id.tv_stressstype, "field 'tv_stressstype'", CustomTextviewFonts.class);
    target.tv_stressremark = Utils.findRequiredViewAsType(source, R.id.tv_stressremark, "field 'tv_stressremark'", CustomTextviewFonts.class);
    target.iv_depression = Utils.findRequiredViewAsType(source, R.id.iv_depression, "field 'iv_depression'", ImageView.class);
    target.iv_anxiety = Utils.findRequiredViewAsType(source, R.id.iv_anxiety, "field 'iv_anxiety'", ImageView.class);
    target.iv_stress = Utils.findRequiredViewAsType(source, R.id.iv_stress, "field 'iv_stress'", ImageView.class);
    target.ll_depression = Utils.findRequiredViewAsType(source, R.id.ll_depression, "field 'll_depression'", LinearLayout.class);
    target.ll_anxiety = Utils.findRequiredViewAsType(source, R.id.ll_anxiety, "field 'll_anxiety'", LinearLayout.class);
    target.ll_stress = Utils.findRequiredViewAsType(source, R.id.ll_stress, "field 'll_stress'", LinearLayout.class);
    target.btnBackfromresult = Utils.findRequiredViewAsType(source, R.id.btnBackfromresult, "field 'btnBackfromresult'", ImageView.class);
    target.tv_gotconciergehelp = Utils.findRequiredViewAsType(source, R.id.tv_gotconciergehelp, "field 'tv_gotconciergehelp'", CustomTextviewFonts.class);
    target.tv_gotit = Utils.findRequiredViewAsType(source, R.id.tv_gotit, "field 'tv_gotit'", CustomTextviewFonts.class);
    target.rl_sendemail = Utils.findRequiredViewAsType(source, R.id.rl_sendemail, "field 'rl_sendemail'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call it, because it is what clears target and the fields.
   */
  @CallSuper
  @Override
  public void unbind() {
    YourSelfAssessmentResultFragment target = this.target;
    // Unbinding twice fails here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the fragment does not keep the old layout alive
    // after unbind; using them afterward throws NullPointerException.
    target.tv_sendemail = null;
    target.ed_email = null;
    target.tv_depressionscore = null;
    target.tv_depressiontype = null;
    target.tv_depressionremark = null;
    target.tv_anxietyscore = null;
    target.tv_anxietytype = null;
    target.tv_anxietyremark = null;
    target.tv_stressscore = null;
    target.tv_stressstype = null;
    target.tv_stressremark = null;
    target.iv_depression = null;
    target.iv_anxiety = null;
    target.iv_stress = null;
    target.ll_depression = null;
    target.ll_anxiety = null;
    target.ll_stress = null;
    target.btnBackfromresult = null;
    target.tv_gotconciergehelp = null;
    target.tv_gotit = null;
    target.rl_sendemail = null;
  }
}

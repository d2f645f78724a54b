/*
 * Connects ThankyouActivity's annotated fields to the views in its layout and sends clicks on the
 * confirm button to submit, using ButterKnife's binding helpers. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time with the quoted field name in the error.
 * unbind undoes the wiring and can run only once.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class ThankyouActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private ThankyouActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm button.
   */
  private View view7f0a00a7;

  public ThankyouActivity_ViewBinding(final ThankyouActivity target, View source) {
    this.target = target;

    View view;
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_doctor, "field 'imgDoctor'", ImageView.class);
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_doctor_name, "field 'txtDoctorName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", CustomEditTextFonts.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'submit'");
    view7f0a00a7 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so quick double taps
    // do not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it clears every bound field and the
   * click listener so the activity's views are no longer held.
   */
  @Override
  public void unbind() {
    ThankyouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDoctor = null;
    target.txtDoctorName = null;
    target.txtDuration = null;
    target.ratingBar = null;
    target.edtMessage = null;

    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
  }
}

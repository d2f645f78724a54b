/*
 * Connects the questionnaire screen's views to QuestionariesFragment. The constructor finds each
 * required view in the inflated source, casts it and assigns it to the fragment's fields, then
 * attaches click handlers that call clickBack for the back arrow and previousButton for the
 * previous link. unbind reverses all of this and may run only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.selfassessment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class QuestionariesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here means the bindings are already released.
   */
  private QuestionariesFragment target;

  /**
   * Kept so unbind can detach the back arrow's listener.
   */
  private View view7f0a008a;

  /**
   * Kept so unbind can detach the listener on the previous-question link.
   */
  private View view7f0a07c5;

  public QuestionariesFragment_ViewBinding(final QuestionariesFragment target, View source) {
    this.target = target;

    View view;
    target.tv_currentquestion = Utils.findRequiredViewAsType(source, R.id.tv_currentquestion, "field 'tv_currentquestion'", TextView.class);
    target.tv_totalquestion = Utils.findRequiredViewAsType(source, R.id.tv_totalquestion, "field 'tv_totalquestion'", TextView.class);
    target.tv_questiontittle = Utils.findRequiredViewAsType(source, R.id.tv_questiontittle, "field 'tv_questiontittle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_questionstatus, "field 'progressBar'", ProgressBar.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBackfromassesment, "method 'clickBack'");
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backtoprevious, "method 'previousButton'");
    view7f0a07c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousButton();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionariesFragment target = this.target;
    // Fails on a second unbind rather than running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_currentquestion = null;
    target.tv_totalquestion = null;
    target.tv_questiontittle = null;
    target.progressBar = null;
    target.btnStart = null;

    // Removing the listeners stops a later click from reaching a fragment whose view fields are
    // now null.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
  }
}

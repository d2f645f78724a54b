/*
 * Connects the fragment's layout views to its fields and routes taps on five views to its
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id, failing
 * with the quoted description if one is missing. It keeps each clickable view so unbind can detach
 * that view's listener. Both back controls lead to onClicked and have no fragment field.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ManageAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ManageAppointmentFragment target;

  private View viewOptUpcoming;

  private View viewOptPast;

  private View viewBtnFilter;

  private View viewBtnBack;

  private View viewTvBack;

  public ManageAppointmentFragment_ViewBinding(final ManageAppointmentFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_opt_upcoming, "field 'tv_opt_upcoming' and method 'onSelectUpComing'");
    target.tv_opt_upcoming = Utils.castView(view, R.id.tv_opt_upcoming, "field 'tv_opt_upcoming'", CustomTextviewFonts.class);
    viewOptUpcoming = view;
    // DebouncingOnClickListener drops taps that follow each other too quickly, so a fast double
    // tap calls onSelectUpComing once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectUpComing();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opt_past, "field 'tv_opt_past' and method 'onSelectPast'");
    target.tv_opt_past = Utils.castView(view, R.id.tv_opt_past, "field 'tv_opt_past'", CustomTextviewFonts.class);
    viewOptPast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPast();
      }
    });
    // The two lists are bound as fields only; their item taps reach the fragment through the
    // adapters.
    target.rv_profession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'rv_profession'", RecyclerView.class);
    target.rv_appointments = Utils.findRequiredViewAsType(source, R.id.rv_appointments, "field 'rv_appointments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onClickedFilter'");
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedFilter();
      }
    });
    // Bound only for its click, because the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManageAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment no longer holds the views.
    target.tv_opt_upcoming = null;
    target.tv_opt_past = null;
    target.rv_profession = null;
    target.rv_appointments = null;
    target.btnFilter = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // callback holds.
    viewOptUpcoming.setOnClickListener(null);
    viewOptUpcoming = null;
    viewOptPast.setOnClickListener(null);
    viewOptPast = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

/*
 * Connects a DetailPhsReportFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's fields. It also attaches debounced click listeners that
 * forward taps to the fragment's handlers. unbind undoes this: it nulls the fields and detaches
 * every listener. The binding keeps its own reference to each clickable view, so unbind can still
 * reach the btnBack view, which has no field on the fragment.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class DetailPhsReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so null means the binding is already released and a second unbind
   * throws.
   */
  private DetailPhsReportFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls the fragment fields first and still
   * needs this view to remove its listener.
   */
  private View btnViewReportView;

  private View btnViewVcView;

  private View btnViewTaxView;

  private View btnBookAppointmentView;

  private View btnBackView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so the
   * layout must contain every view listed here.
   */
  public DetailPhsReportFragment_ViewBinding(final DetailPhsReportFragment target, View source) {
    this.target = target;

    View view;
    target.rlViewGroup = Utils.findRequiredViewAsType(source, R.id.rlViewGroup, "field 'rlViewGroup'", ViewGroup.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.vlevent = Utils.findRequiredViewAsType(source, R.id.value_event, "field 'vlevent'", CustomTextviewFonts.class);
    target.vldate = Utils.findRequiredViewAsType(source, R.id.value_date, "field 'vldate'", CustomTextviewFonts.class);
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.btn_view_report, "field 'btnViewReport' and method 'onViewClicked'");
    target.btnViewReport = Utils.castView(view, R.id.btn_view_report, "field 'btnViewReport'", CustomTextviewFonts.class);
    btnViewReportView = view;
    // The three buttons share onViewClicked and pass the tapped view, which is the handler's only
    // way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_vc, "field 'btnViewVC' and method 'onViewClicked'");
    target.btnViewVC = Utils.castView(view, R.id.btn_view_vc, "field 'btnViewVC'", CustomTextviewFonts.class);
    btnViewVcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_tax, "field 'btnViewTax' and method 'onViewClicked'");
    target.btnViewTax = Utils.castView(view, R.id.btn_view_tax, "field 'btnViewTax'", CustomTextviewFonts.class);
    btnViewTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the three buttons above, this handler gets no view argument.
    view = Utils.findRequiredView(source, R.id.btn_book_appointment, "field 'btnBookAppointment' and method 'onClickedBookAppointment'");
    target.btnBookAppointment = Utils.castView(view, R.id.btn_book_appointment, "field 'btnBookAppointment'", CustomTextviewFonts.class);
    btnBookAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBookAppointment();
      }
    });
    // Only a listener is attached here, and the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetailPhsReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views from the old layout.
    target.rlViewGroup = null;
    target.viewGroup = null;
    target.vlevent = null;
    target.vldate = null;
    target.btnViewReport = null;
    target.btnViewVC = null;
    target.btnViewTax = null;
    target.btnBookAppointment = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    btnViewReportView.setOnClickListener(null);
    btnViewReportView = null;
    btnViewVcView.setOnClickListener(null);
    btnViewVcView = null;
    btnViewTaxView.setOnClickListener(null);
    btnViewTaxView = null;
    btnBookAppointmentView.setOnClickListener(null);
    btnBookAppointmentView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Connects SelectReportFragment to its layout. The constructor finds each required view by id in
 * source, casts it and stores it in the fragment's fields. It also wires the current tab, the past
 * tab and the back button to onSelectCurrent, onSelectPast and onClicked through debouncing click
 * listeners. unbind reverses this once: it clears the fragment's view fields and removes the three
 * listeners.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class SelectReportFragment_ViewBinding implements Unbinder {
  private SelectReportFragment target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners; the other
   * fields are only nulled on the fragment.
   */
  private View view7f0a0847;

  private View view7f0a0849;

  private View view7f0a0088;

  public SelectReportFragment_ViewBinding(final SelectReportFragment target, View source) {
    this.target = target;

    View view;
    target.ln_reports = Utils.findRequiredViewAsType(source, R.id.ln_reports, "field 'ln_reports'", LinearLayout.class);
    target.txtSelectReports = Utils.findRequiredViewAsType(source, R.id.txt_select_report, "field 'txtSelectReports'", CustomTextviewFonts.class);
    target.rcvReports = Utils.findRequiredViewAsType(source, R.id.rcv_reports, "field 'rcvReports'", RecyclerView.class);
    target.llreportTab = Utils.findRequiredViewAsType(source, R.id.llreportTab, "field 'llreportTab'", LinearLayout.class);
    // findRequiredView fails with the quoted field and method description when the id is not in
    // the inflated layout, so each of these ids must exist there.
    view = Utils.findRequiredView(source, R.id.tv_opt_current_report, "field 'tv_opt_current_report' and method 'onSelectCurrent'");
    target.tv_opt_current_report = Utils.castView(view, R.id.tv_opt_current_report, "field 'tv_opt_current_report'", CustomTextviewFonts.class);
    view7f0a0847 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // switch tabs or navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opt_past_report, "field 'tv_opt_past_report' and method 'onSelectPast'");
    target.tv_opt_past_report = Utils.castView(view, R.id.tv_opt_past_report, "field 'tv_opt_past_report'", CustomTextviewFonts.class);
    view7f0a0849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPast();
      }
    });
    target.txt_empty_report = Utils.findRequiredViewAsType(source, R.id.txt_empty_report, "field 'txt_empty_report'", CustomTextviewFonts.class);
    target.phsRefresh = Utils.findRequiredViewAsType(source, R.id.phsRefresh, "field 'phsRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectReportFragment target = this.target;
    // A second unbind is an error rather than a no-op. target is cleared right after this check,
    // so a repeated call reaches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_reports = null;
    target.txtSelectReports = null;
    target.rcvReports = null;
    target.llreportTab = null;
    target.tv_opt_current_report = null;
    target.tv_opt_past_report = null;
    target.txt_empty_report = null;
    target.phsRefresh = null;

    // Removing the listeners drops the references to the fragment that the views held.
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
    view7f0a0849.setOnClickListener(null);
    view7f0a0849 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}

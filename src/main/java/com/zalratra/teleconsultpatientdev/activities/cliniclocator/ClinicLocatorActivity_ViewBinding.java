/*
 * Binds the clinic locator screen's views to the activity's fields and sends clicks on six views
 * to its handler methods, following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id in the source hierarchy. It assigns the activity fields and attaches a
 * DebouncingOnClickListener to each clickable view. The private View fields keep those clickable
 * views so unbind can later detach their listeners. unbind may run only once after construction:
 * it clears the activity fields and the listeners, and a second call throws IllegalStateException.
 */
package com.zalratra.teleconsultpatientdev.activities.cliniclocator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.zalratra.customviews.CenteringRecyclerView;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;

public class ClinicLocatorActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; once unbind sets it to null, the bindings count
   * as cleared.
   */
  private ClinicLocatorActivity target;

  /**
   * These private fields hold every view that has a click listener. unbind can then detach them,
   * including the four views the activity itself has no field for.
   */
  private View btnLocationView;

  private View btnMenuView;

  private View btnBackView;

  private View viewTypeView;

  private View viewLocationView;

  private View viewOperationView;

  public ClinicLocatorActivity_ViewBinding(final ClinicLocatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rcvClinic2 = Utils.findRequiredViewAsType(source, R.id.rcv_clinic, "field 'rcvClinic2'", RecyclerView.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.rcvClinic2Bottom = Utils.findRequiredViewAsType(source, R.id.rcv_clinic_hoz, "field 'rcvClinic2Bottom'", CenteringRecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", CustomEditTextFonts.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // btn_location is both stored on the activity and given a click handler, so the same view is
    // referenced from target.btnLocation and btnLocationView.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onClickLocation'");
    target.btnLocation = view;
    btnLocationView = view;
    // The debouncing listener drops a click that follows another debounced click before the main
    // thread re-enables them, so a quick double tap calls onClickLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClickMenu'");
    target.btnMenu = view;
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    // btn_back has no activity field, so btnBackView is the only reference used to unhook it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_type, "method 'onClickTypeFilter'");
    viewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTypeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_location, "method 'showLocationFilter'");
    viewLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_operation, "method 'showOperationFilter'");
    viewOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOperationFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is set to null first, so any later unbind call
    // sees null and throws.
    ClinicLocatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbinding.
    target.rcvClinic2 = null;
    target.viewGroup = null;
    target.rcvClinic2Bottom = null;
    target.tvLocation = null;
    target.tvOperation = null;
    target.tvType = null;
    target.edtSearch = null;
    target.mapView = null;
    target.btnLocation = null;
    target.btnMenu = null;

    // Each listener captured target, so removing it stops the views from keeping the activity
    // reachable.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    viewTypeView.setOnClickListener(null);
    viewTypeView = null;
    viewLocationView.setOnClickListener(null);
    viewLocationView = null;
    viewOperationView.setOnClickListener(null);
    viewOperationView = null;
  }
}

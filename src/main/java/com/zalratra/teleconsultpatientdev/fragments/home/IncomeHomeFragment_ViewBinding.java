/*
 * Binds IncomeHomeFragment's views and click handlers to its layout, and undoes this on unbind.
 * The constructor finds each required view by id under source and stores typed references in the
 * fragment's fields. It attaches debouncing click listeners that forward to onViewClicked with the
 * clicked view, or to onEnterWaitingRoom for the floating button. Each view that gets a listener
 * is also kept in a private field here so unbind can detach it. unbind may run once after the
 * constructor; a second call throws.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.MarketingBannerView;

public class IncomeHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private IncomeHomeFragment target;

  /**
   * The viewX fields hold the views that received a click listener, only so unbind can remove
   * those listeners; the last six, from viewClinicLocator on, have no matching field in the
   * fragment.
   */
  private View viewMedicalReport;

  private View viewMyDependants;

  private View viewECard;

  private View viewReward;

  private View viewCallNormal;

  private View viewSeeGPNormal;

  private View viewEnterWaitRoom;

  private View viewClinicLocator;

  private View viewTrackMyHealth;

  private View viewLnlBalance;

  private View viewImgSeeGP;

  private View viewTxtSeeGP;

  private View viewCslCall;

  /**
   * Each lookup throws if source has no view with that id, or if a typed lookup finds another
   * type; the quoted text names the field or method in that error, so every id here must exist in
   * the fragment's layout.
   */
  public IncomeHomeFragment_ViewBinding(IncomeHomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txtNameUser, "field 'txtNameUser'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", CustomTextviewFonts.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btnMedicalReport, "field 'btnMedicalReport' and method 'onViewClicked'");
    target.btnMedicalReport = Utils.castView(view, R.id.btnMedicalReport, "field 'btnMedicalReport'", LinearLayout.class);
    viewMedicalReport = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast second tap is dropped; the clicked view is passed on so the one
    // handler can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the target captured from the constructor argument, not the target field, so
        // clearing the field in unbind does not stop it; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMyDependants, "field 'btnMyDependants' and method 'onViewClicked'");
    target.btnMyDependants = Utils.castView(view, R.id.btnMyDependants, "field 'btnMyDependants'", LinearLayout.class);
    viewMyDependants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnECard, "field 'btnECard' and method 'onViewClicked'");
    target.btnECard = Utils.castView(view, R.id.btnECard, "field 'btnECard'", LinearLayout.class);
    viewECard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReward, "field 'btnReward' and method 'onViewClicked'");
    target.btnReward = Utils.castView(view, R.id.btnReward, "field 'btnReward'", LinearLayout.class);
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCallNormal and btnSeeGPNormal are stored as plain View, so no cast or type check is made
    // for them.
    view = Utils.findRequiredView(source, R.id.btnCallNormal, "field 'btnCallNormal' and method 'onViewClicked'");
    target.btnCallNormal = view;
    viewCallNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field btnSeeGPNormal is filled from the cslGP id, and the error text names the field,
    // not the id.
    view = Utils.findRequiredView(source, R.id.cslGP, "field 'btnSeeGPNormal' and method 'onViewClicked'");
    target.btnSeeGPNormal = view;
    viewSeeGPNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBanner = Utils.findRequiredViewAsType(source, R.id.vBanner, "field 'vBanner'", MarketingBannerView.class);
    target.rl_discoverviewall = Utils.findRequiredViewAsType(source, R.id.rl_discoverviewall, "field 'rl_discoverviewall'", RelativeLayout.class);
    target.tv_viewalldiscover = Utils.findRequiredViewAsType(source, R.id.tv_viewalldiscover, "field 'tv_viewalldiscover'", CustomTextviewFonts.class);
    target.rvDiscovers = Utils.findRequiredViewAsType(source, R.id.rvDiscovers, "field 'rvDiscovers'", RecyclerView.class);
    target.rvDiscovers2 = Utils.findRequiredViewAsType(source, R.id.rvDiscovers2, "field 'rvDiscovers2'", RecyclerView.class);
    // The lnlBalance field comes from the lnl_balance id, while the click listener further down is
    // on a different id, lnlBalance; both ids must be present.
    target.lnlBalance = Utils.findRequiredViewAsType(source, R.id.lnl_balance, "field 'lnlBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.float_btn_enter_wait_room, "field 'fabEnterWaitRoom' and method 'onEnterWaitingRoom'");
    target.fabEnterWaitRoom = Utils.castView(view, R.id.float_btn_enter_wait_room, "field 'fabEnterWaitRoom'", ExtendedFloatingActionButton.class);
    viewEnterWaitRoom = view;
    // The floating button calls onEnterWaitingRoom with no argument, unlike every other handler
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterWaitingRoom();
      }
    });
    target.frCallAndMBS = Utils.findRequiredViewAsType(source, R.id.frCallAndMBS, "field 'frCallAndMBS'", LinearLayout.class);
    // From here on the views only get a listener and have no field in the fragment, so the private
    // fields of this class are the only references kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnClinicLocator, "method 'onViewClicked'");
    viewClinicLocator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrackMyHealth, "method 'onViewClicked'");
    viewTrackMyHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlBalance, "method 'onViewClicked'");
    viewLnlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSeeGP, "method 'onViewClicked'");
    viewImgSeeGP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSeeGP, "method 'onViewClicked'");
    viewTxtSeeGP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cslCall, "method 'onViewClicked'");
    viewCslCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any other work, so a second call
    // fails the check and throws instead of clearing twice.
    IncomeHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared, so the fragment no longer holds the
    // bound views.
    target.viewGroup = null;
    target.txtNameUser = null;
    target.txtBalance = null;
    target.btnMedicalReport = null;
    target.btnMyDependants = null;
    target.btnECard = null;
    target.btnReward = null;
    target.btnCallNormal = null;
    target.btnSeeGPNormal = null;
    target.vBanner = null;
    target.rl_discoverviewall = null;
    target.tv_viewalldiscover = null;
    target.rvDiscovers = null;
    target.rvDiscovers2 = null;
    target.lnlBalance = null;
    target.fabEnterWaitRoom = null;
    target.frCallAndMBS = null;

    // Each of the thirteen click targets has its listener removed and then its reference dropped,
    // because the listeners still point at the fragment through the captured argument.
    viewMedicalReport.setOnClickListener(null);
    viewMedicalReport = null;
    viewMyDependants.setOnClickListener(null);
    viewMyDependants = null;
    viewECard.setOnClickListener(null);
    viewECard = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewCallNormal.setOnClickListener(null);
    viewCallNormal = null;
    viewSeeGPNormal.setOnClickListener(null);
    viewSeeGPNormal = null;
    viewEnterWaitRoom.setOnClickListener(null);
    viewEnterWaitRoom = null;
    viewClinicLocator.setOnClickListener(null);
    viewClinicLocator = null;
    viewTrackMyHealth.setOnClickListener(null);
    viewTrackMyHealth = null;
    viewLnlBalance.setOnClickListener(null);
    viewLnlBalance = null;
    viewImgSeeGP.setOnClickListener(null);
    viewImgSeeGP = null;
    viewTxtSeeGP.setOnClickListener(null);
    viewTxtSeeGP = null;
    viewCslCall.setOnClickListener(null);
    viewCslCall = null;
  }
}

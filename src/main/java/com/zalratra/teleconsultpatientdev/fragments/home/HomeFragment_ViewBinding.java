/*
 * Connects a HomeFragment to its inflated layout through ButterKnife. The constructor resolves
 * each required view under source, stores it in the fragment's fields and attaches debounced click
 * listeners to fourteen views. Eleven of them forward the clicked view to onViewClicked; the
 * discover and services view-all labels open bottom sheets, and the floating button calls
 * onEnterWaitingRoom. A missing or wrongly typed view throws during construction. unbind clears
 * all bound fields and listeners and may run only once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, nulled by unbind. A null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * The fields ending in View keep the fourteen clickable views, so unbind can detach their
   * listeners without relying on the fragment's fields.
   */
  private View btnMedicalReportView;

  private View btnClaimView;

  private View btnHealthTipView;

  private View btnTrackMyHealthView;

  private View btnECardView;

  private View btnClinicLocatorView;

  private View btnRewardView;

  private View cslCallView;

  private View cslMBSView;

  private View cslGPView;

  private View lnlBalanceView;

  private View tvViewAllDiscoverView;

  private View viewAllServicesView;

  private View fabEnterWaitRoomView;

  /**
   * Lookups run in a fixed sequence against source. The first missing id stops binding with an
   * exception and leaves the later fields of target unset.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // CustomTextviewFonts is checked as the required class, so the layout must declare this text
    // view type for txtNameUser and txtBalance.
    target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txtNameUser, "field 'txtNameUser'", CustomTextviewFonts.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", CustomTextviewFonts.class);
    target.rvDiscovers = Utils.findRequiredViewAsType(source, R.id.rvDiscovers, "field 'rvDiscovers'", RecyclerView.class);
    target.rvDiscovers2 = Utils.findRequiredViewAsType(source, R.id.rvDiscovers2, "field 'rvDiscovers2'", RecyclerView.class);
    // Each clickable view goes through the same four steps: find it, cast it into the fragment
    // field, remember it for unbind, and install a DebouncingOnClickListener. That listener
    // ignores further clicks on any debounced view until its posted re-enable runs.
    view = Utils.findRequiredView(source, R.id.btnMedicalReport, "field 'btnMedicalReport' and method 'onViewClicked'");
    target.btnMedicalReport = Utils.castView(view, R.id.btnMedicalReport, "field 'btnMedicalReport'", LinearLayout.class);
    btnMedicalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven onViewClicked bindings pass the tapped view, so one handler serves many
        // buttons. For example, a tap on btnClaim arrives with clicked.getId() equal to
        // R.id.btnClaim.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClaim, "field 'btnClaim' and method 'onViewClicked'");
    target.btnClaim = Utils.castView(view, R.id.btnClaim, "field 'btnClaim'", LinearLayout.class);
    btnClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHealthTip, "field 'btnHealthTip' and method 'onViewClicked'");
    target.btnHealthTip = Utils.castView(view, R.id.btnHealthTip, "field 'btnHealthTip'", LinearLayout.class);
    btnHealthTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTrackMyHealth, "field 'btnTrackMyHealth' and method 'onViewClicked'");
    target.btnTrackMyHealth = Utils.castView(view, R.id.btnTrackMyHealth, "field 'btnTrackMyHealth'", LinearLayout.class);
    btnTrackMyHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnECard, "field 'btnECard' and method 'onViewClicked'");
    target.btnECard = Utils.castView(view, R.id.btnECard, "field 'btnECard'", LinearLayout.class);
    btnECardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClinicLocator, "field 'btnClinicLocator' and method 'onViewClicked'");
    target.btnClinicLocator = Utils.castView(view, R.id.btnClinicLocator, "field 'btnClinicLocator'", LinearLayout.class);
    btnClinicLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnMyFamily is looked up with no listener, so this binding routes none of its clicks to
    // onViewClicked.
    target.btnMyFamily = Utils.findRequiredViewAsType(source, R.id.btnMyFamily, "field 'btnMyFamily'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnReward, "field 'btnReward' and method 'onViewClicked'");
    target.btnReward = Utils.castView(view, R.id.btnReward, "field 'btnReward'", LinearLayout.class);
    btnRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ids cv_menu and ll_menu differ from the field names. The quoted string names the field,
    // so error messages mention cvMenu and llMenu.
    target.cvMenu = Utils.findRequiredViewAsType(source, R.id.cv_menu, "field 'cvMenu'", CardView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cslCall, "field 'cslCall' and method 'onViewClicked'");
    target.cslCall = Utils.castView(view, R.id.cslCall, "field 'cslCall'", CardView.class);
    cslCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cslMBS, "field 'cslMBS' and method 'onViewClicked'");
    target.cslMBS = Utils.castView(view, R.id.cslMBS, "field 'cslMBS'", CardView.class);
    cslMBSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cslGP, "field 'cslGP' and method 'onViewClicked'");
    target.cslGP = Utils.castView(view, R.id.cslGP, "field 'cslGP'", CardView.class);
    cslGPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // group_gp is a ConstraintLayout Group, a helper that sets the visibility of the views it
    // references rather than drawing anything itself.
    target.groupGP = Utils.findRequiredViewAsType(source, R.id.group_gp, "field 'groupGP'", Group.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    // findRequiredView applies no cast, so any view type under line1 and line2 is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.lnlBalance, "field 'lnlBalance' and method 'onViewClicked'");
    target.lnlBalance = Utils.castView(view, R.id.lnlBalance, "field 'lnlBalance'", LinearLayout.class);
    lnlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_discoverviewall = Utils.findRequiredViewAsType(source, R.id.rl_discoverviewall, "field 'rl_discoverviewall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_viewalldiscover, "field 'tv_viewalldiscover' and method 'openBottomSheetForDiscover'");
    target.tv_viewalldiscover = Utils.castView(view, R.id.tv_viewalldiscover, "field 'tv_viewalldiscover'", CustomTextviewFonts.class);
    tvViewAllDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This label calls openBottomSheetForDiscover with no argument, so unlike the
        // onViewClicked rows, the fragment does not learn which view was tapped.
        target.openBottomSheetForDiscover();
      }
    });
    // The field tvQuickAccesTitle reads from the id title2. Renaming that id in the layout makes
    // this lookup throw.
    target.tvQuickAccesTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'tvQuickAccesTitle'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.viewAllServices, "field 'viewAllServices' and method 'openBottomSheetForServices'");
    target.viewAllServices = Utils.castView(view, R.id.viewAllServices, "field 'viewAllServices'", CustomTextviewFonts.class);
    viewAllServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openBottomSheetForServices();
      }
    });
    // The id float_btn_enter_wait_room maps to the field fabEnterWaitRoom. The view must be an
    // ExtendedFloatingActionButton or a subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.float_btn_enter_wait_room, "field 'fabEnterWaitRoom' and method 'onEnterWaitingRoom'");
    target.fabEnterWaitRoom = Utils.castView(view, R.id.float_btn_enter_wait_room, "field 'fabEnterWaitRoom'", ExtendedFloatingActionButton.class);
    fabEnterWaitRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEnterWaitingRoom();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading target into a local and nulling the field first means a second unbind throws here,
    // before any listener field, already null by then, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including btnMyFamily, line1 and line2, which have no
    // listener. Fragment code that reads them afterwards gets null.
    target.txtNameUser = null;
    target.txtBalance = null;
    target.rvDiscovers = null;
    target.rvDiscovers2 = null;
    target.btnMedicalReport = null;
    target.btnClaim = null;
    target.btnHealthTip = null;
    target.btnTrackMyHealth = null;
    target.btnECard = null;
    target.btnClinicLocator = null;
    target.btnMyFamily = null;
    target.btnReward = null;
    target.cvMenu = null;
    target.llMenu = null;
    target.cslCall = null;
    target.cslMBS = null;
    target.cslGP = null;
    target.groupGP = null;
    target.viewGroup = null;
    target.line1 = null;
    target.line2 = null;
    target.lnlBalance = null;
    target.rl_discoverviewall = null;
    target.tv_viewalldiscover = null;
    target.tvQuickAccesTitle = null;
    target.viewAllServices = null;
    target.fabEnterWaitRoom = null;

    // Detaching each listener removes the anonymous instances that captured target, so the views
    // can no longer call back into, or keep alive, the fragment.
    btnMedicalReportView.setOnClickListener(null);
    btnMedicalReportView = null;
    btnClaimView.setOnClickListener(null);
    btnClaimView = null;
    btnHealthTipView.setOnClickListener(null);
    btnHealthTipView = null;
    btnTrackMyHealthView.setOnClickListener(null);
    btnTrackMyHealthView = null;
    btnECardView.setOnClickListener(null);
    btnECardView = null;
    btnClinicLocatorView.setOnClickListener(null);
    btnClinicLocatorView = null;
    btnRewardView.setOnClickListener(null);
    btnRewardView = null;
    cslCallView.setOnClickListener(null);
    cslCallView = null;
    cslMBSView.setOnClickListener(null);
    cslMBSView = null;
    cslGPView.setOnClickListener(null);
    cslGPView = null;
    lnlBalanceView.setOnClickListener(null);
    lnlBalanceView = null;
    tvViewAllDiscoverView.setOnClickListener(null);
    tvViewAllDiscoverView = null;
    viewAllServicesView.setOnClickListener(null);
    viewAllServicesView = null;
    // This is the last of the fourteen. A clickable view added to the constructor needs a matching
    // pair of lines here, or its listener keeps referencing the fragment.
    fabEnterWaitRoomView.setOnClickListener(null);
    fabEnterWaitRoomView = null;
  }
}

/*
 * Binds the views and click handlers of IncomeHomeActivity's layout to the activity's fields, with
 * ButterKnife, and releases them again. The constructor first lets MainActivity_ViewBinding bind
 * the base fields, then looks up each view by id. A missing id or a view of the wrong type throws
 * at once. Every clickable view here routes to the same target.onViewClicked(View), which must
 * tell the views apart by id. The clickable views are also held in this binding so that unbind()
 * can detach their listeners before the parent's unbind() clears the base fields.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;

/**
 * Extends the parent binding so that one binding object also covers the fields IncomeHomeActivity
 * inherits from MainActivity.
 */
public class IncomeHomeActivity_ViewBinding extends MainActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the bindings as already
   * released.
   */
  private IncomeHomeActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind() can set that
   * listener to null again; clickable views without a field on the activity, such as
   * itemMyVisitsIncome, can only be reached through these.
   */
  private View btnHomeView;

  private View btnAccountView;

  private View btnNotificationsView;

  private View btnMyVisitView;

  private View itemHomeView;

  private View btnMoreView;

  private View itemNotificationsView;

  private View itemProfileView;

  private View itemMedicalReportView;

  private View itemManageAppointmentsView;

  private View rlCartView;

  private View btnChatSupportView;

  private View btnCartView;

  private View itemMarketplaceView;

  private View itemMyVisitsIncomeView;

  private View itemLogoutIncomeView;

  /**
   * The source view is searched for every id. A failure throws partway through, leaving the fields
   * bound before it already assigned.
   */
  public IncomeHomeActivity_ViewBinding(IncomeHomeActivity target, View source) {
    // Runs first, so viewGroup and tvActionBar are bound before any IncomeHomeActivity field.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts in one step. The quoted text names the
    // field in the exception message if the view is missing or has another type.
    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", CustomViewPager.class);
    target.frameLayoutAppointment = Utils.findRequiredViewAsType(source, R.id.frame_layout_appointment, "field 'frameLayoutAppointment'", FrameLayout.class);
    target.frameLayoutMarket = Utils.findRequiredViewAsType(source, R.id.frame_layout_market, "field 'frameLayoutMarket'", FrameLayout.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txtHome, "field 'txtHome'", CustomTextviewFonts.class);
    // For clickable views the lookup is split into findRequiredView and castView, because the
    // uncast view is also needed as the listener's owner and as the saved btnHomeView.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    btnHomeView = view;
    // DebouncingOnClickListener lets only one click pass until its reset runs on the main thread.
    // A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's target parameter, not the field, so it
        // keeps the activity reachable until unbind() removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAccount, "field 'btnAccount' and method 'onViewClicked'");
    target.btnAccount = Utils.castView(view, R.id.btnAccount, "field 'btnAccount'", LinearLayout.class);
    btnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is cast to the app's SwitchAccountView, so the layout must declare that exact class
    // or a subclass of it at R.id.swView.
    target.swView = Utils.findRequiredViewAsType(source, R.id.swView, "field 'swView'", SwitchAccountView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.overlayLayoutTab = Utils.findRequiredView(source, R.id.overlayLayoutTab, "field 'overlayLayoutTab'");
    target.imgMyVisit = Utils.findRequiredViewAsType(source, R.id.imgMyVisit, "field 'imgMyVisit'", ImageView.class);
    target.imgNotifications = Utils.findRequiredViewAsType(source, R.id.imgNotifications, "field 'imgNotifications'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtNotifications = Utils.findRequiredViewAsType(source, R.id.txtNotifications, "field 'txtNotifications'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnNotifications, "field 'btnNotifications' and method 'onViewClicked'");
    target.btnNotifications = Utils.castView(view, R.id.btnNotifications, "field 'btnNotifications'", LinearLayout.class);
    btnNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.imgAccount, "field 'imgAccount'", ImageView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", CustomTextviewFonts.class);
    target.txtmyvisit = Utils.findRequiredViewAsType(source, R.id.txtmyvisit, "field 'txtmyvisit'", CustomTextviewFonts.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", CustomTextviewFonts.class);
    // The field is bnt_myvisit, but its listener view is stored as btnMyVisitView; the quoted
    // description uses the field's own spelling.
    view = Utils.findRequiredView(source, R.id.bnt_myvisit, "field 'bnt_myvisit' and method 'onViewClicked'");
    target.bnt_myvisit = Utils.castView(view, R.id.bnt_myvisit, "field 'bnt_myvisit'", LinearLayout.class);
    btnMyVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id R.id.itemHomeIncome is bound to the field itemHome, so the field name and the id
    // differ; the same holds for the other nav drawer items ending in Income.
    view = Utils.findRequiredView(source, R.id.itemHomeIncome, "field 'itemHome' and method 'onViewClicked'");
    target.itemHome = Utils.castView(view, R.id.itemHomeIncome, "field 'itemHome'", LinearLayout.class);
    itemHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNavHome = Utils.findRequiredViewAsType(source, R.id.ivNavHomeIncome, "field 'ivNavHome'", ImageView.class);
    target.tvNavHome = Utils.findRequiredViewAsType(source, R.id.tvNavHomeIncome, "field 'tvNavHome'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", LinearLayout.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notification and profile drawer items are ConstraintLayouts, unlike the LinearLayout
    // items around them.
    view = Utils.findRequiredView(source, R.id.itemNotificationsIncome, "field 'itemNotifications' and method 'onViewClicked'");
    target.itemNotifications = Utils.castView(view, R.id.itemNotificationsIncome, "field 'itemNotifications'", ConstraintLayout.class);
    itemNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNavNotification = Utils.findRequiredViewAsType(source, R.id.ivNavNotificationIncome, "field 'ivNavNotification'", ImageView.class);
    target.tvNavNotification = Utils.findRequiredViewAsType(source, R.id.tvNavNotificationIncome, "field 'tvNavNotification'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.itemProfileIncome, "field 'itemProfile' and method 'onViewClicked'");
    target.itemProfile = Utils.castView(view, R.id.itemProfileIncome, "field 'itemProfile'", ConstraintLayout.class);
    itemProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNavProfile = Utils.findRequiredViewAsType(source, R.id.ivNavProfileIncome, "field 'ivNavProfile'", ImageView.class);
    target.tvNavProfile = Utils.findRequiredViewAsType(source, R.id.tvNavProfileIncome, "field 'tvNavProfile'", CustomTextviewFonts.class);
    // itemMyVisits gets no listener. The click handler for My Visits is attached further down to
    // the separate id R.id.itemMyVisitsIncome, without a field.
    target.itemMyVisits = Utils.findRequiredViewAsType(source, R.id.itemMyVisits, "field 'itemMyVisits'", LinearLayout.class);
    target.ivNavMyVisits = Utils.findRequiredViewAsType(source, R.id.ivNavMyVisits, "field 'ivNavMyVisits'", ImageView.class);
    target.tvNavMyVisits = Utils.findRequiredViewAsType(source, R.id.tvNavMyVisitsIncome, "field 'tvNavMyVisits'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.itemMedicalReportIncome, "field 'itemMedicalReportIncome' and method 'onViewClicked'");
    target.itemMedicalReportIncome = Utils.castView(view, R.id.itemMedicalReportIncome, "field 'itemMedicalReportIncome'", LinearLayout.class);
    itemMedicalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another uncast View, bound beside the medical report item.
    target.viewMedicalReportIncome = Utils.findRequiredView(source, R.id.viewMedicalReportIncome, "field 'viewMedicalReportIncome'");
    view = Utils.findRequiredView(source, R.id.itemManageAppointmentsIncome, "field 'itemManageAppointments' and method 'onViewClicked'");
    target.itemManageAppointments = Utils.castView(view, R.id.itemManageAppointmentsIncome, "field 'itemManageAppointments'", LinearLayout.class);
    itemManageAppointmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNavManageAppointments = Utils.findRequiredViewAsType(source, R.id.ivNavManageAppointmentsIncome, "field 'ivNavManageAppointments'", ImageView.class);
    target.tvNavManageAppointments = Utils.findRequiredViewAsType(source, R.id.tvNavManageAppointmentsIncome, "field 'tvNavManageAppointments'", CustomTextviewFonts.class);
    // This field comes from R.id.itemLogout, while the logout click listener below is attached to
    // R.id.itemLogoutIncome; the two are separate lookups.
    target.itemLogoutIncome = Utils.findRequiredViewAsType(source, R.id.itemLogout, "field 'itemLogoutIncome'", LinearLayout.class);
    target.ivNavLogout = Utils.findRequiredViewAsType(source, R.id.ivNavLogoutIncome, "field 'ivNavLogout'", ImageView.class);
    target.tvNavLogout = Utils.findRequiredViewAsType(source, R.id.tvNavLogoutIncome, "field 'tvNavLogout'", CustomTextviewFonts.class);
    // R.id.viewGroup was already bound by the parent constructor. Looking it up again assigns the
    // same view to the same inherited field.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    // Both rlCart and btnCart get listeners, so onViewClicked can be called with either id.
    view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
    rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtCount and txtNumberNotify are plain TextViews rather than CustomTextviewFonts, so the
    // layout may use either type.
    target.txtNumberNotify = Utils.findRequiredViewAsType(source, R.id.txtNumberNotify, "field 'txtNumberNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
    // The chat support and cart buttons are ImageViews, cast from the uncast view that keeps the
    // listener.
    target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
    btnChatSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCart, "field 'btnCart' and method 'onViewClicked'");
    target.btnCart = Utils.castView(view, R.id.btnCart, "field 'btnCart'", ImageView.class);
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWarningProfile = Utils.findRequiredViewAsType(source, R.id.imgWarningProfile, "field 'imgWarningProfile'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogoBusiness = Utils.findRequiredViewAsType(source, R.id.imgLogoBusiness, "field 'imgLogoBusiness'", ImageView.class);
    target.llLogoBusiness = Utils.findRequiredViewAsType(source, R.id.llLogoBusiness, "field 'llLogoBusiness'", LinearLayout.class);
    target.ivNavmarketplace = Utils.findRequiredViewAsType(source, R.id.ivNavmarketplace, "field 'ivNavmarketplace'", ImageView.class);
    target.tvNavmarketPlace = Utils.findRequiredViewAsType(source, R.id.tvNavmarketPlace, "field 'tvNavmarketPlace'", CustomTextviewFonts.class);
    target.txtNavNumberNotifyIncome = Utils.findRequiredViewAsType(source, R.id.txtNavNumberNotifyIncome, "field 'txtNavNumberNotifyIncome'", CustomTextviewFonts.class);
    // The id is R.id.itemmarketplacess and the field is itemmarketplace; the description names the
    // field.
    view = Utils.findRequiredView(source, R.id.itemmarketplacess, "field 'itemmarketplace' and method 'onViewClicked'");
    target.itemmarketplace = Utils.castView(view, R.id.itemmarketplacess, "field 'itemmarketplace'", LinearLayout.class);
    itemMarketplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: the view is required and gets a click listener, but is stored only in
    // itemMyVisitsIncomeView and not on the activity.
    view = Utils.findRequiredView(source, R.id.itemMyVisitsIncome, "method 'onViewClicked'");
    itemMyVisitsIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the binding above, this is listener-only. Its id is R.id.itemLogoutIncome, which
    // differs from the id of the itemLogoutIncome field.
    view = Utils.findRequiredView(source, R.id.itemLogoutIncome, "method 'onViewClicked'");
    itemLogoutIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field this binding set, detaches every listener it attached, and then delegates
   * to the parent. It must run at most once per binding.
   */
  @Override
  public void unbind() {
    IncomeHomeActivity target = this.target;
    // A second call finds target null and throws instead of dereferencing the null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so a call that is already under way has
    // marked the binding as released.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // itself outlives them.
    target.viewPagerMain = null;
    target.frameLayoutAppointment = null;
    target.frameLayoutMarket = null;
    target.imgHome = null;
    target.txtHome = null;
    target.btnHome = null;
    target.drawerLayout = null;
    target.btnAccount = null;
    target.swView = null;
    target.tvSwitch = null;
    target.overlayLayoutTab = null;
    target.imgMyVisit = null;
    target.imgNotifications = null;
    target.imgMore = null;
    target.txtNotifications = null;
    target.btnNotifications = null;
    target.imgAccount = null;
    target.txtAccount = null;
    target.txtmyvisit = null;
    target.txtMore = null;
    target.bnt_myvisit = null;
    target.itemHome = null;
    target.ivNavHome = null;
    target.tvNavHome = null;
    target.btnMore = null;
    target.itemNotifications = null;
    target.ivNavNotification = null;
    target.tvNavNotification = null;
    target.itemProfile = null;
    target.ivNavProfile = null;
    target.tvNavProfile = null;
    target.itemMyVisits = null;
    target.ivNavMyVisits = null;
    target.tvNavMyVisits = null;
    target.itemMedicalReportIncome = null;
    target.viewMedicalReportIncome = null;
    target.itemManageAppointments = null;
    target.ivNavManageAppointments = null;
    target.tvNavManageAppointments = null;
    target.itemLogoutIncome = null;
    target.ivNavLogout = null;
    target.tvNavLogout = null;
    target.viewGroup = null;
    target.txtCount = null;
    target.rlCart = null;
    target.txtNumberNotify = null;
    target.btnChatSupport = null;
    target.btnCart = null;
    target.imgWarningProfile = null;
    target.imgLogo = null;
    target.imgLogoBusiness = null;
    target.llLogoBusiness = null;
    target.ivNavmarketplace = null;
    target.tvNavmarketPlace = null;
    target.txtNavNumberNotifyIncome = null;
    target.itemmarketplace = null;

    // Removing each listener drops the activity reference captured by the anonymous class. The
    // saved view field is then nulled as well.
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnAccountView.setOnClickListener(null);
    btnAccountView = null;
    btnNotificationsView.setOnClickListener(null);
    btnNotificationsView = null;
    btnMyVisitView.setOnClickListener(null);
    btnMyVisitView = null;
    itemHomeView.setOnClickListener(null);
    itemHomeView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    itemNotificationsView.setOnClickListener(null);
    itemNotificationsView = null;
    itemProfileView.setOnClickListener(null);
    itemProfileView = null;
    itemMedicalReportView.setOnClickListener(null);
    itemMedicalReportView = null;
    itemManageAppointmentsView.setOnClickListener(null);
    itemManageAppointmentsView = null;
    rlCartView.setOnClickListener(null);
    rlCartView = null;
    btnChatSupportView.setOnClickListener(null);
    btnChatSupportView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    itemMarketplaceView.setOnClickListener(null);
    itemMarketplaceView = null;
    itemMyVisitsIncomeView.setOnClickListener(null);
    itemMyVisitsIncomeView = null;
    itemLogoutIncomeView.setOnClickListener(null);
    itemLogoutIncomeView = null;

    // Called last so that the parent clears tvActionBar and viewGroup and its own target. Because
    // viewGroup was nulled above already, it is simply nulled again.
    super.unbind();
  }
}

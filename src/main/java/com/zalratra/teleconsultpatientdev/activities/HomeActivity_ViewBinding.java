/*
 * Connects a HomeActivity to the views of its inflated layout and later disconnects it,
 * implementing ButterKnife's Unbinder. The constructor looks up every view by resource id under
 * the given root, casts it to the type the activity field expects and stores it in that field.
 * Seventeen of those views also get a debounced click listener that forwards to the activity's
 * single onViewClicked method. Each clickable view is also kept in a private field here, because
 * unbind first nulls the activity's fields and then needs its own references to remove the
 * listeners. The constructor must complete before unbind, and unbind may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private HomeActivity target;

    /**
     * Private copies of the seventeen clickable views, one per listener set in the constructor.
     * They duplicate the activity's fields so the listeners can still be removed after those
     * fields are cleared. Each is non-null after a completed constructor, and unbind dereferences
     * each one without a null check.
     */
    private View btnHomeView;
    private View btnNotificationsView;
    private View btnAccountView;
    private View btnMoreView;
    private View bntMyvisitView;
    private View itemHomeView;
    private View itemNotificationsView;
    private View itemProfileView;
    private View itemMyVisitsView;
    private View itemMedicalReportView;
    private View itemManageAppointmentsView;
    private View itemmarketplaceView;
    private View itemDeleteAccountView;
    private View itemLogoutView;
    private View rlCartView;
    private View btnChatSupportView;
    private View btnCartView;

    /**
     * Binds in a fixed order and stops at the first failure. A missing id makes the lookup throw,
     * and a view of another class makes the cast throw; both are IllegalStateExceptions whose
     * message quotes the description string. Fields assigned before the failing lookup stay set on
     * the activity, and because the constructor never returns there is no Unbinder to clear them.
     * The local variable view is reused for every clickable lookup, so the same object goes to the
     * cast, the private field and setOnClickListener.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and get no listener.
        target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPagerMain'", CustomViewPager.class);
        target.frameLayoutAppointment = Utils.findRequiredViewAsType(source, R.id.frame_layout_appointment, "field 'frameLayoutAppointment'", FrameLayout.class);
        target.frameLayoutMarket = Utils.findRequiredViewAsType(source, R.id.frame_layout_market, "field 'frameLayoutMarket'", FrameLayout.class);
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.txtHome = Utils.findRequiredViewAsType(source, R.id.txtHome, "field 'txtHome'", CustomTextviewFonts.class);
        // Clickable views take two steps instead. findRequiredView returns the raw View, with a
        // description naming both the field and the handler so a failure points at either one.
        // castView then narrows it to the field's type.
        view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onViewClicked'");
        target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
        // Kept here as a plain View so unbind can still reach it after the activity's btnHome
        // field has been nulled.
        btnHomeView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and sets it again with a post to the main thread. A second tap that arrives before that
        // post runs is dropped rather than delivered, whether it lands on this view or on any
        // other bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter captured by the anonymous class, not
                // the field. The listener therefore keeps the activity reachable for as long as it
                // stays attached. All seventeen listeners call this same method and pass the
                // tapped view, which is the only thing that tells them apart.
                target.onViewClicked(v);
            }
        });
        // Tab icons and labels are plain fields interleaved with their buttons. The order only
        // affects which missing id is reported first when the layout lacks several.
        target.imgNotifications = Utils.findRequiredViewAsType(source, R.id.imgNotifications, "field 'imgNotifications'", ImageView.class);
        target.imgMyVisit = Utils.findRequiredViewAsType(source, R.id.imgMyVisit, "field 'imgMyVisit'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.txtNotifications = Utils.findRequiredViewAsType(source, R.id.txtNotifications, "field 'txtNotifications'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btnNotifications, "field 'btnNotifications' and method 'onViewClicked'");
        target.btnNotifications = Utils.castView(view, R.id.btnNotifications, "field 'btnNotifications'", LinearLayout.class);
        btnNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgAccount = Utils.findRequiredViewAsType(source, R.id.imgAccount, "field 'imgAccount'", ImageView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", CustomTextviewFonts.class);
        target.txtmyvisit = Utils.findRequiredViewAsType(source, R.id.txtmyvisit, "field 'txtmyvisit'", CustomTextviewFonts.class);
        target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.btnAccount, "field 'btnAccount' and method 'onViewClicked'");
        target.btnAccount = Utils.castView(view, R.id.btnAccount, "field 'btnAccount'", LinearLayout.class);
        btnAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", LinearLayout.class);
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id, field and description all use bnt_myvisit, while the holder here is named
        // bntMyvisitView. Renaming one of these does not rename the others.
        view = Utils.findRequiredView(source, R.id.bnt_myvisit, "field 'bnt_myvisit' and method 'onViewClicked'");
        target.bnt_myvisit = Utils.castView(view, R.id.bnt_myvisit, "field 'bnt_myvisit'", LinearLayout.class);
        bntMyvisitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemHome, "field 'itemHome' and method 'onViewClicked'");
        target.itemHome = Utils.castView(view, R.id.itemHome, "field 'itemHome'", LinearLayout.class);
        itemHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each drawer item's icon and label are bound without listeners, so a tap on them reaches
        // the item's click handler only through the surrounding clickable container.
        target.ivNavHome = Utils.findRequiredViewAsType(source, R.id.ivNavHome, "field 'ivNavHome'", ImageView.class);
        target.tvNavHome = Utils.findRequiredViewAsType(source, R.id.tvNavHome, "field 'tvNavHome'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.itemNotifications, "field 'itemNotifications' and method 'onViewClicked'");
        // itemNotifications is cast to ConstraintLayout, unlike the LinearLayout used for most
        // drawer items, and itemProfile below is the same. If the root tag of either item changes
        // in the layout without a matching change to the activity field's type, this cast throws
        // during binding.
        target.itemNotifications = Utils.castView(view, R.id.itemNotifications, "field 'itemNotifications'", ConstraintLayout.class);
        itemNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNavNotification = Utils.findRequiredViewAsType(source, R.id.ivNavNotification, "field 'ivNavNotification'", ImageView.class);
        target.tvNavNotification = Utils.findRequiredViewAsType(source, R.id.tvNavNotification, "field 'tvNavNotification'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.itemProfile, "field 'itemProfile' and method 'onViewClicked'");
        target.itemProfile = Utils.castView(view, R.id.itemProfile, "field 'itemProfile'", ConstraintLayout.class);
        itemProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNavProfile = Utils.findRequiredViewAsType(source, R.id.ivNavProfile, "field 'ivNavProfile'", ImageView.class);
        target.tvNavProfile = Utils.findRequiredViewAsType(source, R.id.tvNavProfile, "field 'tvNavProfile'", CustomTextviewFonts.class);
        view = Utils.findRequiredView(source, R.id.itemMyVisits, "field 'itemMyVisits' and method 'onViewClicked'");
        target.itemMyVisits = Utils.castView(view, R.id.itemMyVisits, "field 'itemMyVisits'", LinearLayout.class);
        itemMyVisitsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNavMyVisits = Utils.findRequiredViewAsType(source, R.id.ivNavMyVisits, "field 'ivNavMyVisits'", ImageView.class);
        target.tvNavMyVisits = Utils.findRequiredViewAsType(source, R.id.tvNavMyVisits, "field 'tvNavMyVisits'", CustomTextviewFonts.class);
        // Bound with findRequiredView alone, so the field receives a plain View and no cast is
        // made. Any view class satisfies it as long as the id exists. The same untyped lookup is
        // used for deleteAccountUnderline, view_marketplace and vProfile.
        target.vw_medical_report = Utils.findRequiredView(source, R.id.vw_medical_report, "field 'vw_medical_report'");
        view = Utils.findRequiredView(source, R.id.itemMedicalReport, "field 'itemMedicalReport' and method 'onViewClicked'");
        target.itemMedicalReport = Utils.castView(view, R.id.itemMedicalReport, "field 'itemMedicalReport'", LinearLayout.class);
        itemMedicalReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemManageAppointments, "field 'itemManageAppointments' and method 'onViewClicked'");
        target.itemManageAppointments = Utils.castView(view, R.id.itemManageAppointments, "field 'itemManageAppointments'", LinearLayout.class);
        itemManageAppointmentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemmarketplace, "field 'itemmarketplace' and method 'onViewClicked'");
        target.itemmarketplace = Utils.castView(view, R.id.itemmarketplace, "field 'itemmarketplace'", LinearLayout.class);
        itemmarketplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNavManageAppointments = Utils.findRequiredViewAsType(source, R.id.ivNavManageAppointments, "field 'ivNavManageAppointments'", ImageView.class);
        target.tvNavManageAppointments = Utils.findRequiredViewAsType(source, R.id.tvNavManageAppointments, "field 'tvNavManageAppointments'", CustomTextviewFonts.class);
        target.ivNavmarketplace = Utils.findRequiredViewAsType(source, R.id.ivNavmarketplace, "field 'ivNavmarketplace'", ImageView.class);
        target.tvNavmarketPlace = Utils.findRequiredViewAsType(source, R.id.tvNavmarketPlace, "field 'tvNavmarketPlace'", CustomTextviewFonts.class);
        // The id is the all-lowercase itemdeleteaccount, while the description names the field
        // itemDeleteAccount. The description only feeds error messages, so the binding works
        // whatever it says.
        view = Utils.findRequiredView(source, R.id.itemdeleteaccount, "field 'itemDeleteAccount' and method 'onViewClicked'");
        target.itemDeleteAccount = Utils.castView(view, R.id.itemdeleteaccount, "field 'itemDeleteAccount'", LinearLayout.class);
        itemDeleteAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.deleteAccountUnderline = Utils.findRequiredView(source, R.id.deleteaccountunderline, "field 'deleteAccountUnderline'");
        view = Utils.findRequiredView(source, R.id.itemLogout, "field 'itemLogout' and method 'onViewClicked'");
        target.itemLogout = Utils.castView(view, R.id.itemLogout, "field 'itemLogout'", LinearLayout.class);
        itemLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivNavLogout = Utils.findRequiredViewAsType(source, R.id.ivNavLogout, "field 'ivNavLogout'", ImageView.class);
        target.tvNavLogout = Utils.findRequiredViewAsType(source, R.id.tvNavLogout, "field 'tvNavLogout'", CustomTextviewFonts.class);
        // Cast only to ViewGroup, so any layout container under this id is accepted.
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
        target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
        // The cart row is cast to RelativeLayout, and btnChatSupport and btnCart below are cast to
        // ImageView. The clickable views do not share one container type, and each activity
        // field's declared type decides its cast.
        view = Utils.findRequiredView(source, R.id.rlCart, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = Utils.castView(view, R.id.rlCart, "field 'rlCart'", RelativeLayout.class);
        rlCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtNumberNotify = Utils.findRequiredViewAsType(source, R.id.txtNumberNotify, "field 'txtNumberNotify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnChatSupport, "field 'btnChatSupport' and method 'onViewClicked'");
        target.btnChatSupport = Utils.castView(view, R.id.btnChatSupport, "field 'btnChatSupport'", ImageView.class);
        btnChatSupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCart, "field 'btnCart' and method 'onViewClicked'");
        target.btnCart = Utils.castView(view, R.id.btnCart, "field 'btnCart'", ImageView.class);
        btnCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are display-only: they get no listener, so unbind only nulls their
        // activity fields.
        target.imgWarningProfile = Utils.findRequiredViewAsType(source, R.id.imgWarningProfile, "field 'imgWarningProfile'", ImageView.class);
        target.imgNavWarningProfile = Utils.findRequiredViewAsType(source, R.id.imgNavWarningProfile, "field 'imgNavWarningProfile'", ImageView.class);
        target.imgLogoBusiness = Utils.findRequiredViewAsType(source, R.id.imgLogoBusiness, "field 'imgLogoBusiness'", ImageView.class);
        target.llLogoBusiness = Utils.findRequiredViewAsType(source, R.id.llLogoBusiness, "field 'llLogoBusiness'", LinearLayout.class);
        target.txtNavNumberNotify = Utils.findRequiredViewAsType(source, R.id.txtNavNumberNotify, "field 'txtNavNumberNotify'", CustomTextviewFonts.class);
        target.view_marketplace = Utils.findRequiredView(source, R.id.view_marketplace, "field 'view_marketplace'");
        target.vProfile = Utils.findRequiredView(source, R.id.v_profile, "field 'vProfile'");
    }

    /**
     * Clears in two passes. The first pass nulls every activity field, so the activity no longer
     * holds the views. The second pass removes each clickable view's listener and drops this
     * binding's reference to that view.
     */
    @Override
    public void unbind() {
        // Read into a local before this.target is nulled, so the clearing below still has the
        // activity to work on.
        HomeActivity homeActivity = this.target;
        if (homeActivity != null) {
            // Nulling the field first is what makes a later unbind call fail the null check above.
            this.target = null;
            homeActivity.viewPagerMain = null;
            homeActivity.frameLayoutAppointment = null;
            homeActivity.frameLayoutMarket = null;
            homeActivity.imgHome = null;
            homeActivity.drawerLayout = null;
            homeActivity.txtHome = null;
            homeActivity.btnHome = null;
            homeActivity.imgNotifications = null;
            homeActivity.imgMyVisit = null;
            homeActivity.imgMore = null;
            homeActivity.txtNotifications = null;
            homeActivity.btnNotifications = null;
            homeActivity.imgAccount = null;
            homeActivity.txtAccount = null;
            homeActivity.txtmyvisit = null;
            homeActivity.txtMore = null;
            homeActivity.btnAccount = null;
            homeActivity.btnMore = null;
            homeActivity.bnt_myvisit = null;
            homeActivity.itemHome = null;
            homeActivity.ivNavHome = null;
            homeActivity.tvNavHome = null;
            homeActivity.itemNotifications = null;
            homeActivity.ivNavNotification = null;
            homeActivity.tvNavNotification = null;
            homeActivity.itemProfile = null;
            homeActivity.ivNavProfile = null;
            homeActivity.tvNavProfile = null;
            homeActivity.itemMyVisits = null;
            homeActivity.ivNavMyVisits = null;
            homeActivity.tvNavMyVisits = null;
            homeActivity.vw_medical_report = null;
            homeActivity.itemMedicalReport = null;
            homeActivity.itemManageAppointments = null;
            homeActivity.itemmarketplace = null;
            homeActivity.ivNavManageAppointments = null;
            homeActivity.tvNavManageAppointments = null;
            homeActivity.ivNavmarketplace = null;
            homeActivity.tvNavmarketPlace = null;
            homeActivity.itemDeleteAccount = null;
            homeActivity.deleteAccountUnderline = null;
            homeActivity.itemLogout = null;
            homeActivity.ivNavLogout = null;
            homeActivity.tvNavLogout = null;
            homeActivity.viewGroup = null;
            homeActivity.txtCount = null;
            homeActivity.rlCart = null;
            homeActivity.txtNumberNotify = null;
            homeActivity.btnChatSupport = null;
            homeActivity.btnCart = null;
            homeActivity.imgWarningProfile = null;
            homeActivity.imgNavWarningProfile = null;
            homeActivity.imgLogoBusiness = null;
            homeActivity.llLogoBusiness = null;
            homeActivity.txtNavNumberNotify = null;
            homeActivity.view_marketplace = null;
            homeActivity.vProfile = null;
            // Removing the listener releases the anonymous DebouncingOnClickListener, which holds
            // the activity through its captured target. These views come from the private fields
            // because the activity's copies are already null at this point.
            this.btnHomeView.setOnClickListener(null);
            this.btnHomeView = null;
            this.btnNotificationsView.setOnClickListener(null);
            this.btnNotificationsView = null;
            this.btnAccountView.setOnClickListener(null);
            this.btnAccountView = null;
            this.btnMoreView.setOnClickListener(null);
            this.btnMoreView = null;
            this.bntMyvisitView.setOnClickListener(null);
            this.bntMyvisitView = null;
            this.itemHomeView.setOnClickListener(null);
            this.itemHomeView = null;
            this.itemNotificationsView.setOnClickListener(null);
            this.itemNotificationsView = null;
            this.itemProfileView.setOnClickListener(null);
            this.itemProfileView = null;
            this.itemMyVisitsView.setOnClickListener(null);
            this.itemMyVisitsView = null;
            this.itemMedicalReportView.setOnClickListener(null);
            this.itemMedicalReportView = null;
            this.itemManageAppointmentsView.setOnClickListener(null);
            this.itemManageAppointmentsView = null;
            this.itemmarketplaceView.setOnClickListener(null);
            this.itemmarketplaceView = null;
            this.itemDeleteAccountView.setOnClickListener(null);
            this.itemDeleteAccountView = null;
            this.itemLogoutView.setOnClickListener(null);
            this.itemLogoutView = null;
            this.rlCartView.setOnClickListener(null);
            this.rlCartView = null;
            this.btnChatSupportView.setOnClickListener(null);
            this.btnChatSupportView = null;
            this.btnCartView.setOnClickListener(null);
            this.btnCartView = null;
            return;
        }
        // Reached when target is already null, which means unbind has run before; a double unbind
        // is an error, not a no-op. A binding whose constructor threw never exists as an object,
        // so it can never reach this line.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

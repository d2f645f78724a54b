/*
 * Runs the main home screen for a signed-in patient: a swipeable pager of tabs, a bottom bar, and
 * a left drawer whose highlighting is kept in step with the pager. foundView reads launch extras,
 * wires the pager listener, and handles any notification type the activity was launched with. It
 * then calls refreshView, which re-registers the device, reloads dependents, and ends in
 * checkDeepLink, which always builds the pager adapter once, either at once or after a network
 * call. Whether the profile, marketplace, cart and medical report entries show depends on flags in
 * the cached Account. Shared state includes the static currentIndex, which lives across instances,
 * backStackIds for tab history, and optionMenuFrameStacks for the full-screen market frame.
 * Dialogs blur viewGroup with Blurry, and their buttons remove the blur.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.support.SupportActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.adapters.home.IncomeHomePagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.IncomeBaseActivity;
import com.zalratra.teleconsultpatientdev.customviews.SwitchAccountView;
import com.zalratra.teleconsultpatientdev.dialogs.CompleteMedicationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog;
import com.zalratra.teleconsultpatientdev.dialogs.LogoutDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoConnectInternetDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ProceedInfoDialog;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicineCartSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.NotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.ScheduleNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.SubmitPrescriptionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.WellcomeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.fragments.home.IncomeHomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.IncomeAllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.models.APIResultCallback;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;
import com.zalratra.teleconsultpatientdev.models.dependent.ProceedingInvitation;
import com.zalratra.teleconsultpatientdev.models.dependent.SwitchDependent;
import com.zalratra.teleconsultpatientdev.models.fcmtoken.FCMTokenRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;
import com.zalratra.teleconsultpatientdev.models.outapp.SaveVoipDeviceRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.SaveVoipDeviceResponse;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;
import com.zalratra.teleconsultpatientdev.models.removefcmtoken.RemoveFcmTokenRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.viewmodels.SwitchAccountViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Suppresses the lint warning about non-constant resource ids, which the switch on view.getId() in
 * onViewClicked uses as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class IncomeHomeActivity extends IncomeBaseActivity {

    private static final String TAG = IncomeHomeActivity.class.getSimpleName();

    /**
     * Selected pager page, static so it carries over to the next instance of this activity;
     * onDestroy and a successful logout reset it to 0, and setUpViewPager clamps it to the
     * adapter's page count.
     */
    private static int currentIndex = 0;

    @BindView(R.id.btnNotifications)
    LinearLayout btnNotifications;
    @BindView(R.id.btnAccount)
    LinearLayout btnAccount;
    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.btnMore)
    LinearLayout btnMore;
    @BindView(R.id.bnt_myvisit)
    LinearLayout bnt_myvisit;
    @BindView(R.id.btnCart)
    ImageView btnCart;
    @BindView(R.id.txtHome)
    CustomTextviewFonts txtHome;
    @BindView(R.id.txtNotifications)
    CustomTextviewFonts txtNotifications;
    @BindView(R.id.txtAccount)
    CustomTextviewFonts txtAccount;
    @BindView(R.id.txtMore)
    CustomTextviewFonts txtMore;
    @BindView(R.id.txtmyvisit)
    CustomTextviewFonts txtmyvisit;
    @BindView(R.id.txtNavNumberNotifyIncome)
    CustomTextviewFonts txtNavNumberNotifyIncome;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgLogoBusiness)
    ImageView imgLogoBusiness;
    @BindView(R.id.imgAccount)
    ImageView imgAccount;
    @BindView(R.id.imgNotifications)
    ImageView imgNotifications;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.imgMyVisit)
    ImageView imgMyVisit;
    @BindView(R.id.ivNavMyVisits)
    ImageView ivNavMyVisits;
    @BindView(R.id.txtNumberNotify)
    TextView txtNumberNotify;
    @BindView(R.id.tvNavMyVisitsIncome)
    CustomTextviewFonts tvNavMyVisits;
    @BindView(R.id.tvNavHomeIncome)
    CustomTextviewFonts tvNavHome;
    @BindView(R.id.tvNavProfileIncome)
    CustomTextviewFonts tvNavProfile;
    @BindView(R.id.tvNavNotificationIncome)
    CustomTextviewFonts tvNavNotification;
    @BindView(R.id.tvNavmarketPlace)
    CustomTextviewFonts tvNavmarketPlace;
    @BindView(R.id.tvNavLogoutIncome)
    CustomTextviewFonts tvNavLogout;
    @BindView(R.id.tvNavManageAppointmentsIncome)
    CustomTextviewFonts tvNavManageAppointments;
    @BindView(R.id.itemHomeIncome)
    LinearLayout itemHome;
    @BindView(R.id.llLogoBusiness)
    LinearLayout llLogoBusiness;
    @BindView(R.id.itemLogout)
    LinearLayout itemLogoutIncome;
    @BindView(R.id.itemManageAppointmentsIncome)
    LinearLayout itemManageAppointments;
    @BindView(R.id.itemmarketplacess)
    LinearLayout itemmarketplace;
    @BindView(R.id.itemMedicalReportIncome)
    LinearLayout itemMedicalReportIncome;
    @BindView(R.id.itemMyVisits)
    LinearLayout itemMyVisits;
    @BindView(R.id.itemProfileIncome)
    ConstraintLayout itemProfile;
    @BindView(R.id.itemNotificationsIncome)
    ConstraintLayout itemNotifications;
    @BindView(R.id.viewMedicalReportIncome)
    View viewMedicalReportIncome;
    @BindView(R.id.imgWarningProfile)
    ImageView imgWarningProfile;
    /**
     * History of visited pager positions, seeded with 0 in foundView; onPageSelected cuts it back
     * to an earlier occurrence or appends, and onBackPressed walks it. Example: visiting pages 0,
     * 1, 3 gives [0, 1, 3].
     */
    ArrayList<Integer> backStackIds = new ArrayList<>();
    /**
     * Names of full-screen frames shown over the pager; only showMarketPlaceScreen adds to it
     * ("Market"), and onBackPressed removes entries or clears it.
     */
    ArrayList<String> optionMenuFrameStacks = new ArrayList<>();
    @BindView(R.id.viewGroup)
    public ViewGroup viewGroup;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.frame_layout_appointment)
    FrameLayout frameLayoutAppointment;
    @BindView(R.id.frame_layout_market)
    FrameLayout frameLayoutMarket;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.tvSwitch)
    public TextView tvSwitch;
    @BindView(R.id.overlayLayoutTab)
    View overlayLayoutTab;
    @BindView(R.id.view_pager_main)
    CustomViewPager viewPagerMain;
    private IncomeHomePagerAdapter homePagerAdapter;
    /**
     * Taken from the "is_market_place" extra in foundView; when true and no group-care deep link
     * applies, setUpViewPager opens page 1.
     */
    private boolean isMarketPlace = false;
    /**
     * Read from the "active" extra in setListener; value 1 lets selectHomeChanges show the deep
     * link message once, after which it is set back to 0.
     */
    private int activeMemberShipCode = 0;
    /**
     * Bottom-bar button currently highlighted; changeItem sets it together with selectedText and
     * previousImageView, and resetPrevious and updateSelected use all three.
     */
    LinearLayout selected_buton;
    @BindView(R.id.swView)
    SwitchAccountView swView;
    /**
     * Intro data kept from a generateDeeplink response until an IncomeHomeFragment attaches;
     * onAttachFragment hands it over once and then clears it.
     */
    private DeepLinkIntro deepLinkIntro;
    /**
     * Camera at index 0 and microphone at index 1; onActivityResult checks both after the app
     * settings screen returns.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches medical history on a background thread; the callback stores the result in
        // isCheckMedicalHistory, which checkWarningProfile reads, and then shows or hides the
        // profile warning badge.
        new Thread(() -> callApiGetMedicalHistory(isCheckMedicalHistory -> {
            this.isCheckMedicalHistory = isCheckMedicalHistory;
            if (checkWarningProfile()) {
                imgWarningProfile.setVisibility(View.VISIBLE);
            } else {
                imgWarningProfile.setVisibility(View.GONE);
            }
        })).start();

        // Re-applied on every resume so that Account flag changes made while another screen was in
        // front are reflected in the drawer, bottom bar and cart badge.
        manageProfileIcon();
        manageMarketPlaceIcon();
        updateCountCart();
        manageMedicalReportBtn();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests account details with a null callback whenever the activity leaves the
        // foreground.
        callGetAccountDetail(null);
    }

    /**
     * Shows or hides the drawer profile item and the bottom account button together from
     * isShowProfile, so the two entry points agree.
     */
    private void manageProfileIcon() {
        if (Account.getCache().isShowProfile()) {
            itemProfile.setVisibility(View.VISIBLE);
            btnAccount.setVisibility(View.VISIBLE);
        } else {
            itemProfile.setVisibility(View.GONE);
            btnAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Only the drawer marketplace item follows isShowMarketplace here; the cart row is handled in
     * setListener.
     */
    private void manageMarketPlaceIcon() {
        if (Account.getCache().isShowMarketplace()) {
            itemmarketplace.setVisibility(View.VISIBLE);
        } else {
            itemmarketplace.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the existing task and starts this activity as its new root, so pressing back from
     * home leaves the app instead of returning to the screen that launched it.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, IncomeHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Same flags as the one-argument variant, plus the "is_market_place" extra, which foundView
     * reads into isMarketPlace to open page 1.
     */
    public static Intent getStartIntent(Context context, boolean isMarketPlace) {
        Intent intent = new Intent(context, IncomeHomeActivity.class);
        intent.putExtra("is_market_place", isMarketPlace);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Used to set adjust nothing for activity by current window
     */
    public void setAdjustNothing() {
        // With SOFT_INPUT_ADJUST_NOTHING the window is neither resized nor panned when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Used to setup header for current activity
     */
    @Override
    public void setHeader() {
        super.setHeader();
    }

    /**
     * Used to setup views for current activity by found view by id
     *
     * @param view is view layout of current activity
     */
    @Override
    public void foundView(final View view) {
        setStatusBarGradiant(this);
        // Clears the "pending_active" preference each time the home screen is built.
        Utils.shared().removeKey("pending_active");

        // The "CURRENT_PAGE" extra picks the start page; the default of -1 keeps the static
        // currentIndex from an earlier instance. For example, an extra of 3 sets currentIndex to
        // 3, and setUpViewPager later resets it to 0 if the adapter has fewer than four pages.
        int page = getIntent().getIntExtra("CURRENT_PAGE", -1);

        if (page >= 0) {
            IncomeHomeActivity.currentIndex = page;
        }

        // Page 0 is the base of the back history, so repeated back presses from any tab lead to
        // Home.
        backStackIds.add(0);
        // Both overlay frames start hidden so that only the pager is visible.
        frameLayoutAppointment.setVisibility(View.GONE);
        frameLayoutMarket.setVisibility(View.GONE);

        // The switch-account view reports its loading state to this activity's spinner, and
        // switching to a dependent reruns refreshView so registrations and the pager are rebuilt
        // for that account.
        swView.setViewModel(SwitchAccountViewModel.injected());
        swView.callback = new SwitchAccountView.Callback() {
            @Override
            public void onShowLoading() {
                showLoading();
            }

            @Override
            public void onHideLoading() {
                hideLoading();
            }

            @Override
            public void switchedToDependent(SwitchDependent switchDependent) {
                refreshView();
            }

            @Override
            public void onDismiss() {
            }
        };

        viewPagerMain.setSwipeable(true);

        isMarketPlace = getIntent().getBooleanExtra("is_market_place", false);

        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                // A position already in the history cuts the list back to its first occurrence,
                // dropping later entries; a new position is appended. Example: [0, 2, 3] then
                // selecting 2 gives [0, 2].
                if (backStackIds.contains(position)) {
                    ArrayList<Integer> tempList = new ArrayList<>();
                    for (int i = 0; i < backStackIds.size(); i++) {
                        tempList.add(backStackIds.get(i));
                        if (backStackIds.get(i) == position) {
                            break;
                        }
                    }

                    backStackIds = tempList;
                } else {
                    backStackIds.add(position);
                }

                currentIndex = position;

                // Pager positions shift with isShowProfile: with a profile, 2 is Account and 3 is
                // My Visits; without one, 2 is My Visits and 3 is the More tab. Position 4
                // highlights More.
                switch (position) {
                    case 0:
                        selectHomeChanges();
                        break;
                    case 1:
                        selectNotificationsNew();
                        break;
                    case 2:
                        if (Account.getCache().isShowProfile()) {
                            selectNewAccount();
                        } else {
                            selectMyVisit();
                        }
                        break;
                    case 3:
                        if (Account.getCache().isShowProfile()) {
                            selectMyVisit();
                        } else {
                            selectMoreTab();
                        }
                        break;
                    case 4:
                        selectMoreTab();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The launch notification is handled before refreshView. refreshView builds the pager
        // through checkDeepLink, either directly or after a network reply, and setUpViewPager then
        // selects currentIndex after Home has been highlighted here.
        checkIntentFromNotify();
        refreshView();
        selectHomeChanges();

        proceedingInvitation();

        showSwitchDependentTutorialIfNeed();

        checkHomePermission();

        // Logs a Firebase screen-view event for the home screen each time the view is built.
        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.HOME_1));
    }

    public void showSwitchAccountList() {
        // Opening the list is left to swView, which shows it only if needed.
        swView.showIfNeeded();
    }

    /**
     * The tutorial overlay shows only when the "show_income_tut_sw_dep" preference is true and
     * Account.isShowIncomeTutorial holds. The status bar then gets a half-transparent black tint
     * to match the overlay; otherwise it is set fully transparent.
     */
    private void showSwitchDependentTutorialIfNeed() {
        if ((boolean) Utils.shared().getSharedPreference("show_income_tut_sw_dep", false) && Account.isShowIncomeTutorial()) {
            overlayLayoutTab.setVisibility(View.VISIBLE);
            Utils.shared().setStatusBarColor(this, Color.parseColor("#80000000"));
        } else {
            overlayLayoutTab.setVisibility(View.GONE);
            Utils.shared().setStatusBarColor(this, Color.parseColor("#00ffffff"));
        }
    }

    private void proceedingInvitation() {
        ProceedingInvitation proceedingInvitation = MainApplication.proceedingInvitation;
        String closeActionUrl = (String) Utils.shared().getSharedPreference("invitation", "");
    }

    /**
     * Called from foundView and after switching to a dependent. It registers the device for calls
     * and push, reloads the dependent list, and rebuilds the pager through checkDeepLink.
     */
    public void refreshView() {
        callApiSaveVoipDevice();
        getSwitchDependent();
        listenFirebaseTopic();
        checkDeepLink();
        MainApplication.getInstance().requestRecordData();
    }

    /**
     * Branches on the "type" extra set when the activity is opened from a notification; an empty
     * or unlisted type does nothing.
     */
    private void checkIntentFromNotify() {
        Intent notifyIntent = getIntent();
        String action = notifyIntent.getStringExtra("type");

        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "incoming_callback":
                    // The static flag is set before the doctor lookup starts, so a second launch
                    // while the first is still loading cannot open a second incoming-call screen.
                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;
                        getDoctorDetailAndShowIncomingCallback(null, notifyIntent.getExtras(), "general_practitioner");
                    }
                    break;
                case "patient_virtual_queue":
                case "drop_call_virtual_queue":
                    startActivity(WaitingRoomActivity.getStartIntent(this));
                    break;
                case "incoming_appointment":
                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;
                        getDoctorDetailAndShowIncomingAppointment(null, notifyIntent.getExtras());
                    }
                    break;
                case "auto_completed":
                    // Needs a "room_id" extra; passing true to getRecordsList gives the completion
                    // dialog the consultation-complete title.
                    if (notifyIntent.getExtras() != null && notifyIntent.getExtras().containsKey("room_id")) {
                        String roomId = notifyIntent.getStringExtra("room_id");
                        getRecordsList(roomId, true);
                    }
                    break;
                case "submit_prescription":
                    showDialogNewMedication(notifyIntent.getExtras());
                    break;
                case "schedule_notify_teleconsult":
                    // Runs the profile checks before showing the schedule dialog, which reads its
                    // title and body from this same intent.
                    getMedicalHistory();
                    checkAddress();
                    checkEmergency();
                    showDialogScheduleNotify();
                    break;
                case "delivery_completed":
                    startActivity(ConsultationRecordsActivity.getStartIntent(this, "teleconsult"));
                    break;
                case "send_edm_notification":
                    NotifyDetailDialog mDialog = new NotifyDetailDialog(this, notifyIntent.getExtras());
                    mDialog.show();
                    break;
                case "verify_dependent":
                    // The dependent id is wrapped in a JSON object with a single "dependent_id"
                    // key for showTermsAndCondition; a JSONException from put is only logged.
                    if (notifyIntent.getExtras() != null && notifyIntent.getExtras().containsKey("dependent_id")) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put("dependent_id", notifyIntent.getStringExtra("dependent_id"));
                            showTermsAndCondition(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "incoming_callback_counselor":
                    // Same flow as "incoming_callback", but looks up the doctor with the
                    // "mental_health" type instead of "general_practitioner".
                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;
                        getDoctorDetailAndShowIncomingCallback(null, notifyIntent.getExtras(), "mental_health");
                    }
                    break;
                case "cancel_virtual_queue":
                    startActivity(WaitingRoomActivity.getStartIntent(this, "CANCELLED"));
                    break;
            }
        }
    }

    /**
     * Title and body come from the launch intent's "title" and "body" extras, so the text depends
     * on how the activity was started; the action button dismisses the dialog before starting
     * goTeleConsult.
     */
    public void showDialogScheduleNotify() {
        ScheduleNotifyDialog mDialog = new ScheduleNotifyDialog(this);
        mDialog.setTxtTitle(getIntent().getStringExtra("title"));
        mDialog.setTxtContent(getIntent().getStringExtra("body"));
        mDialog.setOnActionListener(() -> {
            mDialog.dismiss();
            goTeleConsult();
        });
        mDialog.show();

    }

    public void getRecordsList(String roomId, boolean auto_complete) {
        // Asks for all completed records (ListRecordRequest(true)) and not for a single room; the
        // matching room is found on the client in retreivePatientRecord.
        String query = "query getRecordPatient($complete:Int) {\n" +
                "  getRecordPatient(complete: $complete) {\n" +
                "    records {\n" +
                "      roomId\n" +
                "       doctor_name\n" +
                "       doctor_email\n" +
                "       doctor_img\n" +
                "       doctor_mobile\n" +
                "       doctor_country\n" +
                "       doctor_medical_cert\n" +
                "      start\n" +
                "      duration\n" +
                "      status\n" +
                "      submit\n" +
                "   consultation_cost\n" +
                "   total_cost\n" +
                "   delivery_type\n" +
                "   clinic_name\n" +
                "   campaign_id\n" +
                "   is_hide_price\n" +
                "    }\n" +
                "    error {\n" +
                "      msg\n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}";
        BaseRequest<ListRecordRequest> request = new BaseRequest<>("getRecordPatient", new ListRecordRequest(true), query);

        // Results are handled in three ways: a records list is searched; a GraphQL error object
        // shows its own message; anything else, including a transport failure, shows the generic
        // retry message.
        APIController.builderV1().getRecordsList(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<ListRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordResponse>> call, Response<BaseResponse<ListRecordResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null && response.body().getData().getGetRecordPatient().getRecords() != null) {
                    retreivePatientRecord(roomId, response.body().getData().getGetRecordPatient().getRecords(), auto_complete);
                } else if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null && response.body().getData().getGetRecordPatient().getError() != null) {
                    showDialogNotification(response.body().getData().getGetRecordPatient().getError().getMsg());
                } else {
                    showDialogNotification("Can’t process your request now. Please try again!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordResponse>> call, Throwable t) {
                showDialogNotification("Can’t process your request now. Please try again!");
            }
        });
    }

    private void retreivePatientRecord(String roomId, List<ListRecordResponse.ItemInListRecordResponse> records, boolean auto_complete) {
        // Linear scan that stops at the first record whose roomId equals the one from the
        // notification; if none match, no dialog is shown.
        for (ListRecordResponse.ItemInListRecordResponse item : records) {
            if (item.getRoomId().equals(roomId)) {
                showDialogComplete(roomId, item, auto_complete);
                break;
            }
        }
    }

    /**
     * Non-null only while the completion dialog exists; showDialogComplete returns early while it
     * is set, and the dialog's dismiss listener sets it back to null.
     */
    MedicineCartSuccessDialog medicineSuccessDialog = null;

    /**
     * Repeated notifications for a completed consultation open at most one dialog at a time
     * because of the guard check below.
     */
    private void showDialogComplete(String roomId, ListRecordResponse.ItemInListRecordResponse item, boolean auto_complete) {
        if (medicineSuccessDialog != null) {
            return;
        }

        medicineSuccessDialog = new MedicineCartSuccessDialog(this, roomId, item);
        if (auto_complete) {
            medicineSuccessDialog.txtTitle.setText(getString(R.string.consultation_complete));
        }
        medicineSuccessDialog.setOnDismissListener(dialogInterface -> medicineSuccessDialog = null);
        medicineSuccessDialog.show();
    }

    /**
     * Guard for the prescription dialog, used the same way as medicineSuccessDialog: set when
     * shown, cleared on dismiss or "do it later".
     */
    SubmitPrescriptionDialog submitPrescriptionDialog = null;

    private void showDialogNewMedication(Bundle data) {
        if (submitPrescriptionDialog != null) {
            return;
        }
        submitPrescriptionDialog = new SubmitPrescriptionDialog(this);
        // The ids arrive as strings in the bundle and are parsed to int. Objects.requireNonNull
        // throws if a key exists with a null value, and Integer.parseInt throws
        // NumberFormatException on non-numeric text.
        if (data != null) {
            if (data.containsKey("specialty_id")) {
                submitPrescriptionDialog.setSpecialtyID(Integer.parseInt(Objects.requireNonNull(data.getString("specialty_id"))));
            }
            if (data.containsKey("profession_id")) {
                submitPrescriptionDialog.setProfession_id(Integer.parseInt(Objects.requireNonNull(data.getString("profession_id"))));
            }
        }

        // "Do it later" dismisses the dialog and clears the guard; the dismiss listener below also
        // clears it on any other dismissal.
        submitPrescriptionDialog.btnDoItLater.setOnClickListener(view -> {
            submitPrescriptionDialog.dismiss();
            submitPrescriptionDialog = null;
        });

        submitPrescriptionDialog.setOnDismissListener(dialogInterface -> submitPrescriptionDialog = null);

        submitPrescriptionDialog.show();

    }

    private void listenFirebaseTopic() {
        // Gets the current FCM token and sends it to the backend through sendFCMToken, then
        // subscribes to the "all_client" topic without checking the result.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            sendFCMToken(token);
        });
        FirebaseMessaging.getInstance().subscribeToTopic("all_client").addOnCompleteListener(task -> {
        });
    }

    private void showLogoBusiness() {
        // A non-empty dashboard logo is loaded with Glide after Utils.getExactUrl resolves it;
        // otherwise the business logo row is hidden and the bundled logo is shown instead.
        if (Account.getCache().getLogo_dashboard() != null && !Account.getCache().getLogo_dashboard().isEmpty()) {
            llLogoBusiness.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(Utils.getExactUrl(Account.getCache().getLogo_dashboard()))
                    .into(imgLogoBusiness);
        } else {
            llLogoBusiness.setVisibility(View.GONE);
            imgLogo.setImageResource(R.drawable.logo_bh);
        }
    }

    private void checkDeepLink() {
        // The "campaignID" preference holds the pending landing value. Each branch below calls
        // setUpViewPager exactly once, and the group-care flag is true only for values starting
        // with "groupcare" or "mplify".
        String landingUrl = (String) Utils.shared().getSharedPreference("campaignID", "");
        if (TextUtils.isEmpty(landingUrl)) {
            setUpViewPager(false);
        } else {
            // Business accounts cannot use the deep link: it is cleared, an error is shown, and
            // the plain pager is built.
            if (Account.getCache().isBusiness()) {
                Utils.clearDeepLink();
                showDialogNotification(getString(R.string.error_deeplink_business));
                setUpViewPager(false);
            } else {
                // When "wc_deeplink" is false, no request is made and the group-care flag comes
                // from the prefix alone.
                if (!(boolean) Utils.shared().getSharedPreference("wc_deeplink", false)) {
                    setUpViewPager(landingUrl.startsWith("groupcare") || landingUrl.startsWith("mplify"));
                } else {
                    String graphQuery = "query generateDeeplink($campaign: String!) { generateDeeplink(campaign: $campaign) { code  cost  error { code msg } dataIntro { logo title message }}}";
                    BaseRequest request = new BaseRequest<>("generateDeeplink", new GenerateDeepLinkRequest(landingUrl), graphQuery);

                    APIController.builderV1().generateDeeplink(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<GenerateDeepLinkResponse>>() {
                        @Override
                        public void onResponse(@NonNull Call<BaseResponse<GenerateDeepLinkResponse>> call, @NonNull Response<BaseResponse<GenerateDeepLinkResponse>> response) {
                            if (response.body() != null && response.body().getData() != null && response.body().getData().getGenerateDeepLinkResponseData() != null) {
                                GenerateDeepLinkResponse.GenerateDeepLinkResponseData data = response.body().getData().getGenerateDeepLinkResponseData();
                                // A server-reported error shows its message, clears the deep link,
                                // and falls back to the plain pager.
                                if (data.getErrorResponse() != null) {
                                    showDialogNotification(response.body().getData().getGenerateDeepLinkResponseData().getErrorResponse().getMsg());

                                    Utils.clearDeepLink();
                                    setUpViewPager(false);
                                } else {
                                    if (data.getDataIntro() == null) {
                                        showDialogNotification(getString(R.string.error_common));
                                        Utils.clearDeepLink();
                                        setUpViewPager(false);
                                    } else {
                                        // The intro is kept for onAttachFragment only while the
                                        // welcome flag is still set in preferences.
                                        if ((boolean) Utils.shared().getSharedPreference("wc_deeplink", false)) {
                                            deepLinkIntro = data.getDataIntro();
                                        }
                                        // Title, code and cost from the response are saved in
                                        // shared preferences.
                                        Utils.shared().setSharedPreference("deeplink_title", data.getDataIntro().getTitle());
                                        Utils.shared().setSharedPreference("corporateCode", data.getCode());
                                        Utils.shared().setSharedPreference("deeplink_price", data.getCost());

                                        // Re-reads the campaign value inside the callback; this
                                        // local variable shadows the outer landingUrl.
                                        String landingUrl = (String) Utils.shared().getSharedPreference("campaignID", "");
                                        // Expiry is 0 for other campaigns. For group-care prefixes
                                        // it is now plus 3*24*60*60*1000 = 259,200,000 ms, which
                                        // is three days.
                                        long expired = 0;
                                        if (landingUrl.startsWith("groupcare") || landingUrl.startsWith("mplify")) {
                                            expired = new Date().getTime() + 3 * 24 * 60 * 60 * 1000L;//3 ngay
                                        }
                                        Utils.shared().setSharedPreference("deeplink_expired", expired);

                                        setUpViewPager(landingUrl.startsWith("groupcare") || landingUrl.startsWith("mplify"));
                                    }
                                }
                            } else {
                                Utils.clearDeepLink();
                                setUpViewPager(false);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BaseResponse<GenerateDeepLinkResponse>> call, @NonNull Throwable t) {
                            // A transport failure is handled like an empty response: the deep link
                            // is cleared and the plain pager is built.
                            Utils.clearDeepLink();
                            setUpViewPager(false);
                        }
                    });
                }
            }
        }
    }

    private void setUpViewPager(boolean isGroupCare) {

        // The adapter gets the marketplace and profile flags in its constructor, and the setters
        // below set the same values again; the group-care flag is the inverse of
        // isShowMarketplace, not the isGroupCare parameter.
        homePagerAdapter = new IncomeHomePagerAdapter(getSupportFragmentManager(), !Account.getCache().isShowMarketplace(), Account.getCache().isShowMarketplace());
        btnAccount.setVisibility(Account.getCache().isShowProfile() ? View.VISIBLE : View.GONE);

        homePagerAdapter.setGroupCare(!Account.getCache().isShowMarketplace());
        homePagerAdapter.setShowProfile(Account.getCache().isShowProfile());
        homePagerAdapter.setShowMarketplace(Account.getCache().isShowMarketplace());
        homePagerAdapter.notifyDataSetChanged();

        // when opened with the marketplace flag
        if (isMarketPlace && !isGroupCare) {
            currentIndex = 1;
        }
        // The adapter must be set before setCurrentItem, and currentIndex is clamped against its
        // count. Example: currentIndex 4 with 4 pages becomes 0.
        viewPagerMain.setAdapter(homePagerAdapter);

        if (currentIndex >= homePagerAdapter.getCount()) {
            currentIndex = 0;
        }

        viewPagerMain.setCurrentItem(currentIndex);

        // selectItem uses its own index numbering to pick the highlight, not the adapter's page
        // order.
        selectItem(currentIndex);

    }

    /**
     * Updates the flags on the existing adapter without creating a new one or changing the page;
     * it needs setUpViewPager to have run first, because homePagerAdapter is null until then.
     */
    public void resetViewPager(boolean isGroupCare) {
        homePagerAdapter.setGroupCare(!Account.getCache().isShowMarketplace());
        homePagerAdapter.setShowProfile(Account.getCache().isShowProfile());
        homePagerAdapter.setShowMarketplace(Account.getCache().isShowMarketplace());
        homePagerAdapter.notifyDataSetChanged();

        btnAccount.setVisibility(Account.getCache().isShowProfile() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Starts SocketService on reconnect only if it is not already running. The start runs on
        // the UI thread, and an IllegalStateException from startService, which Android throws when
        // the app may not start a service, is ignored.
        if (isConnected && !SocketService.isRunning) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        startService(SocketService.getStartIntent(IncomeHomeActivity.this));
                    } catch (IllegalStateException e) {
                    }
                }
            });

        } else if (!isConnected) {
            // On disconnect the socket service is stopped if running, and a no-connection dialog
            // is shown unless the activity is finishing.
            if (SocketService.isRunning) {
                stopService(SocketService.getStartIntent(IncomeHomeActivity.this));
            }
            if (!isFinishing()) {
                NoConnectInternetDialog dialog = new NoConnectInternetDialog(this);
                dialog.show();
            }
        }
    }

    /**
     * Used to setup listener for view of current activity
     */
    @Override
    public void setListener() {
        // checkPaymentExist sets the cart badge before the listeners are wired.
        checkPaymentExist();

        activeMemberShipCode = getIntent().getIntExtra("active", 0);
        // The chat button shows only for business accounts that also have chat enabled.
        if (Account.getCache().isBusiness() && Account.getCache().isShow_chat()) {
            btnChatSupport.setVisibility(View.VISIBLE);
        } else {
            btnChatSupport.setVisibility(View.GONE);
        }

        // Net effect: btnCart stays visible, while rlCart finally follows isShowMarketplace.
        btnCart.setVisibility(View.VISIBLE);
        rlCart.setVisibility(View.VISIBLE);
        if (Account.getCache().isShowMarketplace()) {
            rlCart.setVisibility(View.VISIBLE);
        } else {
            rlCart.setVisibility(View.GONE);
        }
        btnChatSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an analytics event before opening the support screen with argument 0.
                AnalyticsEngine.getInstance().log(IncomeHomeActivity.this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.HOME_1, ""));
                startActivity(SupportActivity.getStartIntent(IncomeHomeActivity.this, 0));
            }
        });

        showLogoBusiness();
    }

    /**
     * Used to get view layout resource for activity
     *
     * @return layout resource for current activity
     */
    @Override
    public int getViewResource() {
        return R.layout.activity_income_home;
    }

    @Override
    public void notFoundView() {
    }

    /**
     * Highlights a bar item and hides the overlay frames, but does not move the pager; callers
     * call setCurrentItem themselves. Its indices are 0 Home, 1 Notifications, 2 Account, 3 My
     * Visits, 4 Manage Appointments and 5 Marketplace, which can differ from pager positions.
     */
    public void selectItem(int index) {
        currentIndex = index;
        viewPagerMain.setVisibility(View.VISIBLE);
        frameLayoutAppointment.setVisibility(View.GONE);
        frameLayoutMarket.setVisibility(View.GONE);
        switch (index) {
            case 0:
                selectHomeChanges();
                break;
            case 1:
                selectNotificationsNew();
                break;
            case 2:
                selectNewAccount();
                break;
            case 3:
                selectMyVisit();
                break;
            case 4:
                selectMyManageAppointment();
                break;
            case 5:
                selectMarketPlace();
                break;
        }
    }

    public void setNumberNotify() {
        // Zero or less hides both badges; 1 to 99 shows the number; 100 or more shows "99+".
        // Example: 150 unread displays "99+".
        if (Account.getCache().getUnreadNofity() > 0) {
            txtNumberNotify.setVisibility(View.VISIBLE);
            txtNavNumberNotifyIncome.setVisibility(View.VISIBLE);
            if (Account.getCache().getUnreadNofity() >= 100) {
                txtNumberNotify.setText("99+");
                txtNavNumberNotifyIncome.setText("99+");
            } else {
                txtNumberNotify.setText(String.valueOf(Account.getCache().getUnreadNofity()));
                txtNavNumberNotifyIncome.setText(String.valueOf(Account.getCache().getUnreadNofity()));
            }

        } else {
            txtNumberNotify.setVisibility(View.GONE);
            txtNavNumberNotifyIncome.setVisibility(View.GONE);
        }
    }

    public void selectHomeChanges() {
        String landingUrl = (String) Utils.shared().getSharedPreference("campaignID", "");
        // Shows the deep link message once, only for a business account opened with active=1 while
        // a group-care campaign value is stored.
        if (Account.getCache().isBusiness() && activeMemberShipCode == 1 && (landingUrl.startsWith("groupcare") || landingUrl.startsWith("mplify"))) {
            showDialogNotification(getResources().getString(R.string.deeplink));
            activeMemberShipCode = 0;
        }
        setNumberNotify();

        changeItem(imgHome, txtHome, btnHome);
        changeNavItem(ivNavHome, tvNavHome, itemHome);
    }

    public void selectNotificationsNew() {
        // Opening notifications hides the unread badges and posts a Reload event so EventBus
        // subscribers refresh.
        txtNumberNotify.setVisibility(View.GONE);
        txtNavNumberNotifyIncome.setVisibility(View.GONE);
        changeItem(imgNotifications, txtNotifications, btnNotifications);
        changeNavItem(ivNavNotification, tvNavNotification, itemNotifications);
        EventBus.getDefault().post(new Reload());
    }

    /**
     * Manage Appointments has no bottom-bar button of its own, so the More tab is highlighted
     * instead.
     */
    private void selectMyManageAppointment() {
        selectMoreTab();
        changeNavItem(ivNavManageAppointments, tvNavManageAppointments, itemManageAppointments);
        closeDrawer();
    }

    private void changeItem(ImageView imageView, CustomTextviewFonts textview, LinearLayout button) {
        // previousImageView is null before the first selection, so nothing is reset then; after
        // that, the old item's colours are restored before the new trio is recorded and
        // highlighted.
        if (previousImageView != null) {
            resetPrevious();
        }
        selectedText = textview;
        previousImageView = imageView;
        selected_buton = button;
        updateSelected();
    }

    private void changeNavItem(ImageView imageView, CustomTextviewFonts textview, ViewGroup itemLayout) {
        closeDrawer();
    }

    private void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Needs selectedText, previousImageView and selected_buton to be set, which happens after the
     * first changeItem; it restores the normal icon colour and re-enables the button.
     */
    private void resetPrevious() {
        selectedText.setTextColor(getResources().getColor(R.color.bottom_icon));
        previousImageView.setColorFilter(ContextCompat.getColor(this, R.color.bottom_icon));
        selected_buton.setEnabled(true);
    }

    private void updateSelected() {
        selectedText.setTextColor(getResources().getColor(R.color.selected_color));
        previousImageView.setColorFilter(ContextCompat.getColor(this, R.color.selected_color));
        // The selected button is disabled so tapping the current tab does nothing, except More,
        // which stays enabled so it can reopen the drawer.
        selected_buton.setEnabled(selected_buton == btnMore);
    }

    private void updateProfileAvatar() {
        swView.currentDependent();
    }

    /**
     * When profiles are hidden, the account icon becomes the exit icon; marketplace is then
     * highlighted under the More tab.
     */
    public void selectMarketPlace() {
        setNumberNotify();
        if (!Account.getCache().isShowProfile()) {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_exit_white));
        } else {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_user_white));
        }
        selectMoreTab();
        changeNavItem(ivNavmarketplace, tvNavmarketPlace, itemmarketplace);
        closeDrawer();
    }

    public void getSwitchDependent() {
        // Reloads the linked accounts and refreshes the avatar through swView.currentDependent
        // once loading finishes; start and error are not handled.
        swView.fetchAccounts(new com.zalratra.teleconsultpatientdev.utils.listener.OnActionListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                updateProfileAvatar();
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void switchToLoggedInAccount() {
        swView.switchToLoggedInAccount();
    }

    private void selectMyVisit() {
        // Highlights My Visits in the bar and posts a Reload event so subscribers refresh their
        // data.
        changeItem(imgMyVisit, txtmyvisit, bnt_myvisit);
        changeNavItem(ivNavMyVisits, tvNavMyVisits, itemMyVisits);
        EventBus.getDefault().post(new Reload());


    }

    @BindView(R.id.ivNavHomeIncome)
    ImageView ivNavHome;
    @BindView(R.id.ivNavLogoutIncome)
    ImageView ivNavLogout;
    @BindView(R.id.ivNavNotificationIncome)
    ImageView ivNavNotification;
    @BindView(R.id.ivNavManageAppointmentsIncome)
    ImageView ivNavManageAppointments;
    @BindView(R.id.ivNavProfileIncome)
    ImageView ivNavProfile;
    @BindView(R.id.ivNavmarketplace)
    ImageView ivNavmarketplace;
    CustomTextviewFonts selectedText;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;

    public void selectNewAccount() {
        // Refreshes the unread badge, highlights Account, and posts Reload for subscribers.
        setNumberNotify();
        changeItem(imgAccount, txtAccount, btnAccount);
        changeNavItem(ivNavProfile, tvNavProfile, itemProfile);
        EventBus.getDefault().post(new Reload());
    }

    private void selectMoreTab() {
        changeItem(imgMore, txtMore, btnMore);
    }

    /**
     * Icon of the highlighted bar item; null until the first changeItem, which resetPrevious and
     * updateSelected rely on.
     */
    ImageView previousImageView = null;

    /**
     * True while a token upload is in flight; sendFCMToken drops calls made in that window, and
     * either callback clears it.
     */
    boolean isRequest = false;

    public void sendFCMToken(String token) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Sends the token through the receiveTokenFcm GraphQL query with the session token; the
        // reply content is not read, only used to clear the in-flight flag.
        String graphQuery = "query receiveTokenFcm($token: String!) {\n" +
                "  receiveTokenFcm(token: $token) {\n" +
                "    res\n" +
                "    error\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n";
        BaseRequest<FCMTokenRequest> fcmTokenRequestBaseRequest = new BaseRequest<>("receiveTokenFcm", new FCMTokenRequest(token), graphQuery);
        APIController.builderV1().sendFcmToken(Utils.getToken(), fcmTokenRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<Object>> call, @NonNull Response<BaseResponse<Object>> response) {
                isRequest = false;
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<Object>> call, @NonNull Throwable t) {
                isRequest = false;
            }
        });
    }

    /**
     * True for 2000 ms after the first back press on the Home page; a second press in that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * This callback will be invoked when the BACK button is pressed on this activity.
     * from device
     */
    @Override
    public void onBackPressed() {
        // Checks run in order: close the drawer, leave a full-screen frame, exit from Home with a
        // double press, otherwise step back through the tab history.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (viewPagerMain.getVisibility() == View.GONE) {
            // With one frame entry the pager is shown again, its current position is passed to
            // selectItem, and the list is cleared; with more entries, the entry at index 1 decides
            // which frame shows and is then removed.
            if (optionMenuFrameStacks.size() == 1) {
                viewPagerMain.setVisibility(View.VISIBLE);
                selectItem(viewPagerMain.getCurrentItem());
                frameLayoutAppointment.setVisibility(View.GONE);
                frameLayoutMarket.setVisibility(View.GONE);
                optionMenuFrameStacks.clear();
            } else {
                String previousFrame = optionMenuFrameStacks.get(1);
                if (previousFrame.equalsIgnoreCase("Market")) {
                    viewPagerMain.setVisibility(View.GONE);
                    frameLayoutAppointment.setVisibility(View.VISIBLE);
                    frameLayoutMarket.setVisibility(View.GONE);
                } else {
                    viewPagerMain.setVisibility(View.GONE);
                    frameLayoutAppointment.setVisibility(View.GONE);
                    frameLayoutMarket.setVisibility(View.VISIBLE);
                }
                optionMenuFrameStacks.remove(previousFrame);
            }
        } else if (viewPagerMain.getCurrentItem() == 0) {
            if (doubleBackToExitPressedOnce) {
                // Removes any blur before the activity finishes so it does not stay over
                // viewGroup.
                Blurry.delete(viewGroup);
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Resets the flag after 2000 ms on the main looper, so a later single press shows the
            // toast again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        doubleBackToExitPressedOnce = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, 2000);
        } else {
            // Goes to the second-to-last history entry; the page listener then cuts the history.
            // Example: [0, 1, 3] selects page 1 and leaves [0, 1]. A single entry goes to Home.
            if (backStackIds.size() == 1) {
                viewPagerMain.setCurrentItem(0);
            } else {
                viewPagerMain.setCurrentItem(backStackIds.get(backStackIds.size() - 1 - 1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static page so the next instance starts on Home unless its intent carries
        // "CURRENT_PAGE".
        currentIndex = 0;
    }

    public void callApiSaveVoipDevice() {
        String strGraphQl = "mutation saveVoipDevice($voip:String,$type:String) { saveVoipDevice(voip:$voip,type:$type) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "    }\n" +
                "   save\n" +
                "}\n" +
                "}\n";
        // Registers the device with an empty voip value and type "android" using the session
        // token; onFailure takes no action.
        BaseRequest<SaveVoipDeviceRequest> request = new BaseRequest<>("saveVoipDevice", new SaveVoipDeviceRequest("", "android"), strGraphQl);
        APIController.builderV1().saveVoipDevice(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<SaveVoipDeviceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveVoipDeviceResponse>> call, Response<BaseResponse<SaveVoipDeviceResponse>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    response.body().getData().getSaveVoipDeviceDataResponse();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SaveVoipDeviceResponse>> call, Throwable t) {

            }
        });
    }

    public void checkPaymentExist() {
        // Updates the cart row through Utils.checkCountCart, then sets the count text when it is
        // positive; a count of zero or less makes the text invisible, and a null cached account
        // stops here.
        if (Account.getCache() != null) {
            Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
        }

        Account mAccount = Account.getCache();
        if (mAccount == null) return;

        int count_cart = mAccount.getCount_cart();
        if (count_cart > 0) {
            txtCount.setText(String.valueOf(count_cart));
        } else {
            txtCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Butter Knife binds one click handler to these ids and switches on the clicked id; ids
     * without a case below do nothing in this method.
     */
    @OnClick({R.id.btnHome, R.id.itemHomeIncome, R.id.bnt_myvisit, R.id.itemMyVisitsIncome,
            R.id.btnNotifications, R.id.itemNotificationsIncome, R.id.btnAccount, R.id.itemProfileIncome,
            R.id.btnMore, R.id.itemmarketplacess, R.id.itemManageAppointmentsIncome, R.id.itemLogoutIncome,
            R.id.itemMedicalReportIncome, R.id.rlCart, R.id.btnChatSupport, R.id.btnCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHome:
            case R.id.itemHomeIncome:
                swView.hide();
                // Hides the switch-account list before changing tabs, so it is not left open over
                // the new page.
                viewPagerMain.setCurrentItem(0);
                selectItem(0);
                break;
            case R.id.bnt_myvisit:
            case R.id.itemMyVisitsIncome:
                swView.hide();
                // The My Visits pager position is 3 with a profile tab and 2 without one, while
                // selectItem always gets 3 in its own numbering.
                int idx = Account.getCache().isShowProfile() ? 3 : 2;
                viewPagerMain.setCurrentItem(idx);
                selectItem(3);
                break;
            case R.id.btnNotifications:
            case R.id.itemNotificationsIncome:
                swView.hide();
                viewPagerMain.setCurrentItem(1);
                selectItem(1);
                break;
            case R.id.btnAccount:
            case R.id.itemProfileIncome:
                swView.hide();
                viewPagerMain.setCurrentItem(2);
                selectItem(2);
                break;
            case R.id.btnMore:
                // More opens the drawer instead of a page, which is why updateSelected keeps
                // btnMore enabled.
                openDrawer();
                break;
            case R.id.itemmarketplacess:
                closeDrawer();
                showMarketPlaceScreen();
                break;
            case R.id.itemManageAppointmentsIncome:
                closeDrawer();
                startActivity(AppointmentActivity.getStartIntentForManageAppointment(IncomeHomeActivity.this));
                break;
            case R.id.itemLogoutIncome:
                onLogout();
                break;
            case R.id.itemMedicalReportIncome:
                closeDrawer();
                onClickMedicalReport();
                break;
            case R.id.rlCart:
                AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.HOME_2, ""));
                // Request code 101 lets onActivityResult refresh the cart badge when the cart
                // returns RESULT_OK.
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
        }
    }

    private void showMarketPlaceScreen() {
        // Replaces the market frame's content with a new fragment tagged "Market" and hides the
        // pager; any exception from the transaction is only logged.
        try {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(0, 0);
            IncomeAllMarketPlaceFragment marketPlaceFragment = new IncomeAllMarketPlaceFragment();
            fragmentTransaction.replace(R.id.frame_layout_market, marketPlaceFragment, "Market");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();

            viewPagerMain.setVisibility(View.GONE);
            frameLayoutAppointment.setVisibility(View.GONE);
            frameLayoutMarket.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same trimming rule as the pager history: an existing "Market" entry cuts the list back
        // to it, otherwise it is appended.
        if (optionMenuFrameStacks.contains("Market")) {
            ArrayList<String> tempList = new ArrayList<>();
            for (String fragment : optionMenuFrameStacks) {
                tempList.add(fragment);
                if (fragment.equalsIgnoreCase("Market")) {
                    break;
                }
            }
            optionMenuFrameStacks = tempList;
        } else {
            optionMenuFrameStacks.add("Market");
        }

        // Removes the highlight from the current bar item, since no tab matches the marketplace
        // frame.
        resetPrevious();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 comes from the cart launched in onViewClicked; 128 comes from the settings screen
        // opened by showRequestPermissionDialog.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            updateCountCart();
        }

        // returning from the app settings screen opened by showRequestPermissionDialog
        if (requestCode == 128) {
            // Shows a message if either camera or microphone is still denied after the user
            // returns.
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) || !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
            }
        }
    }

    public boolean checkWarningProfile() {
        // True when any of these holds: no saved cards, emergency status false, job designation or
        // industry null or empty, e-card inactive, or the medical history check false.
        return !Account.getCache().isExistCards() || !Account.getCache().getEmergencyStatus() || (Account.getCache().getJob_designation() == null || Account.getCache().getJob_designation().isEmpty()) || (Account.getCache().getIndustry() == null || Account.getCache().getIndustry().isEmpty() | !Account.getCache().isEcardActive() || !isCheckMedicalHistory);
    }


    public void updateCountCart() {
        // Same badge logic as checkPaymentExist; runs on resume and after the cart returns
        // RESULT_OK.
        if (Account.getCache() != null) {
            Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
            if (Account.getCache().getCount_cart() > 0) {
                txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
            } else {
                txtCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void manageMedicalReportBtn() {
        // The medical report drawer item and its companion view are shown or hidden together from
        // isShowHealthScreening.
        if (Account.getCache().isShowHealthScreening()) {
            itemMedicalReportIncome.setVisibility(View.VISIBLE);
            viewMedicalReportIncome.setVisibility(View.VISIBLE);
        } else {
            itemMedicalReportIncome.setVisibility(View.GONE);
            viewMedicalReportIncome.setVisibility(View.GONE);
        }
    }

    private void removeFcmToken(String email, APIResultCallback callback) {
        // Sends the email with type "2"; success is judged only by response.isSuccessful, and the
        // body is not inspected.
        String strGraphQL = "mutation removeFbToken($email: String!, $type: Int!) {\n" + "    removeFbToken(email: $email, type: $type)\n" + "}";
        BaseRequest<RemoveFcmTokenRequest> request = new BaseRequest<>("removeFbToken", new RemoveFcmTokenRequest(email, "2"), strGraphQL);

        APIController.builderV1().removeFcmToken(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                callback.onFailure();
            }
        });
    }

    public void onClickMedicalReport() {
        // An NRIC that is null or empty shows a dialog leading to the account update screen;
        // otherwise the medical report flow opens.
        if (TextUtils.isEmpty(Account.getCache().getNric())) {
            NoIdentificationCardDialog mDialog = new NoIdentificationCardDialog(this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    // go to edit personal info.
                    startActivity(UpdateAccount1Activity.getStartIntent(IncomeHomeActivity.this, false));
                }

                @Override
                public void onCancelAction() {
                }
            }) {
                // This anonymous subclass replaces the dialog's texts with the personal-details
                // message.
                @Override
                public void foundView() {
                    txtAction.setText(R.string.fulfilled_personal_details_btn_text);
                    txtMain.setText(R.string.fulfilled_personal_details_title);
                    txtSub.setText(R.string.fulfilled_personal_details_subtitle_without_nric);
                }
            };
            mDialog.show();
        } else {
            startActivity(AppointmentActivity.getStartIntentForMedicalReport(IncomeHomeActivity.this));
        }
    }

    public void showProceedNoIdentificationCard(OnConfirmListener listener) {
        // With no cached account the method returns without calling the listener. Non-INCOME
        // accounts confirm at once with no dialog.
        Account account = Account.getCache();
        if (account == null) return;

        BizType type = account.getBizType();
        if (type != BizType.INCOME) {
            listener.onConfirm();
            return;
        }

        ProceedInfoDialog dialog = new ProceedInfoDialog(this);
        dialog.setInfo("You will be required to add your identification card to teleconsult a doctor");
        // Each choice is forwarded to the caller's listener, and the blur is removed afterwards.
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
                Blurry.delete(viewGroup);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
                Blurry.delete(viewGroup);
            }
        });
        dialog.show();

        // The blur is applied after show() with radius 18, sampling 10 and a light translucent
        // tint; the dialog listener removes it.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
    }

    public void onLogout() {
        closeDrawer();

        // The dialog cannot be cancelled by back or outside taps, so the blur is removed only
        // through the Cancel button or by leaving the screen.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);

        LogoutDialog logoutDialog = new LogoutDialog(this);
        logoutDialog.setCancelable(false);
        logoutDialog.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = Account.getCache().getEmail();
                // The push token is removed first; only on success is the session cleared, the
                // socket stopped, the static page reset, and onboarding started as a new task. On
                // failure the dialog stays open with an error.
                removeFcmToken(email, new APIResultCallback() {
                    @Override
                    public void onSuccess() {
                        logoutDialog.dismiss();
                        IncomeHomeActivity.currentIndex = 0;

                        Utils.logout();
                        stopService(SocketService.getStartIntent(IncomeHomeActivity.this));
                        startActivity(OnboardActivityOld.getStartIntent(IncomeHomeActivity.this).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();

                    }

                    @Override
                    public void onFailure() {
                        showDialogNotification(getString(R.string.error_logout));
                    }
                });
            }
        });
        logoutDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Blurry.delete(viewGroup);
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    public void onClick1(Notify notify) {
        // Shows the notification's title and description in a non-cancelable welcome dialog; "get
        // start" removes the blur and returns the pager to Home.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);

        WellcomeDialog dialog = new WellcomeDialog(this);
        dialog.setCancelable(false);
        dialog.txtTitle.setText(notify.getTitle());
        dialog.txtContent.setText(notify.getDescription());
        dialog.txtGetStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Blurry.delete(viewGroup);
                dialog.dismiss();
                viewPagerMain.setCurrentItem(0);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick2() {

        // Confirm disables itself before dismissing, so a double tap starts MedicationActivity
        // only once; "do it later" just dismisses.
        CompleteMedicationDialog completeMedicationDialog = new CompleteMedicationDialog(this);
        completeMedicationDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeMedicationDialog.btnConfirm.setEnabled(false);
                completeMedicationDialog.dismiss();
                startActivity(MedicationActivity.getStartIntent(IncomeHomeActivity.this));
            }
        });
        completeMedicationDialog.btnDoItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeMedicationDialog.dismiss();
            }
        });
        completeMedicationDialog.show();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // Hands the pending deep link intro to the home fragment once and sets "wc_deeplink" to
        // false so it is not shown again. When the tutorial condition holds, the fragment's
        // tutorial is posted 300 ms later.
        if(fragment instanceof IncomeHomeFragment) {
            if(deepLinkIntro != null) {
                ((IncomeHomeFragment)fragment).setWelcomeDeeplinkData(deepLinkIntro);
                Utils.shared().setSharedPreference("wc_deeplink", false);
                deepLinkIntro = null;
            }

            if ((boolean) Utils.shared().getSharedPreference("show_income_tut_sw_dep", false) && Account.isShowIncomeTutorial()) {
                new Handler().postDelayed(((IncomeHomeFragment)fragment)::showSwitchDependentTutorial, 300);
            }

        }
    }

    @Override
    public void refreshMarketingBanner(MarketingNotify marketingNotify) {
        // Skipped while finishing; otherwise the adapter's page 0 item gets the banner if it is an
        // IncomeHomeFragment, which needs setUpViewPager to have run.
        if (isFinishing()) return;

        Fragment fragment = homePagerAdapter.getItem(0);
        if (fragment instanceof IncomeHomeFragment) {
            ((IncomeHomeFragment) fragment).refreshMarketingBanner(marketingNotify);
        }

    }

    private boolean checkSelfPermissionOnly(String permission) {
        // Checks whether one permission is granted, without prompting the user.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Blurs the screen and shows a non-cancelable dialog. "Enable" opens this app's settings page
     * with request code 128, so onActivityResult re-checks camera and microphone; both buttons
     * remove the blur and dismiss.
     */
    public void showRequestPermissionDialog() {
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);

        RequestPermissionToCallDialog dialogConfirm = new RequestPermissionToCallDialog(this);
        dialogConfirm.setCancelable(false);
        dialogConfirm.txtEnable.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.zalratra.teleconsultpatient"));
            startActivityForResult(intent, 128);

            Blurry.delete(viewGroup);
            dialogConfirm.dismiss();
        });
        dialogConfirm.txtNotNow.setOnClickListener(view -> {
            Blurry.delete(viewGroup);
            dialogConfirm.dismiss();
        });
        dialogConfirm.show();
    }

}

/*
 * Runs the patient home screen: a swipeable pager of tabs kept in step with a bottom bar and a
 * side drawer, plus a marketplace frame that can temporarily replace the pager. Startup in
 * foundView stores the requested start page, registers the device and push token with the server,
 * resolves any pending campaign deep link and only then builds the pager through setUpViewPager.
 * Page changes go through onPageSelected or selectItem, which keep the back history in
 * backStackIds, move the tab highlight through changeItem and post a Reload event. Taps on
 * notifications are routed in checkIntentFromNotify to dialogs or other screens. Drawer actions
 * for logout, account deletion and the medical report each end in a server call and, on success, a
 * restart at onboarding, while the static currentIndex carries the selected page between
 * instances.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.support.SupportActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.adapters.home.HomePagerAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.CompleteMedicationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.DeleteAccountDialog;
import com.zalratra.teleconsultpatientdev.dialogs.IncomingCallDialog;
import com.zalratra.teleconsultpatientdev.dialogs.LogoutDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicineCartSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.CancelBookingNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.MBSNotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.NotifyDetailDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.ScheduleNotifyDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.SubmitPrescriptionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.notifications.WellcomeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.fragments.home.HomeFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.AllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;
import com.zalratra.teleconsultpatientdev.models.deleteaccount.DeleteAccountRequest;
import com.zalratra.teleconsultpatientdev.models.deleteaccount.DeleteAccountResponse;
import com.zalratra.teleconsultpatientdev.models.fcmtoken.FCMTokenRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkRequest;
import com.zalratra.teleconsultpatientdev.models.generatedeeplink.GenerateDeepLinkResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.Notify;
import com.zalratra.teleconsultpatientdev.models.outapp.SaveVoipDeviceRequest;
import com.zalratra.teleconsultpatientdev.models.outapp.SaveVoipDeviceResponse;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordRequest;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;
import com.zalratra.teleconsultpatientdev.models.reload.Reload;
import com.zalratra.teleconsultpatientdev.models.removefcmtoken.RemoveFcmTokenMbsRequest;
import com.zalratra.teleconsultpatientdev.models.removefcmtoken.RemoveFcmTokenRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.services.SocketService;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The lint suppression covers the switch over R.id values in onViewClicked.
 */
@SuppressLint("NonConstantResourceId")
public class HomeActivity extends BaseActivity {

    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this activity; it is reset to 0 by
     * getStartIntent(Context), onDestroy and the logout and delete paths, and overridden by a
     * non-negative CURRENT_PAGE extra.
     */
    private static int currentIndex = 0;

    /**
     * Checked by index in onActivityResult when the user comes back from the settings screen
     * opened by showRequestPermissionDialog; index 0 is the camera, index 1 the microphone.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Visit history of pager positions that onBackPressed walks back through. onPageSelected
     * appends a new position or cuts the list back to an existing one, so each position appears at
     * most once; foundView seeds it with 0.
     */
    ArrayList<Integer> backStackIds = new ArrayList<>();
    /**
     * Names of the frames shown in place of the pager, oldest first, popped by onBackPressed. In
     * this class the only name added is "Market", through showMarketPlaceScreen.
     */
    ArrayList<String> optionMenuFrameStacks = new ArrayList<>();

    @BindView(R.id.itemProfile)
    ConstraintLayout itemProfile;
    @BindView(R.id.vProfile)
    View vProfile;

    @BindView(R.id.viewPagerMain)
    CustomViewPager viewPagerMain;

    @BindView(R.id.btnHome)
    LinearLayout btnHome;
    @BindView(R.id.btnAccount)
    LinearLayout btnAccount;
    @BindView(R.id.btnNotifications)
    LinearLayout btnNotifications;

    @BindView(R.id.txtHome)
    CustomTextviewFonts txtHome;
    @BindView(R.id.txtNotifications)
    CustomTextviewFonts txtNotifications;
    @BindView(R.id.txtAccount)
    CustomTextviewFonts txtAccount;


    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.imgNotifications)
    ImageView imgNotifications;
    @BindView(R.id.imgAccount)
    ImageView imgAccount;
    @BindView(R.id.txtNumberNotify)
    TextView txtNumberNotify;
    @BindView(R.id.txtNavNumberNotify)
    CustomTextviewFonts txtNavNumberNotify;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.txtMore)
    CustomTextviewFonts txtMore;
    @BindView(R.id.btnMore)
    LinearLayout btnMore;

    @BindView(R.id.txtmyvisit)
    CustomTextviewFonts txtmyvisit;
    @BindView(R.id.imgMyVisit)
    ImageView imgMyVisit;
    @BindView(R.id.bnt_myvisit)
    LinearLayout bnt_myvisit;

    @BindView(R.id.ivNavHome)
    ImageView ivNavHome;
    @BindView(R.id.tvNavHome)
    CustomTextviewFonts tvNavHome;
    @BindView(R.id.itemHome)
    LinearLayout itemHome;

    @BindView(R.id.ivNavNotification)
    ImageView ivNavNotification;
    @BindView(R.id.tvNavNotification)
    CustomTextviewFonts tvNavNotification;
    @BindView(R.id.itemNotifications)
    ConstraintLayout itemNotifications;

    @BindView(R.id.ivNavProfile)
    ImageView ivNavProfile;
    @BindView(R.id.tvNavProfile)
    CustomTextviewFonts tvNavProfile;

    @BindView(R.id.ivNavMyVisits)
    ImageView ivNavMyVisits;
    @BindView(R.id.tvNavMyVisits)
    CustomTextviewFonts tvNavMyVisits;
    @BindView(R.id.itemMyVisits)
    LinearLayout itemMyVisits;

    @BindView(R.id.ivNavLogout)
    ImageView ivNavLogout;
    @BindView(R.id.tvNavLogout)
    CustomTextviewFonts tvNavLogout;
    @BindView(R.id.itemLogout)
    LinearLayout itemLogout;

    @BindView(R.id.ivNavmarketplace)
    ImageView ivNavmarketplace;
    @BindView(R.id.tvNavmarketPlace)
    CustomTextviewFonts tvNavmarketPlace;
    @BindView(R.id.itemmarketplace)
    LinearLayout itemmarketplace;

    @BindView(R.id.ivNavManageAppointments)
    ImageView ivNavManageAppointments;
    @BindView(R.id.tvNavManageAppointments)
    CustomTextviewFonts tvNavManageAppointments;
    @BindView(R.id.itemManageAppointments)
    LinearLayout itemManageAppointments;

    @BindView(R.id.btnCart)
    ImageView btnCart;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.view_marketplace)
    View view_marketplace;

    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;

    @BindView(R.id.frameLayoutAppointment)
    FrameLayout frameLayoutAppointment;

    @BindView(R.id.frameLayoutMarket)
    FrameLayout frameLayoutMarket;

    /**
     * Root view that the Blurry overlay is drawn onto behind dialogs and removed from when they
     * close or the activity exits.
     */
    @BindView(R.id.viewGroup)
    public ViewGroup viewGroup;

    @BindView(R.id.deleteAccountUnderline)
    View deleteAccountUnderline;

    @BindView(R.id.itemMedicalReport)
    LinearLayout itemMedicalReport;

    @BindView(R.id.vw_medical_report)
    View vw_medical_report;
    @BindView(R.id.imgWarningProfile)
    ImageView imgWarningProfile;

    @BindView(R.id.itemdeleteaccount)
    LinearLayout itemDeleteAccount;

    @BindView(R.id.llLogoBusiness)
    LinearLayout llLogoBusiness;

    @BindView(R.id.imgLogoBusiness)
    ImageView imgLogoBusiness;

    @BindView(R.id.imgNavWarningProfile)
    ImageView imgNavWarningProfile;

    /**
     * Set from the is_market_place extra; makes setUpViewPager open page 1 unless a group-care
     * deep link is being handled.
     */
    private boolean isMarketPlace = false;

    /**
     * Read from the active extra in setListener; when it is 1 for a business account with a
     * groupcare or mplify campaign, selectHomeChanges shows the deep link notice once and then
     * resets it to 0.
     */
    private int activeMemberShipCode = 0;
    private HomePagerAdapter homePagerAdapter;
    /**
     * Welcome data from a successful deep link lookup, held until onAttachFragment hands it to the
     * HomeFragment and sets it back to null.
     */
    private DeepLinkIntro deepLinkIntro;

    /**
     * Kept so showNotifyDialog can drop a new notification while a detail dialog is still on
     * screen.
     */
    NotifyDetailDialog notifyDetailDialog = null;
    /**
     * Guards sendFCMToken so only one token upload is in flight at a time; both callbacks clear
     * it.
     */
    boolean isRequest = false;
    /**
     * True during the 2000 ms window after a first back press on the home page, in which a second
     * press exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public int getViewResource() {
        return R.layout.activity_home;
    }

    /**
     * Makes the window neither resize nor pan when the soft keyboard opens.
     */
    public void setAdjustNothing() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void setHeader() {
        super.setHeader();
    }

    /**
     * Runs the startup sequence. The start page is stored before checkDeepLink because
     * setUpViewPager reads currentIndex when it attaches the adapter, which can happen later
     * inside an asynchronous callback when a welcome deep link is pending.
     */
    @Override
    public void foundView(View view) {
        setStatusBarGradiant(this);
        Utils.shared().removeKey("pending_active");
        // A value of -1 means no page was requested, so whatever currentIndex already holds is
        // kept.
        int currentPage = getIntent().getIntExtra("CURRENT_PAGE", -1);
        if (currentPage >= 0) {
            currentIndex = currentPage;
        }
        // Seeds the back history with the home page so the first back step has somewhere to return
        // to.
        backStackIds.add(0);
        // Both option frames start hidden; only the pager is visible until a drawer action swaps a
        // frame in.
        frameLayoutAppointment.setVisibility(View.GONE);
        frameLayoutMarket.setVisibility(View.GONE);

        // Sent on every creation of this screen, before the deep link and push setup below.
        callApiSaveVoipDevice();

        viewPagerMain.setSwipeable(true);

        isMarketPlace = getIntent().getBooleanExtra("is_market_place", false);

        // Keeps the tab highlight and back history in step with both swipes and programmatic
        // setCurrentItem calls.
        viewPagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning to a page already in the history drops everything after it; a new page
                // is appended. Example: history [0,2,3] and a swipe to 2 gives [0,2], then a swipe
                // to 1 gives [0,2,1].
                if (backStackIds.contains(position)) {
                    ArrayList<Integer> backStackIdsTemp = new ArrayList<>();
                    for (int i = 0; i < backStackIds.size(); i++) {
                        backStackIdsTemp.add(backStackIds.get(i));
                        if (backStackIds.get(i) == position) {
                            break;
                        }
                    }
                    backStackIds = backStackIdsTemp;
                } else {
                    backStackIds.add(position);
                }
                // Stored in the static field so a later start or setUpViewPager reopens on this
                // page.
                currentIndex = position;
                // The meaning of a position depends on the profile flag: with the profile tab, 2
                // is the account and 3 is my visits; without it later tabs shift left by one, so 2
                // is my visits and 3 highlights More.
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
            public void onPageScrollStateChanged(int state) {

            }
        });

        // checkDeepLink ends in setUpViewPager on every path, so the pager gets its adapter either
        // here or when the deep link request returns.
        checkDeepLink();
        // Uploads the push token and subscribes to the broadcast topic.
        listenFirebaseTopic();
        // Handles a notification that launched the activity; notifications arriving while it runs
        // come through onNewIntent.
        checkIntentFromNotify(getIntent());

        checkHomePermission();

    }

    /**
     * Only moves the bottom highlight to More; no page or drawer state changes.
     */
    private void selectMoreTab() {

        changeItem(imgMore, txtMore, btnMore);

    }

    private void selectMyVisit() {
        // Business accounts flagged for OTP visit records trigger callApiCheckTime with "my_visit"
        // each time this tab is selected.
        if (Account.getCache().isBusiness() && Account.getCache().isOtp_visit_record()) {
            callApiCheckTime("my_visit");
        }

        changeItem(imgMyVisit, txtmyvisit, bnt_myvisit);
        changeNavItem(ivNavMyVisits, tvNavMyVisits, itemMyVisits);
        // Posts a Reload event on the EventBus so any subscriber can refresh for the newly shown
        // page.
        EventBus.getDefault().post(new Reload());
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Routes whatever intent the activity currently holds.
        checkIntentFromNotify(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        checkIntentFromNotify(intent);
    }

    /**
     * Routes a notification tap by its NOTIFICATION_ACTION extra. A missing or empty action does
     * nothing and an unknown action matches no case. Extras keys differ between actions, for
     * example room_id for auto_completed but roomId for confirm_delivery_patient.
     */
    private void checkIntentFromNotify(Intent intent) {
        String action = intent.getStringExtra("NOTIFICATION_ACTION");
        if (!TextUtils.isEmpty(action)) {
            Log.e(TAG, "foundView: action " + action);
            switch (action) {

                // A dropped call and a patient queue update both reopen the waiting room.
                case "drop_call_virtual_queue":
                case "patient_virtual_queue": {

                    startActivity(WaitingRoomActivity.getStartIntent(this));

                    break;
                }
                // auto_completed and confirm_delivery_patient both look up the record for the
                // room; the boolean only changes the dialog title in showDialogComplete.
                case "auto_completed": {
                    if (intent.getExtras() != null && intent.getExtras().containsKey("room_id")) {
                        getRecordsList(intent.getStringExtra("room_id"), true);
                    }
                    break;
                }
                case "confirm_delivery_patient":
                    if (intent.getExtras() != null && intent.getExtras().containsKey("roomId")) {
                        getRecordsList(intent.getStringExtra("roomId"), false);
                    }
                    break;

                // The waiting room is opened with the CANCELLED state instead of the default.
                case "cancel_virtual_queue": {

                    startActivity(WaitingRoomActivity.getStartIntent(this, "CANCELLED"));

                    break;
                }

                case "booking_queue": {

                    showNotifyBooking(intent.getExtras());

                    break;
                }

                // The static isShowIncoming flag is set before the lookup starts, so a repeated
                // notification cannot open a second incoming-call dialog while the first is
                // pending.
                case "incoming_callback": {
                    String context = null;

                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;

                        getDoctorDetailAndShowIncomingCallback(context, intent.getExtras(), "general_practitioner"
                        );
                    }

                    break;
                }

                // Same as incoming_callback but for the mental_health type, with the extra
                // argument 1.
                case "incoming_callback_counselor": {
                    String context = null;

                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;

                        getDoctorDetailAndShowIncomingCallback(context, intent.getExtras(), "mental_health", 1
                        );
                    }

                    break;
                }

                case "incoming_appointment": {

                    if (!IncomingCallDialog.isShowIncoming) {
                        IncomingCallDialog.isShowIncoming = true;

                        getDoctorDetailAndShowIncomingAppointment(null, intent.getExtras());

                    }

                    break;
                }
                // Runs several account checks and then shows the scheduled-consult prompt, whose
                // action button leads to goTeleConsult.
                case "schedule_notify_teleconsult": {

                    getMedicalHistory();

                    checkAddress();

                    checkEmergency();

                    showDialogScheduleNotify();

                    break;
                }

                case "submit_prescription": {
                    showDialogNewMedication(intent.getExtras());
                    break;
                }
                case "delivery_completed": {
                    startActivity(ConsultationRecordsActivity.getStartIntent(this, "teleconsult"));
                    break;
                }
                // These three actions share the generic detail dialog, which receives the whole
                // extras bundle.
                case "mbs_notify_claim":
                case "refund_ewallet":
                case "send_edm_notification": {
                    showNotifyDialog(intent);
                    break;
                }
            }
        }
    }

    private void showNotifyDialog(Intent intent) {
        // A detail dialog already showing wins, and the new intent is dropped without being shown.
        if (notifyDetailDialog != null && notifyDetailDialog.isShowing()) {
            return;
        }
        notifyDetailDialog = new NotifyDetailDialog(HomeActivity.this, intent.getExtras());
        notifyDetailDialog.show();
    }

    /**
     * Fills the booking or queue notice from string extras. The is_queue and is_cancel keys must
     * be present, since their values are compared to "1" directly; booking_id and notify_id must
     * parse as integers when cancelling, or parseInt throws.
     */
    @SuppressLint("SetTextI18n")
    public void showNotifyBooking(Bundle extras) {
        MBSNotifyDetailDialog mbsNotifyDetailDialog = new MBSNotifyDetailDialog(this);
        mbsNotifyDetailDialog.txtTitle.setText(extras.getString("title"));
        mbsNotifyDetailDialog.txtContent.setText(extras.getString("description"));
        mbsNotifyDetailDialog.txtNameClinic.setText(extras.getString("clinic_name"));
        mbsNotifyDetailDialog.tv_clinic_address.setText(extras.getString("clinic_address"));

        // Queue mode shows the queue number in large 40sp text; booking mode shows the date and
        // time on two lines at 18sp.
        if (extras.getString("is_queue").equals("1")) {
            mbsNotifyDetailDialog.txtTitle1.setText("Your queue number:");
            mbsNotifyDetailDialog.txtQN.setText(extras.getString("q_no"));
            mbsNotifyDetailDialog.txtQN.setTextSize(40f);
        } else {
            mbsNotifyDetailDialog.txtTitle1.setText("Your booking details:");
            mbsNotifyDetailDialog.txtQN.setText(extras.getString("date") + "\n" + extras.getString("time"));
            mbsNotifyDetailDialog.txtQN.setTextSize(18f);
        }

        // A value of "1" hides the cancel button, so the cancel flow cannot be started from this
        // notice.
        if (extras.getString("is_cancel").equals("1")) {
            mbsNotifyDetailDialog.btnCancel.setVisibility(View.GONE);
        }

        // Cancelling first asks for confirmation in a second dialog stacked on the notice; No
        // closes only that second dialog.
        mbsNotifyDetailDialog.btnCancel.setOnClickListener(view -> {
            CancelBookingNotifyDialog cancelBookingNotifyDialog = new CancelBookingNotifyDialog(this);
            cancelBookingNotifyDialog.btnNo.setOnClickListener(view1 -> cancelBookingNotifyDialog.dismiss());
            cancelBookingNotifyDialog.btnYes.setOnClickListener(view1 -> {
                        // The ids are parsed only when Yes is tapped, so bad values fail at that
                        // moment rather than when the notice opens.
                        callApiCancelBooking(
                                Integer.parseInt(extras.getString("booking_id")),
                                Integer.parseInt(extras.getString("notify_id")),
                                cancelBookingNotifyDialog, mbsNotifyDetailDialog);
                    }
            );
            cancelBookingNotifyDialog.show();
        });

        mbsNotifyDetailDialog.show();
    }

    /**
     * Title and body come from getIntent(), so for notifications arriving while the activity runs
     * this depends on onNewIntent having called setIntent.
     */
    public void showDialogScheduleNotify() {
        ScheduleNotifyDialog scheduleNotifyDialog = new ScheduleNotifyDialog(this);
        scheduleNotifyDialog.setTxtTitle(getIntent().getStringExtra("title"));
        scheduleNotifyDialog.setTxtContent(getIntent().getStringExtra("body"));
        // The dialog is dismissed before goTeleConsult runs so it does not stay over the next
        // screen.
        scheduleNotifyDialog.setOnActionListener(() -> {
            scheduleNotifyDialog.dismiss();
            goTeleConsult();
        });
        scheduleNotifyDialog.show();
    }

    /**
     * Selection state of the bottom bar: the icon, label and button highlighted by the last
     * changeItem call, which resetPrevious restores to the idle colour.
     */
    ImageView previousImageView = null;
    LinearLayout selected_buton = null;
    CustomTextviewFonts selectedText;

    /**
     * Token retrieval is asynchronous; the token reaches sendFCMToken only when Firebase reports
     * success, and the topic subscription result is ignored.
     */
    private void listenFirebaseTopic() {

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    Log.i(TAG, "[listenFirebaseTopic][token] received");
                    sendFCMToken(token);
                });

        FirebaseMessaging.getInstance().subscribeToTopic("all_client").addOnCompleteListener(task -> {
        });
    }

    /**
     * Hides the logo row when the dashboard logo is null or empty; otherwise Glide loads it from
     * the URL resolved by Utils.getExactUrl.
     */
    public void showBusinessLogo() {
        if (Account.getCache().getLogo_dashboard() == null || Account.getCache().getLogo_dashboard().isEmpty()) {
            llLogoBusiness.setVisibility(View.GONE);
        } else {
            llLogoBusiness.setVisibility(View.VISIBLE);
            Glide.with(this).load(Utils.getExactUrl(Account.getCache().getLogo_dashboard())).into(imgLogoBusiness);
        }

    }

    /**
     * Decides how the pager is built for a pending campaign deep link and calls setUpViewPager
     * once on each path, either directly or from the request callback.
     */
    private void checkDeepLink() {
        String campaignID = Utils.shared().getSharedPreference("campaignID", "").toString();
        // No stored campaign means a normal start with no deep link.
        if (TextUtils.isEmpty(campaignID)) {
            setUpViewPager(false);
            return;
        }
        // Business accounts cannot use campaign links: the link is cleared, an error is shown and
        // the pager is built normally.
        if (Account.getCache().isBusiness()) {
            Utils.clearDeepLink();
            showDialogNotification(getString(R.string.error_deeplink_business));
            setUpViewPager(false);
            return;
        }
        // Only a link still marked for the welcome flow is looked up on the server; otherwise the
        // stored campaign is just checked for a group-care prefix.
        boolean wcDeeplink = (boolean) Utils.shared().getSharedPreference("wc_deeplink", false);
        if (wcDeeplink) {
            BaseRequest baseRequest = new BaseRequest<>("generateDeeplink",
                    new GenerateDeepLinkRequest(campaignID), "query generateDeeplink($campaign: String!) { generateDeeplink(campaign: $campaign) { code  cost  error { code msg } dataIntro { logo title message }}}");

            // The pager is built inside the callback, so until a response or failure arrives the
            // activity has no adapter and currentIndex is not yet applied.
            APIController.builderV1().generateDeeplink(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<GenerateDeepLinkResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<GenerateDeepLinkResponse>> call, Response<BaseResponse<GenerateDeepLinkResponse>> response) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getGenerateDeepLinkResponseData() != null) {
                        GenerateDeepLinkResponse.GenerateDeepLinkResponseData generateDeepLinkResponseData = response.body().getData().getGenerateDeepLinkResponseData();

                        // check error
                        if (generateDeepLinkResponseData.getErrorResponse() != null) {
                            // A server-reported error shows its message, clears the link and falls
                            // back to a normal pager.
                            showDialogNotification(response.body().getData().getGenerateDeepLinkResponseData().getErrorResponse().getMsg());

                            Utils.clearDeepLink();

                            setUpViewPager(false);
                            return;
                        }

                        // check data and available
                        if (generateDeepLinkResponseData.getDataIntro() == null) {
                            // A response without intro data is treated as a failure with the
                            // generic message.
                            showDialogNotification(getString(R.string.error_common));

                            Utils.clearDeepLink();

                            setUpViewPager(false);
                            return;
                        }
                        // Rechecked at response time; the intro is only kept while the flag is
                        // still set, and onAttachFragment clears the flag after handing the intro
                        // over.
                        if ((boolean) Utils.shared().getSharedPreference("wc_deeplink", false)) {
                            deepLinkIntro = generateDeepLinkResponseData.getDataIntro();
                        }
                        // store deeplink details
                        Utils.shared().setSharedPreference("deeplink_title", generateDeepLinkResponseData.getDataIntro().getTitle());
                        // Title, code and cost are saved under the deeplink keys in shared
                        // preferences.
                        Utils.shared().setSharedPreference("corporateCode", generateDeepLinkResponseData.getCode());
                        Utils.shared().setSharedPreference("deeplink_price", generateDeepLinkResponseData.getCost());

                        // Campaigns starting with groupcare or mplify are treated as group care:
                        // they get a three-day expiry and skip the marketplace start page in
                        // setUpViewPager.
                        String campaign = Utils.shared().getSharedPreference("campaignID", "").toString();
                        boolean isGroupCare = campaign.startsWith("groupcare") || campaign.startsWith("mplify");

                        long expired = 0;
                        if (isGroupCare) {
                            // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, which fits in an int, so
                            // the result is the current epoch time plus three days. Other
                            // campaigns store 0.
                            expired = new Date().getTime() + (3 * 24 * 60 * 60 * 1000);
                        }
                        Utils.shared().setSharedPreference("deeplink_expired", expired);

                        setUpViewPager(isGroupCare);

                    } else {
                        // A body without response data is handled like a failure: the link is
                        // cleared and the pager built normally.
                        Utils.clearDeepLink();

                        setUpViewPager(false);
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse<GenerateDeepLinkResponse>> call, Throwable t) {


                    // A network failure also drops the link, so it is not retried on the next
                    // start.
                    Utils.clearDeepLink();

                    setUpViewPager(false);
                }
            });
        } else {
            // Without the welcome lookup, the prefix alone decides whether the start counts as
            // coming from a deep link.
            setUpViewPager(campaignID.startsWith("groupcare") || campaignID.startsWith("mplify"));
        }


    }

    /**
     * Builds the adapter from the cached account flags; the first flag is the inverse of the
     * marketplace flag, the same value resetViewPager passes to setGroupCare. An offscreen limit
     * of 4 keeps up to four pages on each side loaded.
     */
    private void setUpViewPager(boolean isFromDeepLink) {
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),
                !Account.getCache().isShowMarketplace(), Account.getCache().isShowProfile(), Account.getCache().isShowMarketplace());
        // A marketplace start opens page 1 unless a group-care deep link is being handled.
        if (isMarketPlace && !isFromDeepLink) {
            currentIndex = 1;
        }
        viewPagerMain.setAdapter(homePagerAdapter);
        viewPagerMain.setOffscreenPageLimit(4);
        // Clamps a stale static index: if the adapter has fewer pages, for example currentIndex 4
        // with a count of 4, the pager opens at 0.
        if (currentIndex >= homePagerAdapter.getCount()) {
            currentIndex = 0;
        }
        viewPagerMain.setCurrentItem(currentIndex);
        // Called directly so the highlight matches the page even when setCurrentItem reports no
        // change.
        selectItem(currentIndex);
    }

    /**
     * Moves the highlight: the previous selection is restored to the idle colour before the new
     * views are stored and coloured. The first call has nothing to restore.
     */
    private void changeItem(ImageView imageViewReplace, CustomTextviewFonts customTextviewFonts, LinearLayout selected_buton) {
        if (previousImageView != null) {
            resetPrevious();
        }
        selectedText = customTextviewFonts;
        previousImageView = imageViewReplace;
        this.selected_buton = selected_buton;
        updateSelected();
    }

    /**
     * Every tab selection passes through here, so choosing a tab also closes the side drawer.
     */
    private void changeNavItem(ImageView ivNav, CustomTextviewFonts tvNav, ViewGroup viewGroup) {
        closeDrawer();
    }

    /**
     * Needs the three selection fields set by an earlier changeItem; before any such call
     * selectedText is null and this throws.
     */
    private void resetPrevious() {
        selectedText.setTextColor(getResources().getColor(R.color.bottom_icon));
        previousImageView.setColorFilter(ContextCompat.getColor(this, R.color.bottom_icon));
        selected_buton.setEnabled(true);
    }

    ;

    private void updateSelected() {
        selectedText.setTextColor(getResources().getColor(R.color.selected_color));
        previousImageView.setColorFilter(ContextCompat.getColor(this, R.color.selected_color));
        // The selected tab button is disabled so tapping it again does nothing, except More, which
        // stays enabled so the drawer can be reopened while More is highlighted.
        selected_buton.setEnabled(false || selected_buton == btnMore);
    }

    ;

    /**
     * Rebuilds the pager after the cached account flags change and jumps to page 3 without
     * animation.
     */
    public void resetViewPager(boolean showProfile) {
        homePagerAdapter.setGroupCare(!Account.getCache().isShowMarketplace());
        homePagerAdapter.setShowProfile(Account.getCache().isShowProfile());
        homePagerAdapter.notifyDataSetChanged();

        viewPagerMain.setCurrentItem(3, false);

    }


    @Override
    public void setListener() {
        // activeMemberShipCode must be set before selectHomeChanges, which reads and consumes it.
        activeMemberShipCode = getIntent().getIntExtra("active", 0);
        selectHomeChanges();

    }

    /**
     * Used by button taps and start-up; unlike onPageSelected it also shows the pager again and
     * hides both option frames. Indices 4 and 5 are drawer targets rather than pager positions:
     * manage appointments and marketplace.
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
                if (Account.getCache().isShowProfile()) {
                    selectNewAccount();
                } else {
                    selectMyVisit();
                }
                break;
            case 3:
                // 3 means my visits here whatever the profile flag; callers pass the real pager
                // index to setCurrentItem separately.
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

    /**
     * Manage appointments has no bottom button, so More is highlighted instead.
     */
    private void selectMyManageAppointment() {
        selectMoreTab();
        changeNavItem(ivNavManageAppointments, tvNavManageAppointments, itemManageAppointments);
        closeDrawer();
    }

    /**
     * Shows the unread count on both badges, capped as 99+ from 100 up: 7 shows 7, 99 shows 99,
     * 150 shows 99+. Zero or less hides both badges.
     */
    public void setNumberNotify() {
        if (Account.getCache().getUnreadNofity() > 0) {
            txtNumberNotify.setVisibility(View.VISIBLE);
            txtNavNumberNotify.setVisibility(View.VISIBLE);
            if (Account.getCache().getUnreadNofity() >= 100) {
                txtNumberNotify.setText("99+");
                txtNavNumberNotify.setText("99+");
            } else {
                txtNumberNotify.setText(String.valueOf(Account.getCache().getUnreadNofity()));
                txtNavNumberNotify.setText(String.valueOf(Account.getCache().getUnreadNofity()));
            }
        } else {
            txtNumberNotify.setVisibility(View.GONE);
            txtNavNumberNotify.setVisibility(View.GONE);
        }
    }

    public void selectHomeChanges() {

        String campaignID = Utils.shared().getSharedPreference("campaignID", "").toString();

        // One-time notice for a business account arriving with active=1 and a group-care campaign;
        // resetting activeMemberShipCode stops it from repeating on later visits to home.
        if (Account.getCache().isBusiness() && activeMemberShipCode == 1 && (campaignID.startsWith("groupcare") || campaignID.startsWith("mplify"))) {

            showDialogNotification(getResources().getString(R.string.deeplink));
            activeMemberShipCode = 0;
        }

        setNumberNotify();
        if (!Account.getCache().isShowProfile()) {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile));
        } else {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile));
        }
        changeItem(imgHome, txtHome, btnHome);
        changeNavItem(ivNavHome, tvNavHome, itemHome);

    }

    public void selectMarketPlace() {
        setNumberNotify();
        if (!Account.getCache().isShowProfile()) {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_exit_white));
        } else {
            // With the profile shown, the medical history is refreshed so the profile warning
            // icons are current.
            getMedicalHistoryAccount();

            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_user_white));
        }

        selectMoreTab();
        changeNavItem(ivNavmarketplace, tvNavmarketPlace, itemmarketplace);

        closeDrawer();

    }


    /**
     * Any response carrying history data sets isCheckMedicalHistory to true; an error inside that
     * data shows both warning icons outright, otherwise checkWarningProfile decides. An empty body
     * or a failed call leaves the icons as they were.
     */
    public void getMedicalHistoryAccount() {
        BaseRequest<GetMedicalHistoryRequest> baseRequest = new BaseRequest<>("getDetailMedicalHistory",
                new GetMedicalHistoryRequest("" + Account.getCache().getId(), this), "query getDetailMedicalHistory($user_id: String!) {\n  getDetailMedicalHistory(user_id: $user_id) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n chronic_illness\n height \n weight \n     __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().getMedicalHistory(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<GetMedicalHistoryResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {

                if (response.body() != null && response.body().getData() != null && response.body().getData().getEmergencyDataResponse() != null) {
                    if (response.body().getData().getEmergencyDataResponse().getError() != null) {
                        isCheckMedicalHistory = true;
                        imgWarningProfile.setVisibility(View.VISIBLE);
                        imgNavWarningProfile.setVisibility(View.VISIBLE);
                    } else {
                        isCheckMedicalHistory = true;
                        if (checkWarningProfile()) {
                            imgWarningProfile.setVisibility(View.VISIBLE);
                            imgNavWarningProfile.setVisibility(View.VISIBLE);
                        } else {
                            imgWarningProfile.setVisibility(View.GONE);
                            imgNavWarningProfile.setVisibility(View.GONE);
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {

            }
        });
    }

    public void selectNotificationsNew() {
        // Hides both unread badges while this tab is active; selectHomeChanges, selectMarketPlace
        // and selectNewAccount call setNumberNotify to show them again.
        txtNumberNotify.setVisibility(View.GONE);
        txtNavNumberNotify.setVisibility(View.GONE);
        if (!Account.getCache().isShowProfile()) {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile));
        } else {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile));
        }
        changeItem(imgNotifications, txtNotifications, btnNotifications);
        changeNavItem(ivNavNotification, tvNavNotification, itemNotifications);

        EventBus.getDefault().post(new Reload());


    }

    public void selectNewAccount() {
        setNumberNotify();
        // Without the profile flag there is no account tab, so the highlight is left unchanged and
        // no Reload is posted.
        if (!Account.getCache().isShowProfile()) {
            return;
        } else {
            imgAccount.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_profile));
        }

        changeItem(imgAccount, txtAccount, btnAccount);
        changeNavItem(ivNavProfile, tvNavProfile, itemProfile);

        EventBus.getDefault().post(new Reload());
    }

    public void sendFCMToken(String token) {

        // Skips the upload while one is in flight; the flag resets on success or failure, so a
        // later token can still be sent.
        if (isRequest) {
            return;
        }
        isRequest = true;

        FCMTokenRequest request = new FCMTokenRequest(token);
        BaseRequest<FCMTokenRequest> baseRequest = new BaseRequest<>("receiveTokenFcm", request, "query receiveTokenFcm($token: String!) {\n  receiveTokenFcm(token: $token) {\n    res\n    error\n    __typename\n  }\n}\n");

        APIController.builderV1().sendFcmToken(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                isRequest = false;

                Log.i(TAG, "foundView: response " + response);
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                isRequest = false;

                Log.e(TAG, "foundView: t " + t);
            }


        });
    }

    @Override
    public void notFoundView() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests fresh account details each time the activity leaves the foreground.
        callGetAccountDetail(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Medical history is fetched on a new thread; its result is stored in
        // isCheckMedicalHistory before the warning icons are recalculated.
        new Thread(() -> callApiGetMedicalHistory(isExistMedicalHistory -> {
            isCheckMedicalHistory = isExistMedicalHistory;
            if (checkWarningProfile()) {
                imgWarningProfile.setVisibility(View.VISIBLE);
                imgNavWarningProfile.setVisibility(View.VISIBLE);
            } else {
                imgWarningProfile.setVisibility(View.GONE);
                imgNavWarningProfile.setVisibility(View.GONE);
            }
        })).start();
        // Reapplies all account-driven visibility on each resume, so flag changes made on other
        // screens show on return.
        manageHomeIcons();

    }

    /**
     * Each helper reads only the cached account and its own views, so their order here does not
     * matter.
     */
    private void manageHomeIcons() {

        showBusinessLogo();

        setupChatButton();

        setupProfileIcon();

        setupDeleteAccountIcon();

        setupMarketPlaceIcon();

        setupManageAppointmentsIcon();

        updateCountCart();

        manageMedicalReportBtn();
    }

    private void setupProfileIcon() {
        if (Account.getCache().isShowProfile()) {
            itemProfile.setVisibility(View.VISIBLE);
            vProfile.setVisibility(View.VISIBLE);
        } else {
            itemProfile.setVisibility(View.GONE);
            vProfile.setVisibility(View.GONE);
        }

        // The bottom account button also needs a non-MBS business account, while the drawer
        // profile item follows the profile flag alone.
        if (Account.getCache().isShowProfile() && !Account.getCache().isMbsBusiness()) {
            btnAccount.setVisibility(View.VISIBLE);
        } else {
            btnAccount.setVisibility(View.GONE);
        }
    }

    private void setupChatButton() {
        // The chat button and its click handler are set only for business accounts with chat
        // enabled.
        if (Account.getCache().isBusiness() && Account.getCache().isShow_chat()) {
            btnChatSupport.setVisibility(View.VISIBLE);
            btnChatSupport.setOnClickListener(v -> startActivity(SupportActivity.getStartIntent(this, 0)));
        } else {
            btnChatSupport.setVisibility(View.GONE);
        }
    }

    private void setupDeleteAccountIcon() {
        if (Account.getCache().isAllowDeleteAccount()) {
            itemDeleteAccount.setVisibility(View.VISIBLE);
            deleteAccountUnderline.setVisibility(View.VISIBLE);
        } else {
            itemDeleteAccount.setVisibility(View.GONE);
            deleteAccountUnderline.setVisibility(View.GONE);
        }
    }

    private void setupManageAppointmentsIcon() {
        // Hidden for booking accounts and the MBS_TERMSTAFF business id, the same test onLogout
        // uses to choose the MBS logout call.
        if (!Account.getCache().isBooking() && Account.getCache().getBusiness_id() != Constants.MBS_TERMSTAFF) {
            itemManageAppointments.setVisibility(View.VISIBLE);
        } else {
            itemManageAppointments.setVisibility(View.GONE);
        }
    }

    private void setupMarketPlaceIcon() {
        // Drawer entry, divider and cart all follow the marketplace flag together.
        if (Account.getCache().isShowMarketplace()) {
            itemmarketplace.setVisibility(View.VISIBLE);
            view_marketplace.setVisibility(View.VISIBLE);
            rlCart.setVisibility(View.VISIBLE);
        } else {
            itemmarketplace.setVisibility(View.GONE);
            view_marketplace.setVisibility(View.GONE);
            rlCart.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses the start screen: accounts needing new terms go to signup, isIncome50 accounts go to
     * IncomeHomeActivity, and the rest get a fresh task here with currentIndex reset so home opens
     * first.
     */
    public static Intent getStartIntent(Context context) {
        if (Account.getCache().isNewTerm()) {
            return SignupActivity.getStartIntentNewTerm(context);
        }
        if (Account.isIncome50()) {
            return IncomeHomeActivity.getStartIntent(context);
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        currentIndex = 0;

        return intent;
    }

    /**
     * Unlike the plain variant this does not check the new-terms flag and leaves currentIndex as
     * it is; setUpViewPager moves to page 1 when the flag is true.
     */
    public static Intent getStartIntent(Context context, boolean isMarketPlace) {
        if (Account.isIncome50()) {
            return IncomeHomeActivity.getStartIntent(context, isMarketPlace);
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("is_market_place", isMarketPlace);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Back handling in priority: close the drawer, pop an option frame, confirm exit on the home
     * page, or else step back through backStackIds.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (viewPagerMain.getVisibility() == View.GONE) {
            // With one frame left the pager returns on its current page; otherwise the entry at
            // index 1 decides which frame becomes visible and is then removed.
            if (optionMenuFrameStacks.size() == 1) {
                viewPagerMain.setVisibility(View.VISIBLE);
                selectItem(viewPagerMain.getCurrentItem());
                frameLayoutAppointment.setVisibility(View.GONE);
                frameLayoutMarket.setVisibility(View.GONE);
                optionMenuFrameStacks.clear();
            } else {
                String backStackName = optionMenuFrameStacks.get(1);
                if (backStackName.equalsIgnoreCase("Market")) {
                    viewPagerMain.setVisibility(View.GONE);
                    frameLayoutAppointment.setVisibility(View.VISIBLE);
                    frameLayoutMarket.setVisibility(View.GONE);
                } else {
                    viewPagerMain.setVisibility(View.GONE);
                    frameLayoutAppointment.setVisibility(View.GONE);
                    frameLayoutMarket.setVisibility(View.VISIBLE);
                }
                optionMenuFrameStacks.remove(backStackName);
            }

        } else if (viewPagerMain.getCurrentItem() == 0) {
            // The first press arms the flag and shows a toast; a second press within 2000 ms
            // removes any blur and exits.
            if (doubleBackToExitPressedOnce) {
                Blurry.delete(viewGroup);
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The delayed reset clears the flag so a later single press only shows the toast
            // again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        doubleBackToExitPressedOnce = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000L);
        } else {
            // A single history entry sends the pager home; otherwise it goes to the second-to-last
            // entry and onPageSelected trims the list. Example: [0,2,3] selects 2 and becomes
            // [0,2].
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
        currentIndex = 0;
    }


    /**
     * Bottom buttons and drawer items share this handler; most set the pager page and then call
     * selectItem, so the highlight updates even when the page does not change.
     */
    @OnClick({R.id.btnHome, R.id.btnNotifications, R.id.btnAccount, R.id.itemMyVisits, R.id.bnt_myvisit, R.id.btnMore, R.id.itemHome, R.id.itemNotifications, R.id.itemProfile, R.id.itemLogout, R.id.rlCart, R.id.itemmarketplace, R.id.itemdeleteaccount, R.id.itemManageAppointments, R.id.itemMedicalReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnHome:
            case R.id.itemHome:
                viewPagerMain.setCurrentItem(0);
                selectItem(0);
                break;
            case R.id.btnNotifications:
            case R.id.itemNotifications:
                viewPagerMain.setCurrentItem(1);
                selectItem(1);
                break;
            case R.id.btnMore:
                openDrawer();
                break;
            case R.id.itemProfile:

                viewPagerMain.setCurrentItem(2);
                selectItem(2);

                break;

            case R.id.btnAccount:
                viewPagerMain.setCurrentItem(2);
                selectItem(2);
                break;
            case R.id.bnt_myvisit:
            case R.id.itemMyVisits:
                // The pager index depends on whether the profile tab exists, but selectItem always
                // gets 3, which it treats as my visits in both layouts.
                int pageIndex = 3;
                if (Account.getCache().isShowProfile()) {
                    pageIndex = 3;
                } else {
                    pageIndex = 2;
                }
                viewPagerMain.setCurrentItem(pageIndex);
                selectItem(3);
                break;
            case R.id.itemManageAppointments:
                closeDrawer();
                startActivity(AppointmentActivity.getStartIntentForManageAppointment(this));
                break;
            case R.id.rlCart:
                // Request code 101 lets onActivityResult refresh the cart badge when the cart
                // returns RESULT_OK.
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
            case R.id.itemmarketplace:
                closeDrawer();
                showMarketPlaceScreen();

                break;

            case R.id.itemLogout:
                onLogout();
                break;
            case R.id.itemdeleteaccount:
                onDeleteAccount();
                break;
            case R.id.itemMedicalReport: {
                closeDrawer();
                onClickMedicalReport();
                break;
            }
        }
    }

    /**
     * Swaps the pager for a new marketplace fragment in its own frame, then records "Market" in
     * the frame stack, cutting the stack back if it is already there. A failed transaction is
     * logged and the stack is still updated.
     */
    private void showMarketPlaceScreen() {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(0, 0);
            fragmentTransaction.replace(R.id.frame_layout_market, new AllMarketPlaceFragment(), "Market");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
            viewPagerMain.setVisibility(View.GONE);
            frameLayoutAppointment.setVisibility(View.GONE);
            frameLayoutMarket.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (optionMenuFrameStacks.contains("Market")) {
            ArrayList<String> optionMenuFrameStacksTemp = new ArrayList<>();
            for (String key : optionMenuFrameStacks) {
                optionMenuFrameStacksTemp.add(key);
                if (key.equalsIgnoreCase("Market")) {
                    break;
                }
            }
            optionMenuFrameStacks = optionMenuFrameStacksTemp;
        } else {
            optionMenuFrameStacks.add("Market");
        }
        // Clears the tab highlight, since no bottom tab stands for this frame; this needs an
        // earlier changeItem call.
        resetPrevious();
    }

    private void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the cart request from onViewClicked.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            updateCountCart();
        }
        // 658 is the settings screen opened by showRequestPermissionDialog; on return both
        // permissions are checked again and a notice is shown if either is still denied.
        if (requestCode == 658) {
            if (!(checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0])
                    && checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1]))) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
            }
        }
    }


    /**
     * True when any profile requirement is unmet: no card, no emergency status, an empty job
     * designation or industry, an inactive e-card, or medical history not confirmed. Example:
     * every field filled but isCheckMedicalHistory false still returns true. Job designation and
     * industry must be non-null.
     */
    public boolean checkWarningProfile() {
        Log.i(TAG, "checkWarningProfile: " + Account.getCache().isExistCards() +
                Account.getCache().getEmergencyStatus() + Account.getCache().getJob_designation().isEmpty() +
                Account.getCache().getIndustry().isEmpty() + Account.getCache().isEcardActive() + isCheckMedicalHistory);
        return (!Account.getCache().isExistCards() || !Account.getCache().getEmergencyStatus() || Account.getCache().getJob_designation().isEmpty() || Account.getCache().getIndustry().isEmpty() || !Account.getCache().isEcardActive() || !isCheckMedicalHistory);
    }

    /**
     * Does nothing without a cached account. The count text is set only for a positive count, zero
     * hides it, and Utils.checkCountCart receives the same count with the cart layout.
     */
    public void updateCountCart() {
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
        if (Account.getCache().isShowHealthScreening()) {
            itemMedicalReport.setVisibility(View.VISIBLE);
            vw_medical_report.setVisibility(View.VISIBLE);
        } else {
            itemMedicalReport.setVisibility(View.GONE);
            vw_medical_report.setVisibility(View.GONE);
        }
    }

    /*
     * Handle Medical Report
     * */

    public void onClickMedicalReport() {
        // An empty NRIC opens a prompt, reworded through the overridden foundView, whose action
        // leads to updating personal details; otherwise the medical report flow starts.
        if (TextUtils.isEmpty(Account.getCache().getNric())) {
            new NoIdentificationCardDialog(this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(UpdateAccount1Activity.getStartIntent(HomeActivity.this, false));
                }

                @Override
                public void onCancelAction() {

                }
            }) {
                @Override
                public void foundView() {
                    txtAction.setText(R.string.fulfilled_personal_details_btn_text);
                    txtMain.setText(R.string.fulfilled_personal_details_title);
                    txtSub.setText(R.string.fulfilled_personal_details_subtitle_without_nric);
                }
            }.show();
        } else
            startActivity(AppointmentActivity.getStartIntentForMedicalReport(this));
    }

    /*
     * Handle Delete Account
     * */

    private void onDeleteAccount() {
        closeDrawer();

        // Blurs the root behind a non-cancelable confirmation; only the cancel button removes the
        // blur.
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(this);
        deleteAccountDialog.setCancelable(false);
        deleteAccountDialog.btnDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete does nothing unless both the token and the account email are non-empty.
                if (!Utils.getToken().isEmpty() && !Account.getCache().getEmail().isEmpty()) {
                    deleteAccount(Account.getCache().getEmail(), deleteAccountDialog);
                }

            }
        });
        deleteAccountDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Blurry.delete(viewGroup);
                deleteAccountDialog.dismiss();
            }
        });
        deleteAccountDialog.show();
    }

    /**
     * Shows loading until the mutation returns, sending the email as the id variable. A true
     * status logs out, stops the socket service and restarts at onboarding in a cleared task.
     */
    private void deleteAccount(String email, DeleteAccountDialog deleteAccountDialog) {
        showLoading();
        BaseRequest<DeleteAccountRequest> baseRequest = new BaseRequest<>("userDeleteAccount",
                new DeleteAccountRequest(email), "mutation userDeleteAccount($id: String!) {\n    userDeleteAccount(id: $id){\n       status\n       error {\n           msg,\n           code\n       }\n   }\n}");
        APIController.builderV1().deleteAccount(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<DeleteAccountResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<DeleteAccountResponse>> call, Response<BaseResponse<DeleteAccountResponse>> response) {
                hideLoading();
                // An empty body or data is reported with the generic error and the dialog stays
                // open.
                if (response.body() == null || response.body().getData() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                if (response.body().getData().getDeleteAccountDataResponse().getStatus()) {
                    deleteAccountDialog.dismiss();
                    currentIndex = 0;
                    Utils.logout();
                    stopService(SocketService.getStartIntent(HomeActivity.this));
                    startActivity(OnboardActivityOld.getStartIntent(HomeActivity.this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                }
                // Checked separately from the status, so a returned error message is shown
                // whenever it is present.
                if (response.body().getData().getDeleteAccountDataResponse().getError() != null) {
                    showDialogNotification(response.body().getData().getDeleteAccountDataResponse().getError().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DeleteAccountResponse>> call, Throwable t) {
                hideLoading();
                // A network failure shows the throwable's text and leaves the dialog open.
                showDialogNotification(t.toString());
            }


        });
    }

    /*
     * Handle Logout
     * */

    public void onLogout() {
        closeDrawer();

        // Logout unregisters push delivery on the server before clearing local state; only a
        // successful HTTP response leads to Utils.logout, otherwise an error is shown and the
        // dialog stays up.
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        LogoutDialog logoutDialog = new LogoutDialog(this);
        logoutDialog.setCancelable(false);
        logoutDialog.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty token the button does nothing and the dialog stays open.
                if (!Utils.getToken().isEmpty()) {
                    // Booking accounts, the MBS_TERMSTAFF business or accounts without an email
                    // use the token-only logoutMbs mutation; the rest remove the token by email
                    // with type 2.
                    if (Account.getCache().isBooking() || Account.getCache().getBusiness_id() == Constants.MBS_TERMSTAFF || Account.getCache().getEmail() == null || Account.getCache().getEmail().isEmpty()) {

                        RemoveFcmTokenMbsRequest removeFcmTokenMbsRequest = new RemoveFcmTokenMbsRequest();
                        BaseRequest<RemoveFcmTokenMbsRequest> baseRequest = new BaseRequest<>("logoutMbs", removeFcmTokenMbsRequest, "mutation logoutMbs{\n    logoutMbs\n}");


                        APIController.builderV1().removeFcmTokenMbs(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                                // isSuccessful checks the HTTP status only; the body is not read.
                                if (response.isSuccessful()) {
                                    logoutDialog.dismiss();
                                    currentIndex = 0;
                                    Utils.logout();
                                    stopService(SocketService.getStartIntent(HomeActivity.this));
                                    startActivity(OnboardActivityOld.getStartIntent(HomeActivity.this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                                    finish();
                                } else {
                                    showDialogNotification(getString(R.string.error_logout));
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                showDialogNotification(getString(R.string.error_logout));
                            }
                        });
                    } else {

                        RemoveFcmTokenRequest removeFcmTokenRequest = new RemoveFcmTokenRequest(Account.getCache().getEmail(), "2");
                        BaseRequest<RemoveFcmTokenRequest> baseRequest = new BaseRequest<>("removeFbToken", removeFcmTokenRequest, "mutation removeFbToken($email: String!, $type: Int!) {\n    removeFbToken(email: $email, type: $type)\n}");

                        APIController.builderV1().removeFcmToken(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                Log.e(TAG, "onResponse: removeFcmToken " + response.isSuccessful());
                                // Same success path as the MBS branch: reset the page, clear local
                                // state, stop the socket service and restart at onboarding.
                                if (response.isSuccessful()) {
                                    logoutDialog.dismiss();
                                    currentIndex = 0;
                                    Utils.logout();
                                    stopService(SocketService.getStartIntent(HomeActivity.this));
                                    startActivity(OnboardActivityOld.getStartIntent(HomeActivity.this)
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                                    finish();
                                } else
                                    showDialogNotification(getString(R.string.error_logout));
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                showDialogNotification(getString(R.string.error_logout));
                            }
                        });
                    }

                }

            }
        });
        logoutDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Blurry.delete(viewGroup);
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }


    /**
     * Shows a welcome notification's title and description over a blurred background; Get started
     * removes the blur and returns to the home page.
     */
    public void onClick1(Notify itemInListNotify) {
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        WellcomeDialog wellcomeDialog = new WellcomeDialog(this);
        wellcomeDialog.setCancelable(false);
        wellcomeDialog.txtTitle.setText(itemInListNotify.getTitle());
        wellcomeDialog.txtContent.setText(itemInListNotify.getDescription());

        wellcomeDialog.txtGetStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Blurry.delete(viewGroup);
                wellcomeDialog.dismiss();
                viewPagerMain.setCurrentItem(0);
            }
        });
        wellcomeDialog.show();

    }

    @Override
    public void onClick2() {
        CompleteMedicationDialog completeMedicationDialog = new CompleteMedicationDialog(this);
        completeMedicationDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is disabled before dismissing so a fast second tap cannot
                // start MedicationActivity twice.
                completeMedicationDialog.btnConfirm.setEnabled(false);
                completeMedicationDialog.dismiss();
                startActivity(MedicationActivity.getStartIntent(HomeActivity.this));
            }
        });
        completeMedicationDialog.btnDoItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                completeMedicationDialog.dismiss();
            }
        });
        completeMedicationDialog.show();
    }

    /**
     * True only when the permission is currently granted.
     */
    private boolean checkSelfPermissionOnly(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showRequestPermissionDialog() {
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog updatePermissionDialog = new RequestPermissionToCallDialog(this);
        updatePermissionDialog.setCancelable(false);
        updatePermissionDialog.txtEnable.setOnClickListener(view -> {
            // The settings result comes back under request code 658, where onActivityResult
            // rechecks camera and microphone.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.zalratra.teleconsultpatient")), 658);
            Blurry.delete(viewGroup);
            updatePermissionDialog.dismiss();
        });
        updatePermissionDialog.txtNotNow.setOnClickListener(view -> {
            Blurry.delete(viewGroup);
            updatePermissionDialog.dismiss();
        });
        updatePermissionDialog.show();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HomeFragment) {
            // The intro goes to the first HomeFragment attached after it was set; the welcome flag
            // and the field are then cleared so it is shown once.
            if (deepLinkIntro != null) {
                ((HomeFragment) fragment).setWelcomeDeeplinkData(deepLinkIntro);
                Utils.shared().setSharedPreference("wc_deeplink", false);
                deepLinkIntro = null;
            }
        }
    }


    /**
     * Fetches the patient's records and shows the completion dialog for roomId. Server errors show
     * their message, missing data the generic one, and a network failure a fixed retry message.
     */
    public void getRecordsList(String roomId, boolean auto_complete) {

        ListRecordRequest listRecordRequest = new ListRecordRequest(true);
        BaseRequest<ListRecordRequest> baseRequest = new BaseRequest<>("getRecordPatient", listRecordRequest, "query getRecordPatient($complete:Int) {\n  getRecordPatient(complete: $complete) {\n    records {\n      roomId\n       doctor_name\n       doctor_email\n       doctor_img\n       doctor_mobile\n       doctor_country\n       doctor_medical_cert\n      start\n      duration\n      status\n      submit\n   consultation_cost\n   total_cost\n   delivery_type\n   clinic_name\n   campaign_id\n   is_hide_price\n    }\n    error {\n      msg\n      code\n    }\n  }\n}");

        APIController.builderV1().getRecordsList(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<ListRecordResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListRecordResponse>> call, Response<BaseResponse<ListRecordResponse>> response) {
                if (response.body() == null || response.body().getData() == null || response.body().getData().getGetRecordPatient() == null || response.body().getData().getGetRecordPatient().getRecords() == null) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getGetRecordPatient() != null && response.body().getData().getGetRecordPatient().getError() != null) {
                        showDialogNotification(response.body().getData().getGetRecordPatient().getError().getMsg());
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    // Only a full response with a record list reaches the room lookup.
                    retreivePatientRecord(roomId, response.body().getData().getGetRecordPatient().getRecords(), auto_complete);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListRecordResponse>> call, Throwable t) {
                showDialogNotification("Can\u2019t process your request now. Please try again!");
            }
        });


    }

    private void retreivePatientRecord(String roomId, List<ListRecordResponse.ItemInListRecordResponse> records, boolean auto_complete) {

        for (ListRecordResponse.ItemInListRecordResponse item : records) {
            // Only the first record with a matching room id is shown, and no match means nothing
            // happens. Each record's room id must be non-null.
            if (item.getRoomId().equals(roomId)) {
                showDialogComplete(roomId, item, auto_complete);
                break;
            }
        }
    }

    /**
     * Non-null while the completion dialog is open; showDialogComplete refuses to open another and
     * the dismiss listener clears it.
     */
    MedicineCartSuccessDialog medicineSuccessDialog = null;

    private void showDialogComplete(String roomId, ListRecordResponse.ItemInListRecordResponse item, boolean auto_complete) {
        if (medicineSuccessDialog != null) {
            return;
        }

        medicineSuccessDialog = new MedicineCartSuccessDialog(this, roomId, item);
        // auto_complete swaps in the consultation-complete title; otherwise the dialog's own title
        // stays.
        if (auto_complete) {
            medicineSuccessDialog.txtTitle.setText(getString(R.string.consultation_complete));
        }
        // Clearing the field on dismiss lets the next notification open a new dialog.
        medicineSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                medicineSuccessDialog = null;
            }
        });
        medicineSuccessDialog.show();
    }

    /**
     * Non-null while the prescription dialog is open, blocking a second one until dismissal clears
     * it.
     */
    SubmitPrescriptionDialog submitPrescriptionDialog = null;

    public void showDialogNewMedication(Bundle extras) {

        if (submitPrescriptionDialog != null) {
            return;
        }

        submitPrescriptionDialog = new SubmitPrescriptionDialog(this);
        if (extras != null) {
            if (extras.containsKey("specialty_id")) {
                // Both ids arrive as strings and are parsed; a key present with a null value fails
                // requireNonNull, and non-numeric text throws NumberFormatException.
                submitPrescriptionDialog.setSpecialtyID(Integer.parseInt(Objects.requireNonNull(extras.getString("specialty_id"))));
            }
            if (extras.containsKey("profession_id")) {
                submitPrescriptionDialog.setProfession_id(Integer.parseInt(Objects.requireNonNull(extras.getString("profession_id"))));
            }
        }

        // Do it later clears the field directly as well as through the dismiss listener.
        submitPrescriptionDialog.btnDoItLater.setOnClickListener(v -> {
            submitPrescriptionDialog.dismiss();
            submitPrescriptionDialog = null;
        });
        submitPrescriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                submitPrescriptionDialog = null;
            }
        });
        submitPrescriptionDialog.show();
    }

    /**
     * Registers this device with type android and an empty voip value; the response is checked
     * only for a body, nothing from it is stored, and failures are ignored.
     */
    public void callApiSaveVoipDevice() {
        SaveVoipDeviceRequest request = new SaveVoipDeviceRequest(
                "",
                "android");

        BaseRequest<SaveVoipDeviceRequest> baseRequest = new BaseRequest<>("saveVoipDevice", request, "mutation saveVoipDevice($voip:String,$type:String) { saveVoipDevice(voip:$voip,type:$type) {\n   error{\n       code\n       msg\n    }\n   save\n}\n}\n");
        APIController.builderV1().saveVoipDevice(Utils.getToken(), baseRequest).enqueue(new retrofit2.Callback<BaseResponse<SaveVoipDeviceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SaveVoipDeviceResponse>> call, Response<BaseResponse<SaveVoipDeviceResponse>> response) {
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                response.body().getData().getSaveVoipDeviceDataResponse();
            }


            @Override
            public void onFailure(Call<BaseResponse<SaveVoipDeviceResponse>> call, Throwable t) {
            }


        });
    }
}

/*
 * Drives the patient home screen: it greets the user from the cached account, shows the e-wallet
 * balance, builds the main service cards, the quick-access buttons and a discover list or
 * auto-scrolling carousel, and routes taps to other screens. Button visibility is decided in
 * onResume by updateShowHideButton, which reads Account.getCache() into the shared account field
 * before the quick-access count runs. Buttons that account flags turn off are detached from their
 * parent, so later checks see them as absent. The eCard, clinic-locator and claim taps share one
 * chain: fetch the GP fee into holdPriceECard, check the identity number and payment card, place a
 * pre-auth hold, then activate the eCard. Account refreshes arrive through EventBus events, save
 * the fetched account to the cache and then redraw the header.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ECardActivity;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.account.CarePayActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.MyClaimsElogActivity;
import com.zalratra.teleconsultpatientdev.activities.cliniclocator.ClinicLocatorActivity;
import com.zalratra.teleconsultpatientdev.activities.healthtip.HealthTipsActivity;
import com.zalratra.teleconsultpatientdev.activities.mbs.MBSActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.activities.seegp.SeeGPActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.TrackMyHealthActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.adapters.discover.DiscoverAdapter;
import com.zalratra.teleconsultpatientdev.adapters.discover.DiscoverAdapter2;
import com.zalratra.teleconsultpatientdev.adapters.home.HealthTipsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bottom_sheet.OtherServicesBottomSheet;
import com.zalratra.teleconsultpatientdev.bottom_sheet.ViewAllOtherServicesBottomSheet;
import com.zalratra.teleconsultpatientdev.dialogs.DetailsHealthDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.WelcomeSPDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ActiveEcardSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.NoClinicDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.UpdateEventRefund;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.account.List_menu_placeholder;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncRequest;
import com.zalratra.teleconsultpatientdev.models.checkmbs.CheckMbsFuncResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeResponse;
import com.zalratra.teleconsultpatientdev.models.singlife.CheckValidSingLifeUserRequest;
import com.zalratra.teleconsultpatientdev.models.singlife.CheckValidSingLifeUserResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home fragment.
 */
public class HomeFragment extends BaseFragment implements HealthTipsAdapter.OnClickListener {
    /**
     * Deep-link intro waiting to be shown; set by setWelcomeDeeplinkData and cleared by
     * updateShowHideButton right after its welcome dialog appears, so each intro is shown once.
     */
    private DeepLinkIntro deepLinkIntro;
    /**
     * Set true only by getMedicalHistory when the server returns a history with no error; it
     * starts false for each fragment instance.
     */
    private boolean isCheckMedicalHistory;
    @BindView(R.id.txtBalance)
    CustomTextviewFonts txtBalance;
    /**
     * Root container that Blurry blurs behind the eCard activation and welcome dialogs; each
     * dialog's dismiss listener removes the blur from it.
     */
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    /**
     * Shown when the account has business_claim or business_elog; otherwise configHealthContent
     * detaches it from its parent.
     */
    @BindView(R.id.btnClaim)
    LinearLayout btnClaim;
    /**
     * Shown only for accounts with an eCard; otherwise detached, and onResume and the services
     * sheet then treat it as absent through getParent.
     */
    @BindView(R.id.btnECard)
    LinearLayout btnECard;
    @BindView(R.id.btnHealthTip)
    LinearLayout btnHealthTip;
    @BindView(R.id.btnMedicalReport)
    LinearLayout btnMedicalReport;
    @BindView(R.id.btnReward)
    LinearLayout btnReward;
    @BindView(R.id.btnTrackMyHealth)
    LinearLayout btnTrackMyHealth;
    @BindView(R.id.btnMyFamily)
    LinearLayout btnMyFamily;
    /**
     * Shown only for business accounts with GP enabled; otherwise detached from its parent like
     * the eCard button.
     */
    @BindView(R.id.btnClinicLocator)
    LinearLayout btnClinicLocator;
    /**
     * Link to the full services sheet; onResume makes it visible only when more than three
     * quick-access services are counted, and otherwise INVISIBLE so it keeps its space in the
     * layout.
     */
    @BindView(R.id.viewAllServices)
    CustomTextviewFonts viewAllServices;

    @BindView(R.id.lnlBalance)
    LinearLayout lnlBalance;
    @BindView(R.id.cvMenu)
    CardView cvMenu;
    /**
     * The call, GP and MBS cards below sit in llMenu; setupMainMenuUI shows each one by its own
     * account flag.
     */
    @BindView(R.id.cslCall)
    CardView cslCall;
    @BindView(R.id.cslGP)
    CardView cslGP;
    @BindView(R.id.cslMBS)
    CardView cslMBS;

    /**
     * Snapshot of Account.getCache(), replaced in setListener, getAccount and updateShowHideButton
     * and read by the greeting, balance, menu and teleconsult logic.
     */
    private Account account;
    /**
     * Drives the carousel auto-scroll. A cancelled java.util.Timer cannot schedule again, so
     * onPause cancels it and startAutoScroll swaps in a new instance before scheduling.
     */
    private Timer timer;
    /**
     * Created in the constructor and used to move each Timer tick off the Timer's background
     * thread before the RecyclerView is touched; onPause drops any pending posts.
     */
    private Handler handler;
    /**
     * Amount offered in the pre-auth hold dialog. It starts at 15 and is overwritten by
     * callApiGetGpFree only when the fee query returns a full response, so a failed query reuses
     * the last value.
     */
    private float holdPriceECard = 15f;
    /**
     * Row holding the MBS, call and GP cards; setupMainMenuUI sets its weightSum to the number of
     * visible cards.
     */
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    /**
     * Divider before the call card, turned on only when the MBS card is already showing.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    /**
     * Only touched by hideAll, which hides it with the rest of the menu.
     */
    @BindView(R.id.groupGP)
    Group groupGP;
    @BindView(R.id.txtNameUser)
    CustomTextviewFonts txtNameUser;
    /**
     * Shown only when checkWaitingRoomBooked reports a booking; refreshed by each
     * updateShowHideButton that gets past the invalid-member check.
     */
    @BindView(R.id.fabEnterWaitRoom)
    ExtendedFloatingActionButton fabEnterWaitRoom;
    /**
     * Non-carousel discover list; hidden when the carousel flag is set or the placeholder list is
     * empty.
     */
    @BindView(R.id.rv_discovers)
    RecyclerView rvDiscovers;
    /**
     * Horizontal carousel list that startAutoScroll steps through by adapter position.
     */
    @BindView(R.id.rv_discovers2)
    RecyclerView rvDiscovers2;
    /**
     * Quick-access title, hidden by onResume when no quick-access service is counted.
     */
    @BindView(R.id.tvQuickAccessTitle)
    CustomTextviewFonts tvQuickAccesTitle;
    @BindView(R.id.tv_viewalldiscover)
    CustomTextviewFonts tv_viewalldiscover;
    /**
     * Header row of the discover section, hidden together with both lists when the placeholder
     * list is null or empty.
     */
    @BindView(R.id.rl_discoverviewall)
    RelativeLayout rl_discoverviewall;

    /**
     * Last carousel position scrolled to; -1 means none yet, so the first tick moves to position
     * 0. It is not reset when the timer restarts, so scrolling resumes from where it stopped.
     */
    private int currentPosition = -1;
    /**
     * Guards against overlapping hold requests: requestPreAuth and requestPreAuthForClinic both
     * return at once while it is true, and each clears it in both its response and failure
     * callbacks.
     */
    boolean isRequest = false;

    /**
     * Builds the timer and handler once per instance, so onPause can cancel and clear them even if
     * the carousel never started.
     */
    public HomeFragment() {
        timer = new Timer();
        handler = new Handler();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_home_main;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setListener() {
        // Shows the loading state that onResume hides once the menus are laid out; the header is
        // drawn from the cached account without waiting for any network call.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        account = Account.getCache();
        updateHomeUI();
    }

    private void setupBalanceUI() {
        // The hide flag is read straight from Account.getCache() while the balance uses the
        // account field; both hold the same cache snapshot when called from updateHomeUI.
        if (Account.getCache().isHideEwallet()) {
            lnlBalance.setVisibility(View.GONE);
        } else {
            lnlBalance.setVisibility(View.VISIBLE);
            // Balance text is formatted by Utils.getStringPrice; onActivityResult redraws it the
            // same way after CarePayActivity returns.
            txtBalance.setText(Utils.getStringPrice(account.getBalance()));
        }
    }

    /**
     * Replaces the greeting with a spannable whose last character, one of the two trailing spaces,
     * is drawn as the wave-hand image. For the name "Ann" the text is 28 characters long and the
     * span covers index 27 to 28, so one space still separates the question mark from the icon.
     */
    private void setName(String name) {
        if (getActivity() == null) return;
        String longString = "Hi " + name + ", how are you today?  ";
        SpannableStringBuilder spannableWithImage = new SpannableStringBuilder(longString);
        Drawable imageDrawable = ResourcesCompat.getDrawable(getActivity().getResources(),
                R.drawable.img_wave_hand, getActivity().getTheme());
        // Without an activity or the drawable, the plain greeting set by updateHomeUI stays in
        // place.
        if (imageDrawable == null) return;
        // An ImageSpan draws its drawable within its bounds, so the drawable is sized to its
        // intrinsic width and height before use.
        imageDrawable.setBounds(0, 0,
                imageDrawable.getIntrinsicWidth(),
                imageDrawable.getIntrinsicHeight());
        ImageSpan imagespan = new ImageSpan(imageDrawable, ImageSpan.ALIGN_BASELINE);
        spannableWithImage.setSpan(imagespan, spannableWithImage.length() - 1,
                spannableWithImage.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtNameUser.setText(spannableWithImage, TextView.BufferType.SPANNABLE);
    }

    @OnClick(R.id.tv_viewalldiscover)
    public void openBottomSheetForDiscover() {
        // Sheet listing the discover items; its link is only visible when setAdapter finds more
        // than four placeholder items.
        OtherServicesBottomSheet otherServicesBottomSheet = OtherServicesBottomSheet.newInstance();
        otherServicesBottomSheet.show(requireActivity().getSupportFragmentManager(), "OtherServicesBottomSheet");
    }

    @OnClick(R.id.float_btn_enter_wait_room)
    public void onEnterWaitingRoom() {
        startActivity(WaitingRoomActivity.getStartIntent(getActivity()));
    }

    @OnClick(R.id.viewAllServices)
    public void openBottomSheetForServices(){
        ViewAllOtherServicesBottomSheet viewAllOtherServicesBottomSheet = ViewAllOtherServicesBottomSheet.newInstance();
        Bundle bundle = new Bundle();
        // Tells the sheet which optional services exist. Clinic locator and eCard also require a
        // parent, because configHealthContent detaches rather than hides them, and a detached view
        // keeps its last visibility value, so visibility alone would report them as present.
        bundle.putBoolean("Clinic Locator", btnClinicLocator.getVisibility() == View.VISIBLE && btnClinicLocator.getParent() != null);
        bundle.putBoolean("eCard", btnECard.getVisibility() == View.VISIBLE && btnECard.getParent() != null);
        bundle.putBoolean("My Family", btnMyFamily.getVisibility() == View.VISIBLE);
        viewAllOtherServicesBottomSheet.setArguments(bundle);
        viewAllOtherServicesBottomSheet.setOnServiceClickItem(new ViewAllOtherServicesBottomSheet.onServiceClickItemListeners() {
            @Override
            public void onClick(String serviceName) {
                // Dispatches on the display name sent back by the sheet; names not listed here do
                // nothing and leave the sheet open.
                switch (serviceName){
                    case "My Rewards":
                        startActivity(RewardsActivity.getStartIntent(getActivity()));
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                    case "Health Tips":
                        startActivity(HealthTipsActivity.getStartIntent(getActivity()));
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                    case "Medical Report":
                        ((HomeActivity)getActivity()).onClickMedicalReport();
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                    case "My Family":
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                    case "Track My Health":
                        // Request code 110 makes onActivityResult refresh the cart count when the
                        // screen returns RESULT_OK.
                        startActivityForResult(TrackMyHealthActivity.getStartIntent(getActivity()), 110);
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                    case "eCard":
                        // Account types containing "companypay" go straight to the eCard screen
                        // after a membership check, and that branch leaves the sheet open; other
                        // accounts first fetch the GP fee and then run checkHasEcard.
                        if (Account.getCache().getType_self().contains("companypay")) {
                            if (Account.getCache().isValid_member()) {
                                startActivity(ECardActivity.getStartIntent(getActivity()));
                            } else {
                                showDialogNotification(getResources().getString(R.string.error_valid_member));
                            }
                        } else {
                            callApiGetGpFree(false, false, true);
                            viewAllOtherServicesBottomSheet.dismiss();
                        }
                        break;
                    case "Clinic Locator":
                        if (Account.getCache().getType_self().contains("companypay")) {
                            startActivity(ClinicLocatorActivity.getStartIntent(getActivity()));
                            viewAllOtherServicesBottomSheet.dismiss();
                        } else {
                            // The sheet is not dismissed here, so it stays open while the fee
                            // query and clinic eCard checks run.
                            callApiGetGpFree(false, true, false);
                        }
                        break;
                    case "My Claims & eLOG":
                        // checkStartClaim applies the same companypay rule before either opening
                        // claims or starting the fee-then-claim chain.
                        checkStartClaim();
                        viewAllOtherServicesBottomSheet.dismiss();
                        break;
                }
            }
        });
        viewAllOtherServicesBottomSheet.show(requireActivity().getSupportFragmentManager(), "ViewAllOtherServicesBottomSheet");
    }

    //region [IMPLEMENTING EVENTBUS]
    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life while the only unregister is in
        // onDestroy, so this check keeps EventBus from throwing on a second register. Events are
        // therefore still delivered while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops the carousel timer and discards queued scroll posts, so no scroll runs against the
        // list while the fragment is not resumed; onResume starts a fresh timer when the carousel
        // flag is set.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FCMMessageData event) {
        // Only a push whose type field is "refund_ewallet" triggers an account refresh; a payload
        // without a type key throws JSONException, which is caught and printed, so that event is
        // ignored.
        JSONObject jsonObject = new JSONObject(event.getData());
        try {
            if (jsonObject.getString("type").equals("refund_ewallet"))
                getAccount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateEventRefund event) {
        getAccount();
    }

    //endregion

    private void getAccount() {
        // Queries the full account detail. Only a response carrying every level down to the
        // account object is saved into the cache, after which the field is re-read and the header
        // redrawn; incomplete responses and network failures leave the cache and UI unchanged.
        AccountRequest accountRequest = new AccountRequest();
        // The requested field set includes the menu placeholder list and the show flags that
        // setAdapter, setupMainMenuUI and configHealthContent read from the cache.
        BaseRequest request = new BaseRequest<>("getAccountDetail", accountRequest, "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        APIController.builderV1().getAccount(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<AccountResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                        if (response.body() != null
                                && response.body().getData() != null
                                && response.body().getData().getAccountDetail() != null
                                && response.body().getData().getAccountDetail().getAccount() != null) {
                            response.body().getData().getAccountDetail().getAccount().save();
                            account = Account.getCache();
                            // Only the greeting, balance and business logo are redrawn here;
                            // button visibility waits for the next updateShowHideButton.
                            updateHomeUI();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

                    }
                });
    }

    /**
     * Sets a plain greeting first as a fallback, then setName tries to replace it with the image
     * version. The trim drops the separating space when a name part is empty, so first name "Ann"
     * and last name "" give "Ann".
     */
    private void updateHomeUI() {
        txtNameUser.setText("Hello, " + (account.getFirstName() + " " + account.getLastName()).trim() + ",");
        setName((account.getFirstName() + " " + account.getLastName()).trim());
        setupBalanceUI();
        // The business logo is only requested when the host is HomeActivity; any other host skips
        // it.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) Objects.requireNonNull(getActivity())).showBusinessLogo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The discover list is rebuilt on every resume from the cached placeholder list.
        setAdapter();

        // Must run before the count below, since configHealthContent detaches the clinic locator
        // and eCard buttons that the count tests through getParent.
        updateShowHideButton();

        // Counts available quick-access services from the same flags configHealthContent uses, not
        // from the layout's children. For example claims, track-my-health and rewards enabled with
        // the eCard attached gives 4, so the view-all link appears and every child of
        // layout_quick_access from index 3 on is hidden.
        int count = 0;
        if(btnClinicLocator.getVisibility() == View.VISIBLE &&
                btnClinicLocator.getParent() != null){
            count++;
        }

        if(btnECard.getVisibility() == View.VISIBLE &&
                btnECard.getParent() != null){
            count++;
        }

        if(btnMyFamily.getVisibility() == View.VISIBLE){
            count++;
        }
        if(account.isBusiness_claim() || account.isBusiness_elog()){
            count++;
        }
        if(Account.getCache().isShowTrackMyHealth()){
            count++;
        }
        if(Account.getCache().isShowHealthScreening()){
            count++;
        }
        if(Account.getCache().isShowHealthTips()){
            count++;
        }
        if(Account.getCache().isShow_rewards()){
            count++;
        }
        if(count > 3){
            viewAllServices.setVisibility(View.VISIBLE);

            LinearLayout mainLayout = getView().findViewById(R.id.layout_quick_access);
            // Falls back to 3 when the layout cannot be read, so the loop below hides nothing in
            // that case.
            int childcount = 3;
            try {
                childcount = mainLayout.getChildCount();
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // Children are hidden by position, so which services stay visible depends on their
            // order in the layout after the detachments.
            for (int i = 0; i < childcount; i++) {
                if(i >= 3){
                    mainLayout.getChildAt(i).setVisibility(View.GONE);
                }
            }
        } else{
            viewAllServices.setVisibility(View.INVISIBLE);
        }

        // With no services the title and divider go too; the divider lookup is wrapped because
        // getView() or the found view may be null.
        if(count == 0){
            tvQuickAccesTitle.setVisibility(View.GONE);
            try {
                View view_divider = getView().findViewById(R.id.view_divider);
                view_divider.setVisibility(View.GONE);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Pairs with the showLoading call in setListener.
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }

        // Each onResume with the carousel flag set restarts the repeating task on a fresh Timer.
        if (account.isShowCarouselBanner()) {
            startAutoScroll();
        }
    }

    /**
     * Reads the placeholder list from the cache, replacing the empty list created first. More than
     * four items reveals the view-all link; the carousel flag picks the horizontal
     * DiscoverAdapter2 list over the DiscoverAdapter list and hides the other one. A null or empty
     * list hides the whole discover section and its divider.
     */
    private void setAdapter() {
        ArrayList<List_menu_placeholder> list =  new ArrayList<>();

        list = Account.getCache().getList_menu_placeholder();

        if (list != null && list.size() > 0) {
            if (list.size() > 4) {
                tv_viewalldiscover.setVisibility(View.VISIBLE);
            } else {
                tv_viewalldiscover.setVisibility(View.GONE);
            }

            if(account.isShowCarouselBanner()){
                // A new layout manager and adapter are set on every resume, so the carousel always
                // reflects the current cached list.
                rvDiscovers2.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
                rvDiscovers2.setAdapter(new DiscoverAdapter2(getActivity(), list, null));
                rvDiscovers.setVisibility(View.GONE);
            } else {
                rvDiscovers.setAdapter(new DiscoverAdapter(getActivity(), list, null));
                rvDiscovers2.setVisibility(View.GONE);
            }

        } else {
            rl_discoverviewall.setVisibility(View.GONE);
            rvDiscovers.setVisibility(View.GONE);
            rvDiscovers2.setVisibility(View.GONE);

            try {
                View view_divider = getView().findViewById(R.id.view_divider);
                view_divider.setVisibility(View.GONE);
            }catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Cancels the current timer and schedules on a new one, so repeated resumes never stack tasks.
     * Each tick posts to the handler, which advances currentPosition and wraps: with 3 items the
     * positions go 0, 1, 2, 0. A missing adapter skips the tick.
     */
    private void startAutoScroll() {
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.Adapter adapter = rvDiscovers2.getAdapter();
                        if (adapter == null) return;
                        int itemCount = adapter.getItemCount();
                        if (currentPosition < itemCount - 1) {
                            currentPosition++;
                        } else {
                            currentPosition = 0;
                        }
                        rvDiscovers2.smoothScrollToPosition(currentPosition);
                    }
                });
            }
        }, 0, 5000); // delay 0, period 5000 ms
    }

    /**
     * Returns true only when the stored campaign id starts with one of the two prefixes tested
     * below and the stored deep-link expiry, in milliseconds like Date.getTime(), is still later
     * than now. Missing preferences default to an empty id and 0, which gives false.
     */
    public boolean checkGroupCare() {
        String campaignID = (String) Utils.shared().getSharedPreference("campaignID", "");
        long expiredTime = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        boolean expiredCampaign = false;
        if (campaignID.startsWith("groupcare") || campaignID.startsWith("mplify")) {
            expiredCampaign = expiredTime > (new Date()).getTime();
        }
        return expiredCampaign;
    }

    /**
     * Gates the eCard screen in order: identity number, saved payment card, pending reset hold,
     * eCard existence, then activation. Each failing step opens the dialog for that step and
     * stops; a confirmed hold leads to requestPreAuth, whose success opens the activation dialog.
     */
    public void checkHasEcard() {
        // Reads the cache afresh rather than the account field, shadowing it within this method.
        Account account = Account.getCache();
        if (TextUtils.isEmpty(account.getNric())) {
            new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            }).show();
            return;
        }
        if (!account.isExistCards()) {
            NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(getActivity(), () -> {
                startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
            });
            // Only this payment-card dialog gets the eCard-specific subtitle; the later ones use
            // their default text.
            noPaymentCardDialog.setSubtitle(getString(R.string.add_payment_method_for_ecard));
            noPaymentCardDialog.show();
            return;
        }
        // A reset hold means a new hold is required even when an eCard exists, so it is tested
        // before hasECard.
        if (account.isReset_hold()) {
            if (account.isExistCards()) {
                showPreAuthECardDialog(holdPriceECard, confirm -> {
                    if (confirm)
                        requestPreAuth();
                });
            } else {
                NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(getActivity(), () -> {
                    startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
                });
                noPaymentCardDialog.show();
            }
        } else if (!account.hasECard()) {
            if (account.isExistCards()) {
                showPreAuthECardDialog(holdPriceECard, confirm -> {
                    if (confirm)
                        requestPreAuth();
                });
            } else {
                NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(getBaseActivity(), () -> {
                    startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
                });
                noPaymentCardDialog.show();
            }
        } else {
            // With an eCard in place, an inactive card goes to the activation dialog instead of
            // the eCard screen.
            if (account.isEcardActive()) {
                startActivity(ECardActivity.getStartIntent(getActivity()));
            } else {
                showActiveECardDialog();
            }
        }
    }

    /**
     * Sends the hold mutation, one at a time. A success marks the cached account as having an
     * eCard, clears the reset hold, saves it and asks the user to activate; a server error shows
     * its message, and an incomplete body or a network failure shows the common error.
     */
    public void requestPreAuth() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        PreAuthEcardRequest authEcardRequest = new PreAuthEcardRequest();
        BaseRequest request = new BaseRequest<>("holdMoneyEcard", authEcardRequest, "mutation holdMoneyEcard { holdMoneyEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");

        APIController.builderV1().preAuthEcard(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<PreAuthEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        isRequest = false;
                        if (response.body() == null
                                || response.body().getData() == null
                                || response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        // An error object takes precedence over the success flag.
                        if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else if (response.body().getData().dataResponse.isSuccess()) {
                            // Saved before the activation dialog, so a later checkHasEcard goes
                            // straight to activation even if this dialog is closed without
                            // activating.
                            Account.getCache().setHasECard(true);
                            Account.getCache().setReset_hold(false);
                            Account.getCache().save();
                            showActiveECardDialog();
                        } else {
                            showDialogNotification(getString(R.string.pre_auth_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PreAuthEcardResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        isRequest = false;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    //region[CLINIC_LOCATOR]
    public void showActiveECardForClinic() {
        // Checks the identity number on the account field, then opens the clinic locator directly
        // when the cached eCard is active. Otherwise NoClinicDialog offers to set one up: without
        // an eCard it asks for a hold, or a payment card first, and with one it activates at once.
        if (TextUtils.isEmpty(account.getNric())) {
            new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            }).show();
            return;
        }

        if (!Account.getCache().isEcardActive()) {
            NoClinicDialog noClinicDialog = new NoClinicDialog(getActivity());
            noClinicDialog.setOnAlertDialogListener(() -> {
                if (!Account.getCache().hasECard()) {
                    if (Account.getCache().isExistCards()) {
                        showPreAuthECardDialog(holdPriceECard, confirm -> {
                            if (confirm)
                                requestPreAuthForClinic();
                        });
                    } else {
                        // Request code 130 brings the user back through onActivityResult, which
                        // offers the hold again after a card is added.
                        NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(getActivity(), () -> startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "CLINIC_LOCATOR"), 130));
                        noPaymentCardDialog.show();
                    }
                } else {
                    requestActiveEcardForClinic();
                }
            });
            noClinicDialog.show();
        } else {
            startActivity(ClinicLocatorActivity.getStartIntent(getActivity()));
        }
    }

    /**
     * Same hold mutation and isRequest guard as requestPreAuth, but on success it sets only
     * hasECard, leaving reset_hold as it is, and activates straight away without the confirmation
     * dialog.
     */
    public void requestPreAuthForClinic() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        getBaseActivity().showLoading();
        PreAuthEcardRequest authEcardRequest = new PreAuthEcardRequest();
        BaseRequest request = new BaseRequest<>("holdMoneyEcard", authEcardRequest, "mutation holdMoneyEcard { holdMoneyEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");

        APIController.builderV1().preAuthEcard(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<PreAuthEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                        getBaseActivity().hideLoading();
                        isRequest = false;
                        if (response.body() == null ||
                                response.body().getData() == null ||
                                response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else if (response.body().getData().dataResponse.isSuccess()) {
                            Account.getCache().setHasECard(true);
                            Account.getCache().save();
                            requestActiveEcardForClinic();
                        } else {
                            showDialogNotification(getString(R.string.pre_auth_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PreAuthEcardResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        isRequest = false;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Activates the eCard; on success it saves ecardActive to the cache and opens the clinic
     * locator. Server errors and failures show a message and leave the cache unchanged.
     */
    public void requestActiveEcardForClinic() {
        ActiveEcardRequest activeEcardRequest = new ActiveEcardRequest();
        BaseRequest request = new BaseRequest<>("activeEcard", activeEcardRequest, "mutation activeEcard { activeEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().activeEcard(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<ActiveEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call, Response<BaseResponse<ActiveEcardResponse>> response) {
                        if (response.body() == null ||
                                response.body().getData() == null ||
                                response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else if (response.body().getData().dataResponse.isSuccess()) {
                            Account.getCache().setEcardActive(true);
                            Account.getCache().save();
                            startActivity(ClinicLocatorActivity.getStartIntent(getActivity()));
                        } else {
                            showDialogNotification(getString(R.string.active_ecard_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }
    //endregion

    public void showActiveECardDialog() {

        // Confirming calls requestActiveEcard. The blur is laid over viewGroup right after the
        // dialog shows and removed by the dismiss listener, so every way of closing the dialog
        // clears it.
        ActiveEcardSuccessDialog activeEcardSuccessDialog = new ActiveEcardSuccessDialog(getActivity());
        activeEcardSuccessDialog.setOnAlertDialogListener(new ActiveEcardSuccessDialog.OnActionListener() {
            @Override
            public void onClickActive() {
                requestActiveEcard();
            }
        });
        activeEcardSuccessDialog.show();

        activeEcardSuccessDialog.setOnDismissListener(dialog -> Blurry.delete(viewGroup));
        // Same blur radius, sampling and tint as showWelcomeDialog, so both dialogs look alike.
        Blurry.with(getActivity())
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
    }

    /**
     * On success marks the cached eCard active, saves it and opens the eCard screen with its
     * boolean argument set to true; server errors show their message, and incomplete bodies or
     * failures the common error.
     */
    public void requestActiveEcard() {
        ActiveEcardRequest activeEcardRequest = new ActiveEcardRequest();
        BaseRequest request = new BaseRequest<>("activeEcard", activeEcardRequest, "mutation activeEcard { activeEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().activeEcard(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<ActiveEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call, Response<BaseResponse<ActiveEcardResponse>> response) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (response.body() == null ||
                                response.body().getData() == null ||
                                response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else if (response.body().getData().dataResponse.isSuccess()) {
                            Account.getCache().setEcardActive(true);
                            Account.getCache().save();
                            startActivity(ECardActivity.getStartIntent(getBaseActivity(), true));
                        } else {
                            showDialogNotification(getString(R.string.active_ecard_failure));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Shows the deep-link welcome dialog over a blurred viewGroup and starts a teleconsult when
     * its action is tapped. isShow, passed the checkGroupCare result by updateShowHideButton,
     * hides the dialog logo when true.
     */
    public void showWelcomeDialog(DeepLinkIntro deepLinkIntro, boolean isShow) {
        WelcomeSPDialog dialog = new WelcomeSPDialog(getActivity(), new WelcomeSPDialog.OnActionListener() {
            @Override
            public void onClickAction() {
                goTeleConsult();
            }

            @Override
            public void onClickBack() {

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete(viewGroup);
            }
        });
        dialog.setDeepLinkIntro(deepLinkIntro);
        if (isShow) {
            dialog.hideLogo();
        }
        Blurry.with(getActivity())
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 235, 240, 247))
                .onto(viewGroup);
        dialog.show();
    }

    /**
     * Claims and health tips share a slot: showing one hides the other. When a button has been
     * detached by configHealthContent, its visibility change has no visible effect.
     */
    public void showClaimELog() {
        btnClaim.setVisibility(View.VISIBLE);
        btnHealthTip.setVisibility(View.GONE);
    }

    public void hideClaimELog() {
        btnClaim.setVisibility(View.GONE);
        btnHealthTip.setVisibility(View.VISIBLE);
    }

    /**
     * Used for companypay accounts that are not valid members. Quick-access buttons not listed
     * here, such as track my health and medical report, keep their current visibility.
     */
    public void hideAll() {
        btnClinicLocator.setVisibility(View.GONE);
        btnECard.setVisibility(View.GONE);
        cslGP.setVisibility(View.GONE);
        cslCall.setVisibility(View.GONE);
        cslMBS.setVisibility(View.GONE);
        groupGP.setVisibility(View.GONE);
        btnClaim.setVisibility(View.GONE);
        btnHealthTip.setVisibility(View.GONE);
        btnReward.setVisibility(View.GONE);
    }

    /**
     * Re-reads the cache and either hides the menu for a companypay account that is not a valid
     * member, returning before the waiting-room check, or rebuilds the menus and shows any pending
     * deep-link intro.
     */
    public void updateShowHideButton() {
        account = Account.getCache();
        if (account != null) {
            if (account.getType_self().equals("companypay") && !account.isValid_member()) {
                hideAll();
                return;
            } else {
                setupMainMenuUI();
                configHealthContent(account);
                if (deepLinkIntro != null) {
                    // This is a new Handler, separate from the carousel handler, so onPause's
                    // removeCallbacksAndMessages does not cancel the 300 ms post.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWelcomeDialog(deepLinkIntro, checkGroupCare());
                            deepLinkIntro = null;
                        }
                    }, 300);
                }
            }
        }
        // Runs even when the cache returns null and updates the floating button from the booking
        // callback.
        checkWaitingRoomBooked(isBooked -> fabEnterWaitRoom.setVisibility(isBooked ? View.VISIBLE : View.GONE));
    }

    /**
     * Shows each main card whose flag is set and counts them so the row's weights split evenly.
     * This method only turns dividers on: line1 needs the MBS card before the call card, line2 any
     * card before the GP card. For example MBS hidden with call and GP shown gives line2 visible
     * and weightSum 2.
     */
    private void setupMainMenuUI() {
        int countMenu = 0;
        // MBS shows either for booking accounts or for the business id equal to
        // Constants.MBS_TERMSTAFF.
        if (account.isBooking() || account.getBusiness_id() == Constants.MBS_TERMSTAFF) {
            cslMBS.setVisibility(View.VISIBLE);
            countMenu++;
        } else {
            cslMBS.setVisibility(View.GONE);
        }
        if (account.isBusiness_teleconsult()) {
            if (countMenu > 0) line1.setVisibility(View.VISIBLE);
            cslCall.setVisibility(View.VISIBLE);
            countMenu++;
        } else {
            cslCall.setVisibility(View.GONE);
        }
        if (account.isBusiness_gp()) {
            if (countMenu > 0) line2.setVisibility(View.VISIBLE);
            cslGP.setVisibility(View.VISIBLE);
            countMenu++;
        } else {
            cslGP.setVisibility(View.GONE);
        }

        // With no card shown the weight sum is 0.
        llMenu.setWeightSum(countMenu);
    }

    /**
     * Each optional quick-access button is either made visible or removed from its parent. Nothing
     * in this fragment re-adds a removed view, so a later flag change only brings a button back
     * once the view hierarchy is recreated. The family button is removed every time.
     */
    private void configHealthContent(Account account) {
        if (account.isBusiness() && account.isBusiness_gp()) {
            btnClinicLocator.setVisibility(View.VISIBLE);
        } else {
            if(btnClinicLocator.getParent() != null) {
                ((ViewGroup)btnClinicLocator.getParent()).removeView(btnClinicLocator);
            }
        }
        if (account.hasECard()) {
            btnECard.setVisibility(View.VISIBLE);
        } else {
            if(btnECard.getParent() != null) {
                ((ViewGroup)btnECard.getParent()).removeView(btnECard);
            }
        }

        if (account.isShowTrackMyHealth()) {
            btnTrackMyHealth.setVisibility(View.VISIBLE);
        } else {
            if(btnTrackMyHealth.getParent() != null) {
                ((ViewGroup)btnTrackMyHealth.getParent()).removeView(btnTrackMyHealth);
            }
        }

        if (account.isShowHealthScreening()) {
            btnMedicalReport.setVisibility(View.VISIBLE);
        } else {
            if(btnMedicalReport.getParent() != null) {
                ((ViewGroup)btnMedicalReport.getParent()).removeView(btnMedicalReport);
            }
        }

        if (account.isShowHealthTips()) {
            btnHealthTip.setVisibility(View.VISIBLE);
        } else {
            if(btnHealthTip.getParent() != null) {
                ((ViewGroup)btnHealthTip.getParent()).removeView(btnHealthTip);
            }
        }

        if (account.isBusiness_claim() || account.isBusiness_elog()) {
            btnClaim.setVisibility(View.VISIBLE);
        } else {
            if(btnClaim.getParent() != null) {
                ((ViewGroup)btnClaim.getParent()).removeView(btnClaim);
            }
        }

        if(btnMyFamily.getParent() != null) {
            ((ViewGroup)btnMyFamily.getParent()).removeView(btnMyFamily);
        }


        // Runs after the claim and health-tip blocks and can override them: with claims or eLOG
        // enabled, the health-tip button is set GONE even when health tips are allowed.
        if (account.isBusiness_claim() || account.isBusiness_elog()) {
            showClaimELog();
        } else {
            hideClaimELog();
        }


        // An unexpired campaign from checkGroupCare hides the medical report whatever
        // isShowHealthScreening says.
        if (checkGroupCare()) {
            btnMedicalReport.setVisibility(View.GONE);
        } else {
            if (account.isShowHealthScreening()) {
                btnMedicalReport.setVisibility(View.VISIBLE);
            } else {
                btnMedicalReport.setVisibility(View.GONE);
            }
        }

        // Rewards is only hidden, never detached, so it keeps its place in the layout's child
        // order that onResume trims by index.
        if(account.isShow_rewards()){
            btnReward.setVisibility(View.VISIBLE);

        } else {
            btnReward.setVisibility(View.GONE);
        }
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 90, 110 and 60 with RESULT_OK ask HomeActivity to refresh its cart count;
        // 70 does nothing.
        if (requestCode == 90) {
            if (resultCode == Activity.RESULT_OK) {
                ((HomeActivity) getActivity()).updateCountCart();
            }
        } else if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                ((HomeActivity) getActivity()).updateCountCart();
            }
        } else if (requestCode == 70) {

        } else if (requestCode == 60) {
            if (resultCode == Activity.RESULT_OK) {
                ((HomeActivity) getActivity()).updateCountCart();
            }
        } else if (requestCode == 120) {
            // Returning from CarePayActivity redraws the balance from the cache whatever the
            // result code.
            txtBalance.setText(Utils.getStringPrice(Account.getCache().getBalance()));
        } else if (requestCode == 40) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 40 comes from MBSActivity, opened by callApiCheckValidFuncMbs.
                showDialogNotification("Cancel booking success");
            }
        } else if (requestCode == 130) {
            if (resultCode == Activity.RESULT_OK) {
                // After a payment card is added from the clinic flow, the hold is offered again at
                // the current holdPriceECard.
                showPreAuthECardDialog(holdPriceECard, confirm -> {
                    if (confirm) {
                        requestPreAuthForClinic();
                    }
                });
            }
        }
    }

    /**
     * Fetches the medical history for the cached user id. Only a body whose history is present and
     * whose error is null sets isCheckMedicalHistory; failures and incomplete bodies leave the
     * flag as it was.
     */
    public void getMedicalHistory() {
        GetMedicalHistoryRequest getUserSurgicalHistoryRequest = new GetMedicalHistoryRequest(Account.getCache().getId() + "", getActivity());
        BaseRequest request = new BaseRequest<>("getDetailMedicalHistory", getUserSurgicalHistoryRequest, "query getDetailMedicalHistory($user_id: String!) {\n  getDetailMedicalHistory(user_id: $user_id) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n chronic_illness\n height \n weight \n     __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().getMedicalHistory(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getEmergencyDataResponse() == null || response.body().getData().getEmergencyDataResponse().getError() != null || response.body().getData().getEmergencyDataResponse().getMedicalHistory() == null) {
                            return;
                        }
                        isCheckMedicalHistory = true;
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {
                    }
                });
    }

    @OnClick({R.id.btnClaim, R.id.cslGP, R.id.cslCall, R.id.btnECard, R.id.btnHealthTip, R.id.btnTrackMyHealth, R.id.btnClinicLocator, R.id.lnlBalance, R.id.cslMBS, R.id.btnReward, R.id.btnMedicalReport})
    public void onViewClicked(View view) {
        // The eCard and clinic locator taps follow the same companypay rule as the services sheet,
        // so both entry points behave alike.
        switch (view.getId()) {
            case R.id.btnReward:
                startActivity(RewardsActivity.getStartIntent(getActivity()));
                break;
            case R.id.cslGP:
                startActivity(SeeGPActivity.startIntent(getActivity()));
                break;
            case R.id.cslMBS:
                // The MBS card checks availability with the server before opening the booking
                // screen.
                callApiCheckValidFuncMbs();
                break;
            case R.id.btnMedicalReport:
                ((HomeActivity) getActivity()).onClickMedicalReport();
                break;
            case R.id.cslCall:
                startTeleConsult();
                break;
            case R.id.btnECard:
                if (Account.getCache().getType_self().contains("companypay")) {
                    if (Account.getCache().isValid_member()) {
                        startActivity(ECardActivity.getStartIntent(getActivity()));
                    } else {
                        showDialogNotification(getResources().getString(R.string.error_valid_member));
                    }
                } else {
                    callApiGetGpFree(false, false, true);
                }
                break;

            case R.id.btnHealthTip:
                startActivity(HealthTipsActivity.getStartIntent(getActivity()));
                break;
            case R.id.btnClinicLocator:
                if (Account.getCache().getType_self().contains("companypay")) {
                    startActivity(ClinicLocatorActivity.getStartIntent(getActivity()));
                } else {
                    callApiGetGpFree(false, true, false);
                }
                break;
            case R.id.btnClaim:
                checkStartClaim();
                break;
            case R.id.lnlBalance:
                // Request code 120 makes onActivityResult redraw the balance when CarePayActivity
                // returns.
                startActivityForResult(CarePayActivity.getStartIntent(getActivity()), 120);
                break;

            case R.id.btnTrackMyHealth:
                startActivityForResult(TrackMyHealthActivity.getStartIntent(getActivity()), 110);
                break;
        }
    }

    /**
     * companypay accounts open claims directly when they are valid members and otherwise see the
     * membership error; other accounts fetch the GP fee and then run checkClaim.
     */
    public void checkStartClaim() {
        if (Account.getCache().getType_self().contains("companypay")) {
            if (Account.getCache().isValid_member()) {
                startActivity(MyClaimsElogActivity.getStartIntent(getActivity()));
            } else {
                showDialogNotification(getResources().getString(R.string.error_valid_member));
            }
        } else {
            callApiGetGpFree(true, false, false);
        }
    }

    /**
     * A valid result opens MBSActivity with request code 40. An invalid result with an error shows
     * its message, and an invalid result without one only clears the loading state.
     */
    public void callApiCheckValidFuncMbs() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();


        CheckMbsFuncRequest checkMbsFuncRequest = new CheckMbsFuncRequest();
        BaseRequest request = new BaseRequest<>("checkValidFunctionBooking", checkMbsFuncRequest, "query checkValidFunctionBooking{ checkValidFunctionBooking{error {\n   code\n   msg\n}\n   valid\n}\n}\n");
        APIController.builderV1().checkMbsFunc(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CheckMbsFuncResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckMbsFuncResponse>> call, Response<BaseResponse<CheckMbsFuncResponse>> response) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (response.body() == null ||
                                response.body().getData() == null ||
                                response.body().getData().getDataResponse() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        // The valid flag is checked before any error object.
                        if (response.body().getData().getDataResponse().isValid()) {
                            startActivityForResult(MBSActivity.getStartIntent(getActivity()), 40);
                        } else if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckMbsFuncResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));

                    }
                });
    }

    /**
     * Same gates as checkHasEcard minus the early payment-card and reset-hold checks: identity
     * number, then eCard existence (hold or add a card), then activation, and finally the claims
     * screen.
     */
    public void checkClaim() {
        Account account = Account.getCache();
        if (TextUtils.isEmpty(account.getNric())) {
            new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            }).show();
            return;
        }
        if (!account.hasECard()) {
            if (account.isExistCards()) {
                showPreAuthECardDialog(holdPriceECard, confirm -> {
                    if (confirm) {
                        requestPreAuth();
                    }
                });
            } else {
                NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(getBaseActivity(), () -> startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM")));
                noPaymentCardDialog.show();
            }
        } else {
            if (account.isEcardActive()) {
                startActivity(MyClaimsElogActivity.getStartIntent(getActivity()));
            } else {
                showActiveECardDialog();
            }
        }
    }

    /**
     * Refreshes holdPriceECard, then continues into exactly one flow chosen by the flags in the
     * order claim, clinic locator, eCard; with all three false the eCard flow runs. The flow runs
     * whether the fee query succeeds, returns an incomplete body or fails, so only the hold amount
     * differs. For example a fee of 20 makes every later hold dialog in this fragment offer 20.
     */
    public void callApiGetGpFree(boolean isClaim, boolean isClinicLocator, boolean isEcard) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();

        BaseRequest request = new BaseRequest<>("getGpFee", new GetGpFreeRequest(), "query getGpFee {\n  getGpFee {\n    gp_fee\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1().getGpFree(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetGpFreeResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetGpFreeResponse>> call, Response<BaseResponse<GetGpFreeResponse>> response) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (response.body() == null ||
                                response.body().getData() == null ||
                                response.body().getData().getGetGpFreeDataResponse() == null) {
                            if (isClaim) {
                                checkClaim();
                            } else if (isClinicLocator) {
                                showActiveECardForClinic();
                            } else {
                                checkHasEcard();
                            }
                            return;
                        }
                        // Only a full response overwrites the hold amount.
                        holdPriceECard = response.body().getData().getGetGpFreeDataResponse().getGp_fee();

                        if (isClaim) {
                            checkClaim();
                        } else if (isClinicLocator) {
                            showActiveECardForClinic();
                        } else {
                            checkHasEcard();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetGpFreeResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (isClaim) {
                            checkClaim();
                        } else if (isClinicLocator) {
                            showActiveECardForClinic();
                        } else {
                            checkHasEcard();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 236 needs both of the first two results granted to start the
            // teleconsult; anything else shows HomeActivity's permission dialog.
            case 236:
                // an interrupted request delivers empty results
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    goTeleConsult();
                } else {
                    ((HomeActivity) getActivity()).showRequestPermissionDialog();
                }
                break;
            // Request code 4000 opens claims whatever the grant results are.
            case 4000:
                startActivity(MyClaimsElogActivity.getStartIntent(getActivity()));
                break;
        }
    }

    /**
     * Accounts whose business id matches either of the two constants tested here go through a
     * server validity check first; all others start the teleconsult directly.
     */
    private void startTeleConsult() {
        if (account.getBusiness_id() == Constants.SINGLIFE_BUSINESS || account.getBusiness_id() == Constants.SINGLIFE_BUSINESS_INACTIVE) {
            checkValidSingLifeUser(account);
        } else {
            goTeleConsult();
        }
    }

    /**
     * Sends the user id to the validity mutation. A missing body or a network failure shows the
     * common error and stops without a teleconsult. When the server asks for a refresh, the
     * account and history fetches are only started; they are asynchronous, so updateShowHideButton
     * and goTeleConsult run against the cache as it stood before their responses.
     */
    private void checkValidSingLifeUser(Account account) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        CheckValidSingLifeUserRequest checkValidSingLifeUserRequest = new CheckValidSingLifeUserRequest(account.getId());
        BaseRequest request = new BaseRequest<>("checkValidSingLifeUser", checkValidSingLifeUserRequest, "mutation checkValidSingLifeUser($user_id: Int) {\n" +
                "  checkValidSingLifeUser(user_id: $user_id) {\n" +
                "    isRefresh\n" +
                "error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "  }\n" +
                "}\n");


        APIController.builderV1().checkValidSinglifeUser(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CheckValidSingLifeUserResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckValidSingLifeUserResponse>> call, Response<BaseResponse<CheckValidSingLifeUserResponse>> response) {
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getCheckValidSinglifeuserDataResponse() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            if (getBaseActivity() != null) getBaseActivity().hideLoading();
                            return;
                        }
                        if (response.body().getData().getCheckValidSinglifeuserDataResponse().getRefresh()) {
                            // re-get account + history
                            getAccount();
                            getMedicalHistory();
                            updateShowHideButton();
                        }
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        goTeleConsult();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckValidSingLifeUserResponse>> call, Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    }
                });
    }

    @Override
    public void onClick(String s) {
        new DetailsHealthDialog((Context) Objects.requireNonNull(getActivity()), s).show();
    }

    /**
     * Stores the intro only; it is shown by the next updateShowHideButton, normally in the next
     * onResume.
     */
    public void setWelcomeDeeplinkData(DeepLinkIntro intro) {
        this.deepLinkIntro = intro;
    }

}

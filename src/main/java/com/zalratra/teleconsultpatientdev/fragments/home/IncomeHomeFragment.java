/*
 * Drives the account's home screen: it reads the cached account, fills in the greeting and
 * balance, decides which feature buttons show, and sends button taps to other screens. On each
 * resume it rebuilds the discover list, works out button visibility again, fetches a marketing
 * banner and hooks up the host activity's switch-account label. When the account enables the
 * carousel, it also starts a timer that scrolls the second discover list every five seconds until
 * the fragment pauses. The e-card button runs a chain of network calls: it fetches a GP fee into
 * holdPriceECard, then checkHasEcard picks a dialog or screen from the cached account, and a
 * confirmed pre-auth leads to the activation dialog and the activation request. Results from
 * launched screens come back through onActivityResult, where some request codes refresh the cart
 * count, the balance or the account data, and the cached Account from Account.getCache() is the
 * shared state that most methods read and some callbacks write back.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ECardActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.account.CarePayActivity;
import com.zalratra.teleconsultpatientdev.activities.cliniclocator.ClinicLocatorActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.InsurancePromotionActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.activities.seegp.SeeGPActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.TrackMyHealthActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.WaitingRoomActivity;
import com.zalratra.teleconsultpatientdev.adapters.discover.DiscoverAdapter;
import com.zalratra.teleconsultpatientdev.adapters.discover.DiscoverAdapter2;
import com.zalratra.teleconsultpatientdev.adapters.home.HealthTipsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.customviews.MarketingBannerView;
import com.zalratra.teleconsultpatientdev.dialogs.DetailsHealthDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.WelcomeSPDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ActiveEcardSuccessDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.account.List_menu_placeholder;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.notifcation.GetMarketingNotificationMobileRequest;
import com.zalratra.teleconsultpatientdev.models.notifcation.GetMarketingNotificationMobileResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens for health-tip clicks, which open a detail dialog, and banner clicks, which open
 * the promotion screen; the host activity must be an IncomeHomeActivity, because several paths
 * cast getActivity() to it without checking.
 */
public class IncomeHomeFragment extends BaseFragment implements HealthTipsAdapter.OnClickListener, MarketingBannerView.OnItemClick {

    /**
     * Compared against the request code in onActivityResult; it is public static and not final, so
     * other code can reassign it.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;
    /**
     * ButterKnife fills each BindView field from the inflated layout, so these fields are null
     * until binding has run.
     */
    @BindView(R.id.txtNameUser)
    TextView txtNameUser;
    @BindView(R.id.btnMyDependants)
    LinearLayout btnMyDependants;
    @BindView(R.id.btnECard)
    LinearLayout btnECard;
    @BindView(R.id.btnReward)
    LinearLayout btnReward;
    @BindView(R.id.btnMedicalReport)
    LinearLayout btnMedicalReport;
    @BindView(R.id.frCallAndMBS)
    LinearLayout frCallAndMBS;
    @BindView(R.id.lnlBalance)
    LinearLayout lnlBalance;
    @BindView(R.id.btnSeeGPNormal)
    View btnSeeGPNormal;
    @BindView(R.id.btnCallNormal)
    View btnCallNormal;
    @BindView(R.id.vBanner)
    MarketingBannerView vBanner;
    @BindView(R.id.txtBalance)
    CustomTextviewFonts txtBalance;
    @BindView(R.id.rvDiscovers)
    RecyclerView rvDiscovers;
    @BindView(R.id.rvDiscovers2)
    RecyclerView rvDiscovers2;
    @BindView(R.id.tv_viewalldiscover)
    CustomTextviewFonts tv_viewalldiscover;
    @BindView(R.id.rl_discoverviewall)
    RelativeLayout rl_discoverviewall;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.fabEnterWaitRoom)
    ExtendedFloatingActionButton fabEnterWaitRoom;
    /**
     * Not bound from this fragment's layout: onResume takes it from the host activity's tvSwitch,
     * so it stays null until the first resume.
     */
    TextView txtSwitchAccount;
    /**
     * Amount passed to the pre-auth dialog. It starts at 15, and callApiGetGpFree overwrites it
     * with gp_fee whenever that response carries data, so a failed fetch keeps the last known
     * value.
     */
    private float holdPriceECard = 15f;

    /**
     * Set through setWelcomeDeeplinkData and used by updateShowHideButton for non-business
     * accounts only; that method clears it after showing the welcome dialog, so later resumes
     * don't show it again.
     */
    private DeepLinkIntro deepLinkIntro;
    /**
     * Snapshot of the cached account, taken in setListener and taken again after callApiUpdate
     * saves fresh data; several methods read Account.getCache() directly instead of this field.
     */
    private Account account;
    /**
     * Index of the carousel item the timer last scrolled to. Starting at -1 makes the first tick
     * land on position 0, and because only the timer body changes it, the position carries over
     * between resumes.
     */
    private int currentPosition = -1;
    /**
     * A cancelled Timer accepts no new tasks, which is why startAutoScroll builds a fresh one each
     * time and onPause only cancels.
     */
    private Timer timer = new Timer();
    /**
     * Created when the fragment object is built, so runnables posted to it run on that thread's
     * looper (normally the main thread) rather than on the Timer's background thread.
     */
    private Handler handler = new Handler();


    @Override
    public int getViewResource() {
        return R.layout.fragment_income_home_main;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setListener() {

        // Must run before updateHomeUI and before onResume, because both read this field.
        account = Account.getCache();
        updateHomeUI();
        checkAddress();
        checkEmergency();
        // Registers this fragment so banner taps reach onBannerClick.
        vBanner.setOnItemClick(this);
    }

    private void updateHomeUI() {
        // This plain greeting is replaced straight away by setName's spanned text; it stays only
        // when setName returns early because there is no activity or no drawable. The trim drops
        // the joining space when a name part is empty: first name "Ann" with an empty last name
        // gives "Ann".
        txtNameUser.setText("Hello, " + (account.getFirstName() + " " + account.getLastName()).trim() + ",");
        setName((account.getFirstName() + " " + account.getLastName()).trim());
        setupBalanceUI();
    }

    private void setupBalanceUI() {
        // Visibility comes from the live cache, while the amount comes from the account field;
        // both come from the same cache after setListener.
        if (Account.getCache().isHideEwallet()) {
            lnlBalance.setVisibility(View.GONE);
        } else {
            lnlBalance.setVisibility(View.VISIBLE);
            txtBalance.setText(Utils.getStringPrice(account.getBalance()));
        }
    }



    private void setName(final String name) {
        if (getActivity() == null) return;
        // The two trailing spaces matter, because the image span covers only the last character.
        // For "Ann" the text is 28 characters long, the span covers index 27 to 28, and the first
        // trailing space still separates the image from "today?".
        String textWelcome = "Hi " + name + ", how are you today?  ";
        SpannableStringBuilder builder = new SpannableStringBuilder(textWelcome);

        Drawable d = ResourcesCompat.getDrawable(getActivity().getResources(), R.drawable.img_wave_hand, getActivity().getTheme());
        // Without a drawable no span can be built, so the greeting the caller already set stays on
        // screen.
        if (d == null) return;
        // ImageSpan draws the drawable at its bounds, which are zero until set here, so the icon
        // would otherwise not appear.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());


        // Sits the icon on the text baseline so it lines up with the letters around it.
        ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        // The SPANNABLE buffer type keeps the image span attached to the text.
        txtNameUser.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so that changes to the cached menu list show after the user
        // returns from another screen.
        setAdapter();
        updateShowHideButton();
        getMarketingAdv();
        // The cast throws if the host is not an IncomeHomeActivity; the click handler below does
        // check with instanceof before calling into it.
        txtSwitchAccount = ((IncomeHomeActivity) requireActivity()).tvSwitch;
        txtSwitchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof IncomeHomeActivity) {
                    ((IncomeHomeActivity) getActivity()).showSwitchAccountList();
                }
            }
        });
        // The flag is read from the account field, the same one setAdapter uses to pick the
        // carousel list, so the timer only runs when rvDiscovers2 was given an adapter.
        if(account.isShowCarouselBanner()){
            startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll is started again by onResume for the carousel design.
        timer.cancel();
        // Passing null removes every pending callback and message on this handler, so scroll
        // runnables the timer already posted don't run while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    private void setAdapter() {
        ArrayList<List_menu_placeholder> list_menu_placeholders = new ArrayList<>();
        list_menu_placeholders = Account.getCache().getList_menu_placeholder();


        // An empty menu list hides the whole discover section; any items fill exactly one of the
        // two lists and hide the other.
        if (list_menu_placeholders.size() > 0) {
            // The "view all" label appears only for more than four items: five items show it, four
            // hide it.
            if (list_menu_placeholders.size() > 4) {
                tv_viewalldiscover.setVisibility(View.VISIBLE);
            } else {
                tv_viewalldiscover.setVisibility(View.GONE);
            }

            if(account.isShowCarouselBanner()){
                // To show the new design with an auto scrolling banner
                rvDiscovers2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                DiscoverAdapter2 discoverAdapter2 = new DiscoverAdapter2(getActivity(), list_menu_placeholders, null);
                rvDiscovers2.setAdapter(discoverAdapter2);
                rvDiscovers.setVisibility(View.GONE);
            }else {
                // By default, show the old design code.
                DiscoverAdapter discoverAdapter = new DiscoverAdapter(getActivity(), list_menu_placeholders, null);
                rvDiscovers.setAdapter(discoverAdapter);
                rvDiscovers2.setVisibility(View.GONE);
            }
        } else {
            // With no items the header, both lists and the divider are hidden.
            rl_discoverviewall.setVisibility(View.GONE);
            rvDiscovers.setVisibility(View.GONE);
            rvDiscovers2.setVisibility(View.GONE);
            // getView() can be null, or the layout may have no divider with that id; either case
            // throws, and the catch lets the rest of onResume carry on.
            try {
                getView().findViewById(R.id.view_divider).setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Schedules a task that advances the carousel one item at a time, starting immediately and
     * repeating every 5000 ms; onPause stops it and onResume starts it again.
     */
    private void startAutoScroll() {
        // Replace any earlier timer so repeated resumes don't stack scroll tasks
        timer.cancel();
        timer = new Timer();
        // Timer tasks run on the Timer's own background thread, so the task only posts to the
        // handler, and the Runnable does the view work on the handler's thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is null when the carousel list was never filled (old design
                        // or empty menu); that tick is then skipped.
                        if (rvDiscovers2.getAdapter() == null) {
                            return;
                        }
                        final int itemCount = rvDiscovers2.getAdapter().getItemCount();
                        // With three items the positions go -1→0, 0→1, 1→2, and then 2 is not
                        // below 2, so the next tick wraps to 0. If the list has shrunk below the
                        // stored position, the same branch resets it to 0.
                        if (currentPosition < itemCount - 1) {
                            // scroll to the next item. then increase the current position
                            currentPosition++;
                        } else {
                            //  go back to the first position
                            currentPosition = 0;
                        }
                        rvDiscovers2.smoothScrollToPosition(currentPosition);
                    }
                });
            }
        };
        // scheduleAtFixedRate keeps a fixed period from the start time, so after a long delay,
        // missed ticks run close together to catch up.
        timer.scheduleAtFixedRate(task, 0, 5000);
    }

    /**
     * True only while a stored campaign id starting with "groupcare" or "mplify" has an expiry, in
     * milliseconds since the epoch, later than now. With the default expiry of 0 it is always
     * false, and other campaign ids skip the time check.
     */
    public boolean checkGroupCare() {
        String campaignID = (String) Utils.shared().getSharedPreference("campaignID", "");
        long liveTime = (long) Utils.shared().getSharedPreference("deeplink_expired", 0l);
        if (campaignID.startsWith("groupcare") || campaignID.startsWith("mplify")) {
            return liveTime > new Date().getTime();
        } else {
            return false;
        }
    }

    /**
     * Picks the e-card step from the cached account in this order. A missing NRIC leads to the
     * identity-card dialog. If reset_hold is set, the user gets the pre-auth dialog when a payment
     * card exists and the no-payment-card dialog otherwise. With no e-card, the same pre-auth or
     * no-card choice applies. An active e-card opens ECardActivity, and an inactive one opens the
     * activation dialog. reset_hold is checked before hasECard, so an account with a reset hold
     * goes through pre-auth again even if it already has an e-card.
     */
    public void checkHasEcard() {
        Account account = Account.getCache();
        if (TextUtils.isEmpty(account.getNric())) {
            new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    // The NRIC screen is opened with the action "add_card" and a false flag.
                    startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            }).show();
        } else if (account.isReset_hold()) {
            if (account.isExistCards()) {
                // The callback receives the user's choice, and only a confirmation sends
                // requestPreAuth; showPreAuthECardDialog is inherited from the base fragment.
                showPreAuthECardDialog(holdPriceECard, ok -> {
                    if (ok) {
                        requestPreAuth();
                    }
                });
            } else {
                // Both no-card branches open PaymentActivity with the "SELECT_SYMPTOM" string.
                new NoPaymentCardDialog(getActivity(), () -> startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"))).show();
            }
        } else {
            if (!account.hasECard()) {
                if (account.isExistCards()) {
                    showPreAuthECardDialog(holdPriceECard, ok -> {
                        if (ok) {
                            requestPreAuth();
                        }
                    });
                } else {
                    new NoPaymentCardDialog(getBaseActivity(), () -> startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"))).show();
                }
            } else {
                if (account.isEcardActive()) {
                    startActivity(ECardActivity.getStartIntent(getActivity()));
                } else {
                    showActiveECardDialog();
                }
            }
        }
    }

    /**
     * Blocks a second pre-auth request while one is in flight; both callbacks clear it, so a later
     * tap can retry.
     */
    boolean isRequest = false;

    /**
     * Posts the hold-money mutation with a loading indicator. On success it marks the cached
     * account as having an e-card, saves it and moves on to the activation dialog; otherwise it
     * shows the server's message or a stock error.
     */
    public void requestPreAuth() {
        if (isRequest) return;
        isRequest = true;
        getBaseActivity().showLoading();
        // BaseRequest bundles the operation name, a variables object and the GraphQL mutation
        // text, which asks for the error code, the message and the success flag.
        final BaseRequest request = new BaseRequest<>("holdMoneyEcard", new PreAuthEcardRequest(), "mutation holdMoneyEcard { holdMoneyEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        // Retrofit's enqueue runs the call in the background and, on Android, delivers both
        // callbacks on the main thread, so they can touch views and dialogs directly.
        APIController.builderV1().preAuthEcard(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PreAuthEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                // Loading is hidden and the guard is cleared before any checks, so every exit
                // leaves the screen usable and allows a retry.
                getBaseActivity().hideLoading();
                isRequest = false;
                // A missing body, data or dataResponse at any level ends with the generic error
                // text.
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // A server-side error object takes priority over the success flag, and its own
                // message is shown.
                if (response.body().getData().dataResponse.getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                    return;
                }

                if (response.body().getData().dataResponse.isSuccess()) {
                    // Saving the flag means the next checkHasEcard goes past the pre-auth step,
                    // unless reset_hold is set.
                    Account.getCache().setHasECard(true);
                    Account.getCache().save();
                    showActiveECardDialog();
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
     * Shows the activation dialog over a blurred viewGroup; its activate button calls
     * requestActiveEcard, and any dismissal removes the blur.
     */
    public void showActiveECardDialog() {
        ActiveEcardSuccessDialog dialog = new ActiveEcardSuccessDialog(getActivity());
        dialog.setOnAlertDialogListener(new ActiveEcardSuccessDialog.OnActionListener() {
            @Override
            public void onClickActive() {
                requestActiveEcard();
            }
        });
        dialog.show();
        // Set after show(), but it still fires on every later dismissal, so the blur never
        // outlives the dialog.
        dialog.setOnDismissListener(dialog1 -> Blurry.delete(viewGroup));
        // Blurry downsamples the view by 10, blurs it with radius 18 and tints it with a faint
        // light colour of alpha 22 out of 255.
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
    }


    /**
     * Posts the activation mutation. On success it marks the cached e-card as active, saves it and
     * opens ECardActivity with a true flag; the failure cases show the server message or a stock
     * error, in the same three-level order as the pre-auth call.
     */
    public void requestActiveEcard() {
        final BaseRequest request = new BaseRequest<>("activeEcard", new ActiveEcardRequest(), "mutation activeEcard { activeEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");

        APIController
                .builderV1()
                .activeEcard(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ActiveEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call, Response<BaseResponse<ActiveEcardResponse>> response) {
                // There is no isRequest guard on this call, so repeated taps on the dialog's
                // activate button each send a request.
                getBaseActivity().hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if (response.body().getData().dataResponse.getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                    return;
                }
                if (response.body().getData().dataResponse.isSuccess()) {
                    Account.getCache().setEcardActive(true);
                    Account.getCache().save();
                    startActivity(ECardActivity.getStartIntent(getBaseActivity(), true));
                } else {
                    showDialogNotification(getString(R.string.active_ecard_failure));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Blurs the screen and shows the deep-link welcome dialog. Its action button starts a
     * teleconsult through the inherited goTeleConsult, and for group care (isGC) the logo is
     * hidden.
     */
    public void showWelcomeDialog(DeepLinkIntro deepLinkIntro, boolean isGC) {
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
        // The deep-link data is handed over before show(), so the dialog has it when it first
        // displays.
        dialog.setDeepLinkIntro(deepLinkIntro);
        if (isGC) {
            dialog.hideLogo();
        }
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        dialog.show();
    }

    public void showSwitchDependentTutorial() {


    }


    /**
     * Call-only layout: the call button shows and the GP button and the combined frame are hidden.
     * The dependants button shows only for a business account with an empty parent account; a
     * business account with parent "123" hides it, as do a null cache and any non-business
     * account. The two methods below use the same dependants rule.
     */
    public void showTeleconsultOnly() {
        btnCallNormal.setVisibility(View.VISIBLE);
        btnSeeGPNormal.setVisibility(View.GONE);
        frCallAndMBS.setVisibility(View.GONE);
        Account account = Account.getCache();
        if (account == null) {
            btnMyDependants.setVisibility(View.GONE);
        } else {
            if (!account.isBusiness() || !TextUtils.isEmpty(account.getParentAccount())) {
                btnMyDependants.setVisibility(View.GONE);
            } else {
                btnMyDependants.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showGPOnly() {
        btnCallNormal.setVisibility(View.GONE);
        btnSeeGPNormal.setVisibility(View.VISIBLE);
        frCallAndMBS.setVisibility(View.GONE);
        Account account = Account.getCache();
        if (account == null) {
            btnMyDependants.setVisibility(View.GONE);
        } else {
            if (!account.isBusiness() || !TextUtils.isEmpty(account.getParentAccount())) {
                btnMyDependants.setVisibility(View.GONE);
            } else {
                btnMyDependants.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showTeleconsultAndGP() {
        // In the combined layout the single call button is INVISIBLE rather than GONE, so it still
        // takes up its space.
        btnCallNormal.setVisibility(View.INVISIBLE);
        frCallAndMBS.setVisibility(View.VISIBLE);
        btnSeeGPNormal.setVisibility(View.VISIBLE);
        frCallAndMBS.setVisibility(View.VISIBLE);
        Account account = Account.getCache();
        if (account == null) {
            btnMyDependants.setVisibility(View.GONE);
        } else {
            if (!account.isBusiness() || !TextUtils.isEmpty(account.getParentAccount())) {
                btnMyDependants.setVisibility(View.GONE);
            } else {
                btnMyDependants.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Business accounts choose the layout from the teleconsult and GP flags, and the
     * health-screening flag controls the medical report button. Non-business accounts always get
     * the call-only layout; their medical report button stays hidden during group care, and a
     * pending deep-link welcome is shown after a delay. Rewards visibility follows its own flag,
     * and the waiting-room button follows an asynchronous booking check.
     */
    public void updateShowHideButton() {
        final Account account = Account.getCache();

        if (account.isBusiness()) {
            // Teleconsult true with GP false gives call only, the reverse gives GP only, and both
            // true or both false fall through to the combined layout.
            if (account.isBusiness_teleconsult() && !account.isBusiness_gp()) {
                showTeleconsultOnly();
            } else if (!account.isBusiness_teleconsult() && account.isBusiness_gp()) {
                showGPOnly();
            } else {
                showTeleconsultAndGP();
            }
            if (account.isShowHealthScreening()) {
                btnMedicalReport.setVisibility(View.VISIBLE);
            } else {
                btnMedicalReport.setVisibility(View.GONE);
            }
        } else {

            showTeleconsultOnly();

            // Stored in a final local so the delayed runnable below can capture the same value
            // used for the medical report button.
            final boolean isGC = checkGroupCare();
            if (isGC) {
                btnMedicalReport.setVisibility(View.GONE);
            } else {
                if (account.isShowHealthScreening()) {
                    btnMedicalReport.setVisibility(View.VISIBLE);
                } else {
                    btnMedicalReport.setVisibility(View.GONE);
                }
            }
            if (deepLinkIntro != null) {
                // The new Handler belongs to the calling thread, the main thread when this runs
                // from onResume, and the dialog appears 300 ms later; the field is cleared only
                // once it has been shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showWelcomeDialog(deepLinkIntro, isGC);
                        deepLinkIntro = null;
                    }
                }, 300);

            }
        }
        if (account.isShow_rewards()) {
            btnReward.setVisibility(View.VISIBLE);
        } else {
            btnReward.setVisibility(View.GONE);
        }

        // Show the waiting room button only when there is a booking
        checkWaitingRoomBooked(isBooked -> {
            if (isBooked) {
                fabEnterWaitRoom.setVisibility(View.VISIBLE);
            } else {
                fabEnterWaitRoom.setVisibility(View.GONE);
            }
        });
    }








    @Override
    public void retrieveData() {
        // The tutorial state needs both the stored "show_income_tut_sw_dep" preference and the
        // account-level flag; the same pair is checked in onBannerClick.
        if ((boolean) Utils.shared().getSharedPreference("show_income_tut_sw_dep", false)
                && Account.isShowIncomeTutorial()) {
            // Integer.MIN_VALUE is passed as the colour value.
            Utils.shared().setStatusBarColor(getActivity(), Integer.MIN_VALUE);
        }
    }



    /**
     * Handles results from screens launched for a result; the codes 110 and 120 match the
     * startActivityForResult calls in onViewClicked.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(getContext());
            }
        }
        switch (requestCode) {
            // Results for 100 and 70 are accepted with no action.
            case 100:
            case 70:
                break;
            case 90:
                // The cast to IncomeHomeActivity is needed to refresh the cart count; it is the
                // same step for 90, 110 and 60 when the result is OK.
                if (resultCode == Activity.RESULT_OK) {
                    ((IncomeHomeActivity) getActivity()).updateCountCart();
                }
                break;
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    ((IncomeHomeActivity) getActivity()).updateCountCart();
                }
                break;
            case 80:
                // An OK result reloads the account, so the greeting and balance are refreshed once
                // that call returns, and then the medical history is requested.
                if (resultCode == Activity.RESULT_OK) {
                    callApiUpdate();
                    checkAddress();
                    getMedicalHistory();
                }
                break;
            case 60:
                if (resultCode == Activity.RESULT_OK) {
                    ((IncomeHomeActivity) getActivity()).updateCountCart();
                }
                break;
            case 120:
                // The balance is reread from the cache whatever the result code was.
                txtBalance.setText(Utils.getStringPrice(Account.getCache().getBalance()));
                break;
            default:
                // The code from the RequestCodes enum can't be a case label because it is not a
                // constant expression, so it is compared in the default branch. Its balance
                // refresh runs on any result, and the host refresh only on OK.
                if (requestCode == RequestCodes.REFRESH_HOME_AFTER_SWITCH_BEFORE_CALL.getCode()) {
                    txtBalance.setText(Utils.getStringPrice(Account.getCache().getBalance()));
                    if (resultCode == Activity.RESULT_OK)
                        ((IncomeHomeActivity) getActivity()).refreshView();
                }
                break;
        }
    }



    public void checkEmergency() {
        if (Account.getCache().getEmergencyStatus() && Account.getCache().isMobileUpdated()) {

            if (TextUtils.isEmpty(Account.getCache().getMobile())) {

            }
        }
    }

    public void checkAddress() {
        if (TextUtils.isEmpty(Account.getCache().getUserAddress())) {
        }
    }




    /**
     * Asks for the current marketing notification and shows the banner with it. If any level of
     * the response is missing, the banner is hidden, and on a network failure nothing changes, so
     * the banner keeps whatever state it had.
     */
    public void getMarketingAdv() {
        final BaseRequest request = new BaseRequest<>("getMarketingNotifyMobile", new GetMarketingNotificationMobileRequest(),
                "query getMarketingNotifyMobile{\n" +
                        "            getMarketingNotifyMobile{\n" +
                        "              notify {\n" +
                        "                id\n" +
                        "                method\n" +
                        "                title\n" +
                        "                image1\n" +
                        "                image2\n" +
                        "                description\n" +
                        "                button\n" +
                        "              }\n" +
                        "            }\n" +
                        "      }");

        APIController.builderV1().getMarketingNotificationMobile(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetMarketingNotificationMobileResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMarketingNotificationMobileResponse>> call, Response<BaseResponse<GetMarketingNotificationMobileResponse>> response) {
                // The banner becomes visible before its data is set, and only when a notify object
                // is present.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getNotify() != null) {
                    vBanner.setVisibility(View.VISIBLE);
                    MarketingNotify notify = response.body().getData().getDataResponse().getNotify();
                    vBanner.setMarketingNotify(notify);
                } else {
                    vBanner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<GetMarketingNotificationMobileResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Set true when a medical history response arrives with history data and no error; nothing
     * here resets it to false.
     */
    private boolean isCheckMedicalHistory = false;

    public void getMedicalHistory() {

        // The account id is turned into a string by appending "", and that string becomes the
        // user_id variable of the query.
        BaseRequest request = new BaseRequest<>("getDetailMedicalHistory", new GetMedicalHistoryRequest(Account.getCache().getId() + "", getActivity()), "query getDetailMedicalHistory($user_id: String!) {\n" +
                "  getDetailMedicalHistory(user_id: $user_id) {\n" +
                "    history {\n" +
                "      user_id\n" +
                "      medication\n" +
                "      allergies\n" +
                "      medicalProcedure\n" + " chronic_illness\n" + " height \n" + " weight \n" +
                "     __typename\n" +
                "    }\n" +
                "    error\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");
        // Network failures and error responses leave the flag unchanged.
        APIController.builderV1().getMedicalHistory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().getEmergencyDataResponse() != null && response.body().getData().getEmergencyDataResponse().getError() == null
                            && response.body().getData().getEmergencyDataResponse().getMedicalHistory() != null) {
                        isCheckMedicalHistory = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the full account detail and saves it. The cached account, greeting and balance are
     * updated only when the account object is present, and a network failure changes nothing.
     */
    public void callApiUpdate() {
        //gọi api lấy ra thông tin account
        BaseRequest request = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { getAccountDetail {" +
                "    account {" +
                "        id" +
                "        email" +
                "        name" +
                "        firstName" +
                "        lastName" +
                "        mobile" +
                "        nric" +
                "        is_nric" +
                "        nationality" +
                "        img" +
                "        gender" +
                "        birthday" +
                "        nric_pic" +
                "        emergency_status" +
                "        user_address" +
                "        postal_code" +
                "        __typename" +
                "        doctor_online" +
                "        exist_cards" +
                "        notify" +
                "        count_cart" +
                "        is_business" +
                "        is_ecard" +
                "        ecard_active" +
                "        balance" +
                "        rewards" +
                "        main_account" +
                "        stripeId" +
                "        unreadNofity" +
                "        delivery_fee" +
                "        consultation_fee" +
                "        business_pending" +
                "        business_teleconsult" +
                "        business_gp" +
                "        country_code" +
                "        is_mobile_updated" +
                "        corporate_checkout" +
                "        industry" +
                "        job_designation" +
                "        otp_visit_record" +
                "        reset_hold" +
                "        session_timeout" +
                "        house_unit_number" +
                "        type_self" +
                "        valid_member" +
                "        business_claim_elog" +
                "        logo_dashboard" +
                "        is_show_detail_invoice" +
                "        is_hide_ewallet" +
                "        is_hide_checkout_code" +
                "        is_mandatory_credit_card" +
                "        show_pre_message_teleconsult" +
                "       is_use_qr_code" +
                "       is_mbs_business" +
                "        is_booking" +
                "        show_chat" +
                "        show_profile" +
                "        show_user_guides" +
                "        show_rewards" +
                "        show_user_legal" +
                "        business_id" +
                "        business_elog" +
                "        business_claim" +
                "        send_otp" +
                "        agent_code" +
                "        can_become_main" +
                "        registration" +
                "        changed_password" +
                "        biz_type" +
                "        isConfirmTerm" +
                "        is_new_term" +
                "        record_id" +
                "        business_id" +
                "        income_user_type" +
                "        show_marketplace" +
                "        show_track_my_health" +
                "        show_health_screening" +
                "        show_health_tips" +
                "        show_dependant_feature" +
                "        flag_vip" +
                "        show_clinic_booking" +
                "        income_tutorial{" +
                "             display_tutorial" +
                "            display_checkBox" +
                "        }" +
                "        payment_method_remarks" +
                "       gst_percentage" +
                "       list_menu_placeholder {" +
                "            id" +
                "            menu_name" +
                "           menu_code" +
                "           image" +
                "           description" +
                "           hyperlink" +
                "       }" +
                "        is_hide_teleconsult_gp" +
                "       hash_code" +
                "       is_allow_delete_account" +
                "       max_ae_day_elog" +
                "       is_show_price_panel" +
                "       is_show_carousel_banner" +
                "   }" +
                "    error {" +
                "        code" +
                "        msg" +
                "        __typename" +
                "    }" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    Account accountResponse = response.body().getData().getAccountDetail().getAccount();
                    // Saved first and then read back through getCache, so the field and the text
                    // below show what was stored.
                    accountResponse.save();
                    checkEmergency();
                    checkAddress();
                    account = Account.getCache();
                    // Only the text changes here; the balance row keeps the visibility
                    // setupBalanceUI gave it.
                    txtBalance.setText(Utils.getStringPrice(account.getBalance()));
                    txtNameUser.setText("Hello, " + (account.getFirstName() + " " + account.getLastName()).trim() + ",");
                    // As in updateHomeUI, the spanned greeting from setName replaces the plain one
                    // just set.
                    setName((account.getFirstName() + " " + account.getLastName()).trim());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(String title) {
        // requireNonNull throws if the fragment is detached, rather than building the dialog with
        // a null context.
        new DetailsHealthDialog(Objects.requireNonNull(getActivity()), title).show();
    }

    /**
     * Stored for the next updateShowHideButton, which onResume calls, so the welcome dialog
     * appears on the following resume of a non-business account.
     */
    public void setWelcomeDeeplinkData(DeepLinkIntro deepLinkIntro) {
        this.deepLinkIntro = deepLinkIntro;
    }

    @OnClick(R.id.fabEnterWaitRoom)
    public void onEnterWaitingRoom() {
        startActivity(WaitingRoomActivity.getStartIntent(getActivity()));
    }

    /**
     * Several views share a handler: the three GP views log an analytics event and then open the
     * GP screen, and both call views start a teleconsult. Track My Health and CarePay are launched
     * for a result so that onActivityResult can refresh afterwards.
     */
    @OnClick({R.id.cslGP, R.id.imgSeeGP, R.id.txtSeeGP, R.id.cslCall, R.id.btnCallNormal, R.id.btnMedicalReport, R.id.btnTrackMyHealth, R.id.btnReward, R.id.btnClinicLocator, R.id.btnECard, R.id.btnMyDependants, R.id.lnlBalance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMyDependants: {
                startActivity(IncomeDependantActivity.getStartIntent(getActivity()));
            }
            break;
            case R.id.btnECard: {
                // The e-card button first fetches the GP fee, which then continues to
                // checkHasEcard.
                callApiGetGpFree();
            }
            break;
            case R.id.btnReward: {
                startActivity(RewardsActivity.getStartIntent(getActivity()));
            }
            break;
            case R.id.btnMedicalReport:
                ((IncomeHomeActivity) getActivity()).onClickMedicalReport();
                break;
            case R.id.btnTrackMyHealth: {
                startActivityForResult(TrackMyHealthActivity.getStartIntent(getActivity()), 110);
            }
            break;
            case R.id.cslGP:
            case R.id.imgSeeGP:
            case R.id.txtSeeGP: {
                AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_4, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.HOME_4, ""));
                //seegp
                startActivity(SeeGPActivity.startIntent(getActivity()));
            }
            break;
            case R.id.btnCallNormal:
            case R.id.cslCall: {
                goTeleConsult();
            }
            break;

            case R.id.btnClinicLocator: {
                startActivity(ClinicLocatorActivity.getStartIntent(getActivity()));
            }
            break;
            case R.id.lnlBalance: {
                startActivityForResult(CarePayActivity.getStartIntent(getActivity()), 120);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Updates holdPriceECard when the fee response carries data, then always continues to
     * checkHasEcard, even on an empty response or a network failure; in those cases the last known
     * fee is used, which is 15 before any successful fetch.
     */
    public void callApiGetGpFree() {
        getBaseActivity().showLoading();
        final BaseRequest request = new BaseRequest<>("getGpFee", new GetGpFreeRequest(), "query getGpFee {\n" +
                "  getGpFee {\n" +
                "    gp_fee\n" +
                "    error {\n" +
                "      code\n" +
                "      msg\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n");

        APIController.builderV1().getGpFree(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetGpFreeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetGpFreeResponse>> call, Response<BaseResponse<GetGpFreeResponse>> response) {
                // Loading is hidden first, so the dialogs that checkHasEcard opens are not covered
                // by it.
                getBaseActivity().hideLoading();
                //nếu gọi response thành công thì set lại data cho holdEcard
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetGpFreeDataResponse() != null) {
                    holdPriceECard = response.body().getData().getGetGpFreeDataResponse().getGp_fee();
                    checkHasEcard();
                } else {
                    checkHasEcard();

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetGpFreeResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                checkHasEcard();

            }
        });
    }

    @Override
    public void onBannerClick(MarketingNotify notify) {
        // Logged before any check, so every tap counts, including taps ignored during the tutorial
        // or with no notification.
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.HOME_3, ""));

        // While the tutorial state is on, banner taps do nothing beyond the log.
        if ((boolean) Utils.shared().getSharedPreference("show_income_tut_sw_dep", false)
                && Account.isShowIncomeTutorial()) {
            return;
        }

        if (notify == null) {
            return;
        }
        // The notify object itself is not passed on; it only decides whether the promotion screen
        // opens.
        startActivity(InsurancePromotionActivity.getStartIntent(getActivity()));
    }

    /**
     * Lets the host replace the banner content without changing the banner's visibility.
     */
    public void refreshMarketingBanner(MarketingNotify notify) {
        vBanner.setMarketingNotify(notify);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 765 expects at least two results, and a teleconsult starts only when both
        // the first and the second permission are granted; any denial opens the host activity's
        // permission dialog.
        if (requestCode == 765) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                goTeleConsult();
            } else {
                ((IncomeHomeActivity) getActivity()).showRequestPermissionDialog();
            }
        }
    }
}

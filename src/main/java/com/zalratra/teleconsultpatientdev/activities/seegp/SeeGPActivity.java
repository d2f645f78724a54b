/*
 * Drives the "see a GP" screen, where a patient either opens the clinic locator or opens their
 * eCard, depending on account type and how far eCard setup has gone. Company-paid accounts go
 * straight to the locator, or to the eCard if they are a valid member. Other accounts pass
 * identity and payment-card checks first. They then go through a two-step server sequence: a money
 * hold (pre-auth), then eCard activation. Each server step records its result in the cached
 * Account and saves it, so later taps skip steps already done. The hold amount shown to the user
 * comes from a fee query run when the screen is set up.
 */
package com.zalratra.teleconsultpatientdev.activities.seegp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ECardActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.cliniclocator.ClinicLocatorActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.InfoWithBackDialog;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ProceedInfoDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ActiveEcardSuccessDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.NoClinicDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardResponse;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmWithReasonCancelListener;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views are injected by ButterKnife, so the bound fields are usable only after the base class has
 * bound the layout returned by getViewResource.
 */
public class SeeGPActivity extends BaseActivity {
    @BindView(R.id.imgECard)
    FrameLayout imgECard;
    @BindView(R.id.txtECard)
    TextView txtECard;
    @BindView(R.id.titleECard)
    TextView titleECard;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    /**
     * Amount shown in the pre-auth dialog. It starts at 15.0 and is overwritten only by a
     * successful getGpFee response. If that call fails or returns nothing, every pre-auth prompt
     * shows the last value held, which is 15.0 if no fetch succeeded.
     */
    private float holdPriceECard = 15.0f;

    public static Intent startIntent(Context context) {
        return new Intent(context, SeeGPActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_see_gp;
    }

    @Override
    public void foundView(View view) {
        // Logs a screen view tagged SEE_GP, so each time the view is found counts as one view of
        // this screen.
        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.SEE_GP));
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // Starts fetching the GP fee as soon as listeners are wired, so holdPriceECard is normally
        // updated before the user reaches a pre-auth prompt.
        callApiGetGpFree();
    }

    /**
     * Loads the GP fee shown as the eCard hold amount. It shows a spinner, posts the getGpFee
     * query, and on any missing layer or network failure shows the generic error while keeping the
     * current price.
     */
    public void callApiGetGpFree() {
        showLoading();
        // The GraphQL query requests gp_fee plus an error object; the operation name passed first
        // matches the query name.
        BaseRequest<GetGpFreeRequest> baseRequest = new BaseRequest<>("getGpFee",
                new GetGpFreeRequest(), "query getGpFee {\n  getGpFee {\n    gp_fee\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1()
                .getGpFree(Utils.getToken(), baseRequest)
                .enqueue(new retrofit2.Callback<BaseResponse<GetGpFreeResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetGpFreeResponse>> call, Response<BaseResponse<GetGpFreeResponse>> response) {
                        hideLoading();
                        // Each layer of the wrapped response is checked in turn, because a non-2xx
                        // reply or an unparsable body leaves body() null.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getGetGpFreeDataResponse() == null) {
                            showDialogNotification(getResources().getString(R.string.error_common));
                        } else {
                            // A fee of, say, 20.0 replaces the default 15.0 and is what the later
                            // pre-auth dialogs display.
                            holdPriceECard = response.body().getData().getGetGpFreeDataResponse().getGp_fee();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetGpFreeResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getResources().getString(R.string.error_common));
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The eCard entry points start in the visibility the layout gives them; this only switches
        // them on for business accounts and never switches them off again.
        if (Account.getCache().isBusiness()) {
            imgECard.setVisibility(View.VISIBLE);
            txtECard.setVisibility(View.VISIBLE);
            titleECard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guard shared by requestPreAuthForClinic and requestPreAuth so a double tap cannot start two
     * money holds at once. It is set before the call is queued and cleared in both the response
     * and failure callbacks.
     */
    boolean isRequest = false;
    /**
     * One handler covers the back button and both the image and text for each of the two entry
     * points. Paired ids share a case, so tapping the icon or its label behaves the same.
     */
    @OnClick({R.id.btnBack, R.id.imgClinicLocator, R.id.txtClinicLocator, R.id.imgECard, R.id.txtECard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.imgClinicLocator:
            case R.id.txtClinicLocator:
                AnalyticsEngine.getInstance()
                        .log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(
                                ParamsEvent.TypeParams.SEE_GP, ""));
                String type_self = Account.getCache().getType_self();
                // The substring test means any type_self value containing "companypay" takes the
                // direct locator branch below. All others must have an active eCard first.
                if (!type_self.contains("companypay")) {
                    // For income accounts, callCheckMainPHValid decides first. Its confirm
                    // continues into the eCard check, while its cancel passes a reason that is
                    // shown in a blocking dialog.
                    if (Account.isIncome50()) {
                        callCheckMainPHValid(new OnConfirmWithReasonCancelListener() {
                            @Override
                            public void onConfirm() {
                                showActiveECardForClinic();
                            }

                            @Override
                            public void onCancel(String reason) {
                                showBlockActiveECardIncome(reason);
                            }
                        });
                    } else {
                        showActiveECardForClinic();
                    }
                } else {
                    // Company-paid accounts need no eCard hold or activation to look up clinics.
                    startActivity(ClinicLocatorActivity.getStartIntent(this));
                }
                break;
            case R.id.imgECard:
            case R.id.txtECard:
                AnalyticsEngine.getInstance()
                        .log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE, ParamsEvent.getParams(
                                ParamsEvent.TypeParams.SEE_GP, ""));
                String type_self_ecard = Account.getCache().getType_self();
                // Company-paid accounts only need to be valid members to see their eCard.
                // Otherwise they get the valid-member error, with no server call.
                if (type_self_ecard.contains("companypay")) {
                    if (Account.getCache().isValid_member()) {
                        startActivity(ECardActivity.getStartIntent(this));
                    } else {
                        showDialogNotification(getResources().getString(R.string.error_valid_member));
                    }
                }else {
                    // Same income gate as the clinic branch, but a confirm leads to checkHasEcard
                    // instead of the locator flow.
                    if (Account.isIncome50()) {
                        callCheckMainPHValid(new OnConfirmWithReasonCancelListener() {
                            @Override
                            public void onConfirm() {
                                checkHasEcard();
                            }

                            @Override
                            public void onCancel(String reason) {
                                showBlockActiveECardIncome(reason);
                            }
                        });
                    } else {
                        checkHasEcard();
                    }
                }
                break;
        }
    }

    public void showActiveECardForClinic() {
        // Income accounts skip the identity check here. Any other account missing either the NRIC
        // number or the NRIC picture is sent to add them and goes no further.
        if (!Account.isIncome50() && (TextUtils.isEmpty(Account.getCache().getNric()) || TextUtils.isEmpty(Account.getCache().getNricPic()))) {
            NoIdentificationCardDialog notificationDialog = new NoIdentificationCardDialog(this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(SeeGPActivity.this, false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            });
            notificationDialog.show();
            return;
        }
        // An already active eCard goes straight to the locator. Otherwise the user must confirm
        // activation in NoClinicDialog before anything is sent.
        if (!Account.getCache().isEcardActive()) {
            NoClinicDialog alertDialog = new NoClinicDialog(this);
            alertDialog.setOnAlertDialogListener(new NoClinicDialog.OnActionListener() {
                @Override
                public void onClickActive() {
                    if (!Account.getCache().hasECard()) {//chưa có ECard
                        if (Account.getCache().isExistCards()) {//chưa có ECard - có thẻ payment
                            // With no hold yet but a payment card on file, the user approves the
                            // hold amount; only a true answer starts the request.
                            showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                                if (aBoolean) {
                                    requestPreAuthForClinic();
                                }
                            });
                        } else {
                            // Request code 130 routes the return from the payment screen back into
                            // onActivityResult, which resumes this same pre-auth step once a card
                            // is added.
                            NoPaymentCardDialog.OnActionListener listener = () -> startActivityForResult(PaymentActivity.getStartIntent(SeeGPActivity.this, "CLINIC_LOCATOR"), 130);
                            NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(SeeGPActivity.this, listener);
                            noPaymentCardDialog.show();
                        }
                    } else {
                        // A hold already exists, so only activation remains.
                        requestActiveEcardForClinic();
                    }
                }
            });
            alertDialog.show();
        } else {
            startActivity(ClinicLocatorActivity.getStartIntent(this));
        }
    }

    /**
     * Places the eCard money hold on the clinic-locator path and, on success, chains straight into
     * activation without a further prompt.
     */
    public void requestPreAuthForClinic() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        showLoading();
        BaseRequest<PreAuthEcardRequest> request = new BaseRequest<>("holdMoneyEcard",
                new PreAuthEcardRequest(), "mutation holdMoneyEcard { holdMoneyEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().preAuthEcard(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<PreAuthEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                hideLoading();
                isRequest = false;
                // Outcomes are checked in order: a missing layer shows the generic error, a server
                // error shows its message, success continues, and a false success flag shows the
                // pre-auth failure text.
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else if (response.body().getData().dataResponse.getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                } else if (response.body().getData().dataResponse.isSuccess()) {
                    // Caching hasECard before activating means a later tap goes straight to
                    // activation instead of holding money again.
                    Account.getCache().setHasECard(true);
                    Account.getCache().save();
                    requestActiveEcardForClinic();
                } else {
                    showDialogNotification(getString(R.string.pre_auth_failure));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PreAuthEcardResponse>> call, Throwable t) {
                hideLoading();
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Activates the eCard on the clinic-locator path. On success it marks and saves the cached
     * account as active and opens the locator; any failure only shows a message.
     */
    public void requestActiveEcardForClinic() {
        BaseRequest<ActiveEcardRequest> baseRequest = new BaseRequest<>("activeEcard",
                new ActiveEcardRequest(), "mutation activeEcard { activeEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1()
                .activeEcard(Utils.getToken(), baseRequest)
                .enqueue(new retrofit2.Callback<BaseResponse<ActiveEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call,
                                           Response<BaseResponse<ActiveEcardResponse>> response) {
                        // Same checking order as the pre-auth response: missing data, then server
                        // error, then the success flag.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                        } else if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else {
                            if (response.body().getData().dataResponse.isSuccess()) {
                                Account.getCache().setEcardActive(true);
                                Account.getCache().save();
                                startActivity(ClinicLocatorActivity.getStartIntent(SeeGPActivity.this));
                            } else {
                                showDialogNotification(getString(R.string.active_ecard_failure));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable t) {
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Decides the next eCard setup step for non-company accounts. The order is identity, then a
     * payment card, then hold, then activation, and it opens the eCard screen once all are done.
     */
    public void checkHasEcard() {
        Account account = Account.getCache();
        // With no cached account there is nothing to check, so the tap does nothing.
        if (account == null) return;

        // Example: an account with an NRIC number but no picture passes the check below if its biz
        // type is INCOME, and gets the identity dialog otherwise.
        boolean hasSetUpI = !TextUtils.isEmpty(account.getNric());

        // Income accounts only need the NRIC number; others also need the NRIC picture
        if (account.getBizType() == BizType.INCOME ? !hasSetUpI : (!hasSetUpI || TextUtils.isEmpty(account.getNricPic()))) {
            NoIdentificationCardDialog notificationDialog = new NoIdentificationCardDialog(this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(SeeGPActivity.this, false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {

                }
            });
            notificationDialog.show();
        } else {
            // Without a payment card no hold can be placed, so the user is sent to add one; unlike
            // the clinic path, this launch does not return a result here.
            if (!account.isExistCards()) {
                NoPaymentCardDialog.OnActionListener listener = () -> startActivity(PaymentActivity.getStartIntent(SeeGPActivity.this, "SELECT_SYMPTOM"));
                NoPaymentCardDialog roomDialog = new NoPaymentCardDialog(this, listener);
                roomDialog.setSubtitle(getString(R.string.add_payment_method_for_ecard));
                roomDialog.show();
            } else {
                // When the account is flagged for a reset hold, the hold is requested again even
                // if one was placed before, skipping the hasECard and active checks below.
                if (account.isReset_hold()) {
                    // For income accounts this shows the setup prompt first; for others it
                    // continues at once.
                    showPreSetupECardIncome(account, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The card check is repeated inside the callback because it runs
                            // later, after the setup prompt is confirmed.
                            if (account.isExistCards()) {
                                showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                                    if (aBoolean) {
                                        requestPreAuth();
                                    }
                                });
                            } else {
                                NoPaymentCardDialog.OnActionListener listener = () -> startActivity(PaymentActivity.getStartIntent(SeeGPActivity.this, "SELECT_SYMPTOM"));
                                NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(SeeGPActivity.this, listener);
                                noPaymentCardDialog.show();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {

                    // No hold yet: take the same prompt-then-hold route as the reset case.
                    if (!account.hasECard()) {//chưa pre auth
                        showPreSetupECardIncome(account, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (account.isExistCards()) {
                                    showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                                        if (aBoolean) {
                                            requestPreAuth();
                                        }
                                    });
                                } else {
                                    NoPaymentCardDialog.OnActionListener listener = () -> startActivity(PaymentActivity.getStartIntent(SeeGPActivity.this, "SELECT_SYMPTOM"));
                                    NoPaymentCardDialog noPaymentCardDialog = new NoPaymentCardDialog(SeeGPActivity.this, listener);
                                    noPaymentCardDialog.show();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {//đã pre auth > chuyển qua trang eCard
                        // A hold exists; an active eCard opens directly, otherwise the user
                        // confirms activation in a dialog.
                        if (account.isEcardActive()) {
                            startActivity(ECardActivity.getStartIntent(SeeGPActivity.this));
                        } else {
                            showPreSetupECardIncome(account, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    showActiveECardDialog();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 must match the request code passed at the PaymentActivity launch in
        // showActiveECardForClinic. Only RESULT_OK counts, so backing out of the payment screen
        // shows no dialog.
        if (requestCode == 130 && resultCode == RESULT_OK) {
            // Resumes the clinic-locator flow where showActiveECardForClinic left off, with the
            // hold amount prompt.
            showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                if (aBoolean) {
                    requestPreAuthForClinic();
                }
            });
        }
    }

    /**
     * Asks the user to confirm activation and blurs the screen behind the dialog while it is open.
     * Confirming calls requestActiveEcard.
     */
    public void showActiveECardDialog() {
        ActiveEcardSuccessDialog alertDialog = new ActiveEcardSuccessDialog(this);
        alertDialog.setOnAlertDialogListener(new ActiveEcardSuccessDialog.OnActionListener() {
            @Override
            public void onClickActive() {
                requestActiveEcard();
            }
        });
        alertDialog.show();
        // The dismiss listener removes the blur however the dialog closes, whether by confirming,
        // cancelling or pressing back.
        alertDialog.setOnDismissListener(dialog -> Blurry.delete(viewGroup));
        // Blurry draws a blurred overlay onto viewGroup with radius 18, sampling 10 and a faint
        // tint of alpha 22 out of 255. Blurry.delete(viewGroup) removes that overlay.
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 0xEB, 0xF0, 0xF7))
                .onto(viewGroup);
    }

    /**
     * Shows the reason the income check refused eCard setup, over a blurred background. Non-income
     * accounts get no dialog at all.
     */
    private void showBlockActiveECardIncome(String reason) {
        Account account = Account.getCache();
        if (account == null) return;

        if (account.getBizType() != BizType.INCOME) return;

        InfoWithBackDialog dialog = new InfoWithBackDialog(this);
        dialog.setInfo(reason);
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Both buttons clear the blur, because the overlay stays on viewGroup until it is
                // deleted.
                Blurry.delete(viewGroup);
            }

            @Override
            public void onCancel() {
                Blurry.delete(viewGroup);
            }
        });
        dialog.show();
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 0xEB, 0xF0, 0xF7))
                .onto(viewGroup);
    }

    /**
     * Gates a step behind a setup prompt for INCOME accounts only. Any other biz type gets
     * listener.onConfirm called straight away, before this method returns.
     */
    public void showPreSetupECardIncome(Account account, final OnConfirmListener listener) {
        if (account.getBizType() != BizType.INCOME) {
            listener.onConfirm();
            return;
        }
        ProceedInfoDialog dialog = new ProceedInfoDialog(this);
        dialog.setInfo("Please set up your\neCard.");
        dialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The caller's callback runs before the blur is removed, so a dialog it opens
                // appears while the overlay is still present.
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
        Blurry.with(this)
                .radius(18)
                .sampling(10)
                .color(Color.argb(22, 0xEB, 0xF0, 0xF7))
                .onto(viewGroup);
    }

    /**
     * Activates the eCard from the eCard flow. On success it caches and saves the active flag,
     * then opens ECardActivity through the two-argument starter instead of the locator.
     */
    public void requestActiveEcard() {
        BaseRequest<ActiveEcardRequest> baseRequest = new BaseRequest<>("activeEcard",
                new ActiveEcardRequest(), "mutation activeEcard { activeEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1()
                .activeEcard(Utils.getToken(), baseRequest)
                .enqueue(new retrofit2.Callback<BaseResponse<ActiveEcardResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call,
                                           Response<BaseResponse<ActiveEcardResponse>> response) {
                        hideLoading();
                        if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                            showDialogNotification(getString(R.string.error_common));
                        } else if (response.body().getData().dataResponse.getErrorResponse() != null) {
                            showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                        } else {
                            if (response.body().getData().dataResponse.isSuccess()) {
                                Account.getCache().setEcardActive(true);
                                Account.getCache().save();
                                // Uses the overload with true; the clinic-locator flow never opens
                                // this screen.
                                startActivity(ECardActivity.getStartIntent(SeeGPActivity.this, true));
                            } else {
                                showDialogNotification(getString(R.string.active_ecard_failure));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable t) {
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Places the money hold from the eCard flow. It shares the isRequest guard and response checks
     * with requestPreAuthForClinic, but it ends differently.
     */
    public void requestPreAuth() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        showLoading();
        BaseRequest<PreAuthEcardRequest> request = new BaseRequest<>("holdMoneyEcard",
                new PreAuthEcardRequest(), "mutation holdMoneyEcard { holdMoneyEcard {\n   error{\n       code\n       msg\n       }\n   success\n}\n}\n");
        APIController.builderV1().preAuthEcard(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<PreAuthEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                hideLoading();
                isRequest = false;
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else if (response.body().getData().dataResponse.getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                } else if (response.body().getData().dataResponse.isSuccess()) {
                    // hasECard is cached before asking about activation, so if the user dismisses
                    // the next dialog, checkHasEcard resumes at the activation step.
                    Account.getCache().setHasECard(true);
                    Account.getCache().save();
                    // Unlike the clinic path, activation here waits for the user to confirm in the
                    // blurred activation dialog.
                    showActiveECardDialog();
                } else {
                    showDialogNotification(getString(R.string.pre_auth_failure));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PreAuthEcardResponse>> call, Throwable t) {
                hideLoading();
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}

/*
 * Builds the account menu screen: it binds menu rows and warning icons, shows or hides them from
 * the cached Account, opens the matching screens, and runs the e-card purchase and activation
 * flow. Visibility is refreshed in onResume and again on each UpdateAccountEvent. That event only
 * arrives between onStart and onStop, because the fragment registers with EventBus in one and
 * unregisters in the other. Clicks start activities, some of them for a result, and
 * onActivityResult reacts by request code. The e-card path runs click, optional holder check,
 * callApiGetGpFree, checkHasEcard, requestPreAuth, showActiveECardDialog, requestActiveEcard, and
 * finally ECardActivity, sharing holdPriceECard, isRequest and the cached Account along the way.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.ECardActivity;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.PurchasedListActivity;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentProfileActivity;
import com.zalratra.teleconsultpatientdev.activities.bank_plan.ShowPdfActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.UpgradeAccountActivity;
import com.zalratra.teleconsultpatientdev.activities.helpdesk.HelpDeskActivity;
import com.zalratra.teleconsultpatientdev.activities.legal.LegalActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EmergencyContactActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.MedicalHistoryActivity;
import com.zalratra.teleconsultpatientdev.activities.membershipcode.MembershipCodeActivity;
import com.zalratra.teleconsultpatientdev.activities.mybenefit.MyBenefitActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.activities.rewards.RewardsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ActiveEcardSuccessDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.ActiveEcardResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.PreAuthEcardResponse;
import com.zalratra.teleconsultpatientdev.models.eventbus.UpdateAccountEvent;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetGpFreeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmWithReasonCancelListener;

import java.util.Arrays;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.lnlMembershipCode)
    ViewGroup lnlMembershipCode;

    @BindView(R.id.lnlUserGuide)
    LinearLayout lnlUserGuide;

    @BindView(R.id.lnlContactUs)
    LinearLayout lnlContactUs;

    /**
     * The e-card row; only checkECardAndMembership changes its visibility, and its click starts
     * the e-card flow in onViewClicked.
     */
    @BindView(R.id.lnlEcard)
    ViewGroup lnlEcard;
    @BindView(R.id.lnlPayment)
    LinearLayout lnlPayment;
    @BindView(R.id.lnlBenefit)
    LinearLayout lnlBenefit;
    @BindView(R.id.lnlRewards)
    LinearLayout lnlRewards;

    @BindView(R.id.lnlLegal)
    LinearLayout lnlLegal;

    /**
     * Each warning icon is VISIBLE when the related data is missing and INVISIBLE otherwise, so
     * the icon keeps its space in the row.
     */
    @BindView(R.id.imgWarningPayment)
    ImageView imgWarningPayment;
    @BindView(R.id.imgWarningPD)
    ImageView imgWarningPD;
    @BindView(R.id.imgWarningE)
    ImageView imgWarningE;
    @BindView(R.id.imgWarningM)
    ImageView imgWarningM;

    @BindView(R.id.imgWarningECard)
    ImageView imgWarningECard;
    /**
     * Container that showActiveECardDialog blurs while the activation dialog is open; the blur is
     * removed when the dialog is dismissed.
     */
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    @BindView(R.id.lnlPurchasedList)
    ViewGroup lnlPurchasedList;

    /**
     * Only checkBecomeMainHolder can show this row, and only for INCOME accounts; onActivityResult
     * hides it after a successful upgrade.
     */
    @BindView(R.id.lnlUpgradeAccount)
    ViewGroup lnlUpgradeAccount;

    /**
     * Amount handed to the pre-auth dialog. callApiGetGpFree overwrites it with gp_fee whenever
     * the response carries data. Because the field persists, a later failed fetch reuses the last
     * fetched fee rather than this initial value, and the companypay click path uses whatever
     * value is stored now.
     */
    private float holdPriceECard = 15;

    @Override
    public int getViewResource() {
        return R.layout.fragment_account1;
    }

    /**
     * Nothing is fetched here; the screen reads Account.getCache() in onResume and in
     * onAccountChange instead.
     */
    @Override
    public void retrieveData() {

    }

    /**
     * Only the membership/e-card rows, the legal row and the e-card warning are refreshed on
     * resume. The payment, emergency, job/industry and upgrade indicators change only when an
     * UpdateAccountEvent arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        Account account = Account.getCache();
        checkECardAndMembership(account);
        checkLegal();
        checkECardActive(account);
    }

    /**
     * Runs on the main thread because it touches views. If the cached account is null, every check
     * is skipped and the views keep their current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChange(UpdateAccountEvent event) {
        Account account = Account.getCache();
        if (account != null) {
            checkECardAndMembership(account);
            checkPayment(account);
            checkEmergency(account);
            checkJobAndIndustry(account);
            checkECardActive(account);
            checkBecomeMainHolder(account);
        }
    }

    /**
     * The legal row is hidden for INCOME accounts and for MBS business accounts, and shown for
     * everyone else.
     */
    public void checkLegal() {
        if (Account.getCache().getBizType() == BizType.INCOME || Account.getCache().isMbsBusiness()) {
            lnlLegal.setVisibility(View.GONE);
        } else {
            lnlLegal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repeats the e-card warning logic of checkECardActive, then decides the upgrade row for
     * INCOME accounts.
     */
    private void checkBecomeMainHolder(Account account) {
        if (account.isEcardActive()) {
            imgWarningECard.setVisibility(View.INVISIBLE);
        } else {
            imgWarningECard.setVisibility(View.VISIBLE);
        }
        if (account.getBizType() == BizType.INCOME) {
            // The row is shown only when the account can become main and its flow type is TAGGED
            // or INDEPENDENT. A null flow type short-circuits to GONE. For non-INCOME accounts the
            // row keeps whatever visibility it already had.
            lnlUpgradeAccount.setVisibility(account.isCanBecomeMain() && account.getDependentFlowType() != null && Arrays.asList(DependentFlowType.TAGGED, DependentFlowType.INDEPENDENT).contains(account.getDependentFlowType()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For business accounts, a "companypay" type without valid membership hides the e-card row and
     * returns early, which leaves the membership row untouched. Otherwise the e-card row is shown
     * only for business_gp accounts that are not MBS, and the membership row is hidden.
     * Non-business accounts never see the e-card row.
     */
    public void checkECardAndMembership(Account account) {
        if (account.isBusiness()) {
            if (account.getType_self().equals("companypay") && !account.isValid_member()) {
                lnlEcard.setVisibility(View.GONE);
                return;
            }
            if (account.isBusiness_gp() && !Account.getCache().isMbsBusiness()) {
                lnlEcard.setVisibility(View.VISIBLE);
            } else {
                lnlEcard.setVisibility(View.GONE);
            }
            lnlMembershipCode.setVisibility(View.GONE);
        } else {
            lnlEcard.setVisibility(View.GONE);
            // While a business request is pending, the membership row keeps its current state. For
            // example, it stays GONE after onActivityResult hid it for request code 70.
            if (!account.isBusiness_pending()) {
                lnlMembershipCode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The payment warning disappears as soon as at least one card exists according to
     * isExistCards.
     */
    public void checkPayment(Account account) {
        if (account.isExistCards()) {
            imgWarningPayment.setVisibility(View.INVISIBLE);
        } else {
            imgWarningPayment.setVisibility(View.VISIBLE);
        }
    }

    public void checkEmergency(Account account) {
        if (account.getEmergencyStatus()) {
            imgWarningE.setVisibility(View.INVISIBLE);
        } else {
            imgWarningE.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both fields must be non-empty to clear the warning. A job designation "Engineer" with an
     * empty industry still shows it.
     */
    public void checkJobAndIndustry(Account account) {
        if (!account.getJob_designation().isEmpty() && !account.getIndustry().isEmpty()) {
            imgWarningPD.setVisibility(View.INVISIBLE);
        } else {
            imgWarningPD.setVisibility(View.VISIBLE);
        }
    }

    public void checkECardActive(Account account) {
        if (account.isEcardActive()) {
            imgWarningECard.setVisibility(View.INVISIBLE);
        } else {
            imgWarningECard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Despite its name, this only sets row visibility from cache flags. User guide and benefit are
     * first forced GONE and then re-shown under their conditions. The isIncome50 branch wins over
     * show_user_guides and also hides the legal row.
     */
    @Override
    public void setListener() {
        lnlUserGuide.setVisibility(View.GONE);
        lnlBenefit.setVisibility(View.GONE);
        if (Account.getCache().isShow_rewards()) {
            lnlRewards.setVisibility(View.VISIBLE);
        } else {
            lnlRewards.setVisibility(View.GONE);
        }
        if (Account.isIncome50()) {
            lnlUserGuide.setVisibility(View.GONE);
            lnlLegal.setVisibility(View.GONE);
        } else if (Account.getCache().isShow_user_guides()) {
            lnlUserGuide.setVisibility(View.VISIBLE);
        }
        // Benefit appears only for booking accounts that are not MBS business.
        if (Account.getCache().isBooking() && !Account.getCache().isMbsBusiness()) {
            lnlBenefit.setVisibility(View.VISIBLE);
        }
        if (Account.getCache().isMbsBusiness()) {
            lnlPurchasedList.setVisibility(View.GONE);
        } else {
            lnlPurchasedList.setVisibility(View.GONE);
        }
    }

    /**
     * Registration here is paired with unregistering in onStop, so onAccountChange only fires
     * while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each request code matches a launch in onViewClicked: 100 emergency contact, 90 medical
     * history, 81 payment profile, 70 membership code, and RequestCodes.UPGRADE_ACCOUNT for the
     * upgrade screen. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {

                showDialogSuccessNotification(getString(R.string.your_emergency_contact_has_been_saved));

                Utils.getAccountData();

            }
        } else if (requestCode == 90) {
            if (resultCode == Activity.RESULT_OK) {
                showDialogSuccessNotification(getString(R.string.your_medical_history_has_been_saved));
                // The medical-history warning is not derived from the cache, so it is re-queried
                // from the server through checkM.
                checkM();
            }
        } else if (requestCode == 81) {
            if (resultCode == Activity.RESULT_OK) {
                Utils.getAccountData();
            }
        } else if (requestCode == 70) {
            if (resultCode == Activity.RESULT_OK) {
                showDialogSuccessNotification(getString(R.string.active_membership_code_success));
                // The membership row is hidden at once, without waiting for the account data
                // requested on the next line.
                lnlMembershipCode.setVisibility(View.GONE);
                Utils.getAccountData();

                // campaignID is read with an empty default, so startsWith never sees null. For the
                // "groupcare" or "mplify" prefixes, the deep link is cleared and the host's view
                // pager is reset; the instanceof checks skip this when the host is a different
                // activity. For any other value, only isIncome50 accounts store the current id
                // under MAIN_ACCOUNT_ID_KEY and start IncomeHomeActivity.
                String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
                if (campaignId.startsWith("groupcare") || campaignId.startsWith("mplify")
                ) {
                    Utils.clearDeepLink();
                    if (Account.isIncome50()) {
                        if (getActivity() instanceof IncomeHomeActivity) {
                            ((IncomeHomeActivity) getActivity()).resetViewPager(false);
                        }
                    } else {
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).resetViewPager(false);
                        }
                    }
                } else {
                    if (Account.isIncome50()) {
                        Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", Account.getCache().getId());
                        startActivity(IncomeHomeActivity.getStartIntent(getActivity()));
                    }
                }
            }
        } else if (requestCode == RequestCodes.UPGRADE_ACCOUNT.getCode()) {
            // The row is hidden first. On an IncomeHomeActivity host, switchToLoggedInAccount is
            // called only when the cached account is marked as switched, and always before
            // getSwitchDependent.
            if (resultCode == Activity.RESULT_OK) {
                lnlUpgradeAccount.setVisibility(View.GONE);
                if (getActivity() instanceof IncomeHomeActivity) {
                    IncomeHomeActivity activity = ((IncomeHomeActivity) getActivity());
                    Account cache = Account.getCache();
                    if (cache != null && cache.isSwitchAccount()) {
                        activity.switchToLoggedInAccount();
                    }
                    activity.getSwitchDependent();
                }
            }
        }
    }

    /**
     * Sends the getDetailMedicalHistory GraphQL query with the user id turned into a string. The
     * warning shows if any level of the response is missing or if it carries an error, and hides
     * otherwise. A network failure leaves the icon unchanged.
     */
    public void checkM() {
        BaseRequest request = new BaseRequest("getDetailMedicalHistory", new GetMedicalHistoryRequest(
                Account.getCache().getId() + "", getActivity()),
                "query getDetailMedicalHistory($user_id: String!) {\n" +
                        "  getDetailMedicalHistory(user_id: $user_id) {\n" +
                        "    history {\n" +
                        "      user_id\n" +
                        "      medication\n" +
                        "      allergies\n" +
                        "      medicalProcedure\n" + " chronic_illness\n" + " height \n" + " weight \n" + "     __typename\n" +
                        "    }\n" +
                        "    error\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n");
        // Retrofit's enqueue runs the request in the background and, on Android, delivers
        // onResponse and onFailure on the main thread, so the callbacks can change views directly.
        APIController.builderV1().getMedicalHistory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getEmergencyDataResponse() != null) {
                    if (response.body().getData().getEmergencyDataResponse().getError() != null) {
                        imgWarningM.setVisibility(View.VISIBLE);
                    } else {
                        imgWarningM.setVisibility(View.INVISIBLE);
                    }
                } else {
                    imgWarningM.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable e) {

            }
        });
    }

    @OnClick({R.id.lnlEmergencyContact, R.id.lnlContactUs, R.id.lnlLogOut, R.id.lnlProfile, R.id.lnlPayment, R.id.lnlEcard, R.id.lnlMedicalHistory, R.id.lnlUserGuide, R.id.lnlBenefit, R.id.lnlMembershipCode, R.id.lnlRewards, R.id.lnlLegal, R.id.lnlPurchasedList, R.id.lnlUpgradeAccount})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lnlProfile:
                intent = UpdateAccount1Activity.getStartIntent(getActivity(), false);
                startActivity(intent);
                break;
            case R.id.lnlMembershipCode:
                intent = MembershipCodeActivity.getStartIntent(getActivity());
                startActivityForResult(intent, 70);
                break;
            case R.id.lnlContactUs:
                intent = HelpDeskActivity.getStartIntent(getActivity());
                startActivity(intent);
                break;

            case R.id.lnlUpgradeAccount:
                startActivityForResult(UpgradeAccountActivity.getStartIntent(getActivity()), RequestCodes.UPGRADE_ACCOUNT.getCode());
                break;

            case R.id.lnlLogOut:
                // Logout is delegated to the host activity, which is cast according to isIncome50.
                if (Account.isIncome50()) {
                    ((IncomeHomeActivity) getActivity()).onLogout();
                } else {
                    ((HomeActivity) getActivity()).onLogout();
                }
                break;

            case R.id.lnlPayment:
                intent = PaymentProfileActivity.getStartIntent(getActivity());
                startActivityForResult(intent, 81);
                break;
            case R.id.lnlEmergencyContact:
                intent = EmergencyContactActivity.getStartIntent(getActivity());
                startActivityForResult(intent, 100);
                break;
            case R.id.lnlMedicalHistory:
                intent = MedicalHistoryActivity.getStartIntent(getActivity());
                startActivityForResult(intent, 90);
                break;
            // Companypay accounts skip the fee fetch: valid members go straight to checkHasEcard
            // with the stored holdPriceECard, and others get an error dialog. For isIncome50
            // accounts the base activity first runs its main-holder check; a cancel reason goes to
            // the income warning dialog, and a confirm fetches the fee. All other accounts fetch
            // the fee directly.
            case R.id.lnlEcard:
                if (Account.getCache().getType_self().contains("companypay")) {
                    if (Account.getCache().isValid_member()) {
                        checkHasEcard();
                    } else {
                        showDialogNotification(getResources().getString(R.string.error_valid_member));
                    }
                } else if (Account.isIncome50()) {
                    getBaseActivity().callCheckMainPHValid(new OnConfirmWithReasonCancelListener() {
                        @Override
                        public void onCancel(String reason) {
                            showBlockActiveECardIncome(reason);
                        }

                        @Override
                        public void onConfirm() {
                            callApiGetGpFree();
                        }
                    });
                } else {
                    callApiGetGpFree();
                }
                break;
            case R.id.lnlUserGuide:
                intent = ShowPdfActivity.getStartIntent(getActivity(), "pdf_user_guides");
                startActivity(intent);
                break;
            case R.id.lnlBenefit:
                intent = MyBenefitActivity.getStartIntent(getActivity());
                startActivity(intent);
                break;
            case R.id.lnlRewards:
                intent = RewardsActivity.getStartIntent(getActivity());
                startActivity(intent);
                break;
            case R.id.lnlLegal:
                intent = LegalActivity.getStartIntent(getActivity());
                startActivity(intent);
                break;

            case R.id.lnlPurchasedList:
                startActivity(PurchasedListActivity.getStartIntent(getActivity()));
                break;
        }
    }

    /**
     * Does nothing for non-income accounts. requireNonNull throws if the fragment is no longer
     * attached to an activity.
     */
    private void showBlockActiveECardIncome(String msg) {
        if (!Account.isIncome50()) return;
        ((IncomeHomeActivity) Objects.requireNonNull(getActivity())).showIncomeWarningDialog(msg);
    }

    /**
     * Shows loading, queries getGpFee, and always ends in checkHasEcard, whether the call
     * succeeded, returned no data or failed. Only the fee value differs: a gp_fee of 20 means
     * showPreAuthECardDialog later receives 20. The getBaseActivity null checks cover a fragment
     * that is detached when the callback arrives.
     */
    public void callApiGetGpFree() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest request = new BaseRequest("getGpFee", new GetGpFreeRequest(),
                "query getGpFee {\n" +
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
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getGetGpFreeDataResponse() != null) {
                    holdPriceECard = response.body().getData().getGetGpFreeDataResponse().getGp_fee();
                    checkHasEcard();
                } else {
                    checkHasEcard();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetGpFreeResponse>> call, Throwable e) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                checkHasEcard();
            }
        });

    }

    /**
     * Checks are made in this order: no cached account does nothing; an invalid NRIC offers
     * NRICMainActivity with the "add_card" action; no payment card offers PaymentActivity with
     * "SELECT_SYMPTOM"; reset_hold asks for pre-auth again; no e-card asks for pre-auth; an
     * inactive e-card opens the activation dialog; an active e-card opens ECardActivity.
     */
    public void checkHasEcard() {
        Account account = Account.getCache();
        if (account == null) {
            return;
        }
        //check status renew NRIC
        if (!account.isValidNRIC()) {
            new NoIdentificationCardDialog(getBaseActivity(), new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivity(NRICMainActivity.getStartIntent(getBaseActivity(), false).setAction("add_card"));
                }

                @Override
                public void onCancelAction() {
                }
            }).show();
        } else {
            //check payment card
            if (!account.isExistCards()) {
                NoPaymentCardDialog dialog = new NoPaymentCardDialog(getActivity(), () -> startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM")));
                dialog.setSubtitle(getString(R.string.add_payment_method_for_ecard));
                dialog.show();
            } else {
                // reset_hold forces a fresh pre-auth even when the account already has an e-card.
                if (account.isReset_hold()) {
                    if (account.isExistCards()) {
                        // The dialog reports the user's choice as a boolean, and only true starts
                        // the hold request.
                        showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                            if (aBoolean) {
                                requestPreAuth();
                            }
                        });
                    } else {
                        new NoPaymentCardDialog(getActivity(), () -> startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"))).show();
                    }
                } else {
                    if (!account.hasECard()) {
                        if (account.isExistCards()) {
                            showPreAuthECardDialog(holdPriceECard, aBoolean -> {
                                if (aBoolean) {
                                    requestPreAuth();
                                }
                            });
                        } else {
                            new NoPaymentCardDialog(getBaseActivity(), new NoPaymentCardDialog.OnActionListener() {
                                @Override
                                public void onClickAction() {
                                    startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
                                }
                            }).show();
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
        }
    }

    /**
     * Guards requestPreAuth against overlapping calls. It is set before the request and cleared in
     * both callbacks, so a second confirm while a request is pending is dropped.
     */
    boolean isRequest = false;

    /**
     * Sends the holdMoneyEcard mutation. A server error message is shown as-is, success=false
     * shows pre_auth_failure, and an empty body or network failure shows error_common. On success
     * the flow continues to activation.
     */
    public void requestPreAuth() {
        if (isRequest) return;
        isRequest = true;
        //before call api
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest request = new BaseRequest("holdMoneyEcard", new PreAuthEcardRequest(), "mutation holdMoneyEcard { holdMoneyEcard {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   success\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().preAuthEcard(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PreAuthEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PreAuthEcardResponse>> call, Response<BaseResponse<PreAuthEcardResponse>> response) {
                //after call api
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().dataResponse != null) {
                    if (response.body().getData().dataResponse.getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                    } else {
                        if (response.body().getData().dataResponse.isSuccess()) {
                            // Saving hasECard means the next checkHasEcard skips pre-auth and goes
                            // to the activation dialog, unless reset_hold is set.
                            Account.getCache().setHasECard(true);
                            Account.getCache().save();
                            showActiveECardDialog();
                        } else {
                            showDialogNotification(getString(R.string.pre_auth_failure));
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PreAuthEcardResponse>> call, Throwable e) {
                //after call api
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Sends the activeEcard mutation with the same error handling as requestPreAuth. On success
     * the cache is marked active and saved, so later e-card clicks open ECardActivity directly,
     * and this time ECardActivity is opened with the extra true flag.
     */
    public void requestActiveEcard() {
        //before call api
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest request = new BaseRequest("activeEcard", new ActiveEcardRequest(), "mutation activeEcard { activeEcard {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   success\n" +
                "}\n" +
                "}\n");
        APIController.builderV1().activeEcard(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ActiveEcardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ActiveEcardResponse>> call, Response<BaseResponse<ActiveEcardResponse>> response) {
                //after call api
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null && response.body().getData() != null && response.body().getData().dataResponse != null) {
                    if (response.body().getData().dataResponse.getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                    } else {
                        if (response.body().getData().dataResponse.isSuccess()) {
                            Account.getCache().setEcardActive(true);
                            Account.getCache().save();
                            startActivity(ECardActivity.getStartIntent(getBaseActivity(), true));
                        } else {
                            showDialogNotification(getString(R.string.active_ecard_failure));
                        }
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ActiveEcardResponse>> call, Throwable e) {
                //after call api
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Pressing the dialog's active action calls requestActiveEcard. The blur is drawn onto
     * viewGroup after the dialog is shown, and the dismiss listener deletes it again so the screen
     * does not stay blurred.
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
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete(viewGroup);
            }
        });
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
    }

}

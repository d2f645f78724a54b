/*
 * Drives the payment screen. It lists the user's saved cards, lets the user delete a card or make
 * one the default, shows the credit card payment history and tops up an e-wallet balance. Each
 * action builds a GraphQL-style BaseRequest, sends it through APIController, and handles the reply
 * in an asynchronous Retrofit callback that either refreshes the shared lists and adapters or
 * shows an error dialog. The isRequest flag is shared by getCards, delete and getAccount, so a new
 * one is skipped while another is pending. A successful delete chains into getAccount, which saves
 * the account and reloads the cards. A top-up runs holdBalance first, then callApiUpdate re-reads
 * and saves the account.
 */
package com.zalratra.teleconsultpatientdev.fragments.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivityOld;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentMethodActivity;
import com.zalratra.teleconsultpatientdev.adapters.carepay.LogAdapter;
import com.zalratra.teleconsultpatientdev.adapters.payment.ListCardAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.payment.NoticeRemovePaymentDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.ChangeDefaultCardRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.ChangeDefaultCardResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByCardRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByCardResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.HistoryPayment;
import com.zalratra.teleconsultpatientdev.models.carepay.TopUpBalanceRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.TopUpBalanceResponse;
import com.zalratra.teleconsultpatientdev.models.payment.Card;
import com.zalratra.teleconsultpatientdev.models.payment.deletecard.DeleteCardRequest;
import com.zalratra.teleconsultpatientdev.models.payment.deletecard.DeleteCardResponse;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardRequest;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

/*
 * Description: Payment List
 * */
public class PaymentListFragment extends BaseFragment implements ListCardAdapter.OnClickListener {
    /**
     * Shared in-flight guard for getCards, delete and getAccount. Each returns at once while it is
     * true, and each callback sets it back to false on both response and failure.
     */
    boolean isRequest = false;

    /**
     * The view fields below are assigned by ButterKnife binding from ids in fragment_payment_list.
     */
    @BindView(R.id.csl_top_up)
    ConstraintLayout cslTopUp;
    @BindView(R.id.rcv_payment)
    RecyclerView rcvPayment;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.layout_wrapper)
    ViewGroup layoutWrapper;
    @BindView(R.id.edtTopup)
    EditText edtTopup;
    @BindView(R.id.rcvCard)
    RecyclerView rcvCard;
    @BindView(R.id.txtCountHistory)
    CustomTextviewFonts txtCountHistory;
    @BindView(R.id.viewAllCard)
    CustomTextviewFonts viewAllCard;

    /**
     * Backing list of saved cards handed to listCardAdapter. getCards clears and refills this same
     * instance so the adapter keeps seeing it, and its size decides whether the top-up button is
     * enabled.
     */
    private List<Card> cards;
    private ListCardAdapter listCardAdapter;
    private NoticeRemovePaymentDialog noticeRemovePaymentDialog;
    /**
     * History rows backing logCardAdapter; callApiGetHistoryByCard replaces its contents in place.
     */
    private List<HistoryPayment> listCard = new ArrayList<>();
    private LogAdapter logCardAdapter;
    /**
     * Paging values sent with the history query. Nothing here changes them, so every call asks for
     * page 1 with limit 5.
     */
    private int pageCard = 1;
    private int limit = 5;

    @Override
    public int getViewResource() {
        return R.layout.fragment_payment_list;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void handleArguments(Bundle bundle) {
        // ADJUST_PAN makes the window pan to keep the focused field, such as edtTopup, visible
        // when the soft keyboard opens, instead of resizing the layout. setListener applies the
        // same mode again.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cards are reloaded each time the fragment resumes. If a guarded request is already
        // running, the isRequest check makes this call do nothing.
        getCards();
    }

    @Override
    public void setListener() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // cards and listCardAdapter are created here, and getCards' callback fills cards and
        // notifies listCardAdapter. This method therefore has to have run before any getCards
        // response arrives.
        cards = new ArrayList<>();
        listCardAdapter = new ListCardAdapter(getActivity(), cards);
        listCardAdapter.setOnClickListener(this);
        rcvPayment.setAdapter(listCardAdapter);
        rcvPayment.setLayoutManager(new LinearLayoutManager(getActivity()));

        // setUpCard also starts the first history request.
        setUpCard();

        setupTopUp();
    }

    private void setupTopUp() {
        // When the cached account hides the e-wallet, the whole top-up section is gone and no text
        // watcher is attached, so btnAdd is then updated only by getCards.
        if (Account.getCache().isHideEwallet()) {
            cslTopUp.setVisibility(View.GONE);
        } else {
            cslTopUp.setVisibility(View.VISIBLE);

            edtTopup.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The add button is enabled only when the amount field has text and at least
                    // one card is loaded. For example, typing "20" with two cards turns it green
                    // and enabled, while clearing the field or having zero cards greys it out. The
                    // text is not checked as a number here; topUpBalance parses it.
                    if (!s.toString().isEmpty() && cards.size() != 0) {
                        btnAdd.setTextColor(Color.parseColor("#00D380"));
                        btnAdd.setEnabled(true);
                    } else {
                        btnAdd.setTextColor(Color.parseColor("#A8A8A8"));
                        btnAdd.setEnabled(false);
                    }
                }
            });
        }
    }

    public void setUpCard() {
        logCardAdapter = new LogAdapter(getActivity(), listCard);
        // Vertical scrolling of the history list is switched off by overriding canScrollVertically
        // to return false.
        rcvCard.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvCard.setAdapter(logCardAdapter);
        // The adapter starts on the empty listCard and is notified once the history results
        // arrive.
        callApiGetHistoryByCard();
    }

    public void callApiGetHistoryByCard() {
        // Loading is shown and hidden only when getBaseActivity returns non-null, and it is
        // null-checked before each use.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Query with page and limit variables taken from pageCard and limit; the reply carries a
        // total and a listHistoryPayment array.
        BaseRequest request = new BaseRequest("getListHistoryByCard", new GetHistoryByCardRequest(pageCard, limit),
                "query getListHistoryByCard($page: Int,$limit: Int) {\n" +
                        "  getListHistoryByCard(page: $page,limit: $limit) {\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "    total\n" +
                        "    listHistoryPayment {\n" +
                        "      title\n" +
                        "      description\n" +
                        "      cost\n" +
                        "      time_payment\n" +
                        "      type\n" +
                        "    }\n" +
                        "      }\n" +
                        "      }\n");


        retrofit2.Call<BaseResponse<GetHistoryByCardResponse>> call = APIController.builderV1()
                .getHistoryCard(Utils.getToken(), request);
        // enqueue runs the call in the background, and Retrofit on Android delivers onResponse or
        // onFailure later on the main thread.
        call.enqueue(new Callback<BaseResponse<GetHistoryByCardResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<GetHistoryByCardResponse>> call, Response<BaseResponse<GetHistoryByCardResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Every step of the response path down to the history list must be non-null.
                // Anything missing is treated as a failure and shows error_common.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getGetHistoryByCardDataResponse() != null && response.body().getData().getGetHistoryByCardDataResponse().getHistoryPayments() != null) {
                    // The header shows the server total, not the number of rows loaded. For
                    // example, a total of 12 with 5 rows returned reads "Pay by Credit Card (12)".
                    txtCountHistory.setText("Pay by Credit Card" + " (" + response.body().getData().getGetHistoryByCardDataResponse().getTotal() + ")");
                    listCard.clear();
                    listCard.addAll(response.body().getData().getGetHistoryByCardDataResponse().getHistoryPayments());
                    // viewAllCard is hidden first and shown again only when at least one history
                    // row came back.
                    viewAllCard.setVisibility(View.GONE);
                    if (listCard.size() > 0) {
                        viewAllCard.setVisibility(View.VISIBLE);
                    }
                    logCardAdapter.notifyDataSetChanged();

                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<GetHistoryByCardResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    public void getCards() {
        // A call made while a card, delete or account request is still pending returns without
        // doing anything.
        if (isRequest) return;
        isRequest = true;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // The query declares no variables and asks for each card's type, id, default flag, cardId
        // and expire_date, plus an error code and message.
        BaseRequest request = new BaseRequest("getUserPaymentCards", new ListCardRequest(),
                "query getUserPaymentCards {\n" +
                        "  getUserPaymentCards {\n" +
                        "    cards {\n" +
                        "      type\n" +
                        "      id\n" +
                        "      default\n" +
                        "      cardId\n" +
                        " expire_date" +
                        "     __typename\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "      __typename\n" +
                        "    }\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n");


        retrofit2.Call<BaseResponse<ListCardResponse>> call = APIController.builderV1()
                .getCards(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<ListCardResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<ListCardResponse>> call, Response<BaseResponse<ListCardResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // isRequest is cleared before the body is checked, so a bad reply does not leave
                // the guard set.
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getListCardDataResponse() != null) {
                    // Lists and views are touched only while the host activity exists and is not
                    // finishing, since the reply can arrive after the user has left the screen.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        cards.clear();
                        // A null card array from the server leaves cards empty rather than keeping
                        // the previous contents.
                        if (response.body().getData().getListCardDataResponse().getCard() != null) {
                            cards.addAll(response.body().getData().getListCardDataResponse().getCard());
                        }

                        // Same rule as the text watcher, recomputed because the card count may
                        // have changed. For example, deleting the last card leaves size 0 and
                        // disables btnAdd even with an amount typed.
                        if (cards.size() == 0 || edtTopup.getText().toString().isEmpty()) {
                            btnAdd.setTextColor(Color.parseColor("#A8A8A8"));
                            btnAdd.setEnabled(false);
                        } else {
                            btnAdd.setTextColor(Color.parseColor("#00D380"));
                            btnAdd.setEnabled(true);
                        }
                        listCardAdapter.notifyDataSetChanged();
                    }

                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<ListCardResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Failure also resets isRequest, so the next onResume can try again.
                isRequest = false;
            }
        });
    }


    @Override
    public void onClick(String cardId) {
        // The dialog is kept in a field because delete's success callback dismisses it; after a
        // failed delete it stays open.
        noticeRemovePaymentDialog = new NoticeRemovePaymentDialog(getActivity());
        noticeRemovePaymentDialog.setOnDeteleCallBack(new NoticeRemovePaymentDialog.OnDeteleCallBack() {
            @Override
            public void onYes() {
                delete(cardId);
            }

            @Override
            public void onNo() {
                noticeRemovePaymentDialog.dismiss();
            }
        });
        noticeRemovePaymentDialog.show();
    }

    @Override
    public void onClickChangeCard(String cardId) {
        BaseRequest request = new BaseRequest("changeCardDefault", new ChangeDefaultCardRequest(cardId),
                "mutation changeCardDefault($cardId: String) {\n" +
                        "  changeCardDefault(cardId: $cardId) {\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "    }\n" +
                        "    success\n" +
                        "      }\n" +
                        "      }\n");

        retrofit2.Call<BaseResponse<ChangeDefaultCardResponse>> call = APIController.builderV1()
                .changeDefaultCard(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<ChangeDefaultCardResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<ChangeDefaultCardResponse>> call, Response<BaseResponse<ChangeDefaultCardResponse>> response) {
                // Only an explicit success flag counts; any other reply shows error_common.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getChangeDefaultCardDataResponse() != null && response.body().getData().getChangeDefaultCardDataResponse().isSuccess()
                ) {
                    getCards();
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<ChangeDefaultCardResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void delete(String cardId) {
        // Shares the isRequest guard, so choosing yes while cards are still loading does nothing
        // and the dialog stays open.
        if (isRequest) return;
        isRequest = true;

        // cardId is a required String variable in this mutation, while changeCardDefault declares
        // it as optional.
        BaseRequest request = new BaseRequest("deleteUserCard", new DeleteCardRequest(cardId),
                "mutation deleteUserCard($cardId: String!) {\n" +
                        "  deleteUserCard(cardId: $cardId) {\n" +
                        "    card {\n" +
                        "      type\n" +
                        "      id\n" +
                        "      default\n" +
                        "      cardId\n" +
                        "      __typename\n" +
                        "    }\n" +
                        "    error {\n" +
                        "      code\n" +
                        "      msg\n" +
                        "      __typename\n" +
                        "    }\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "}\n");

        retrofit2.Call<BaseResponse<DeleteCardResponse>> call = APIController.builderV1()
                .deleteCard(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<DeleteCardResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<DeleteCardResponse>> call, Response<BaseResponse<DeleteCardResponse>> response) {
                // Reset first, so the getAccount call below is not blocked by this request's own
                // flag.
                isRequest = false;
                // Success means a delete payload came back with no error object.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDeleteCardDataResponse() != null
                        && response.body().getData().getDeleteCardDataResponse().getErrorResponse() == null) {
                    // getAccount sets isRequest again before the next line runs. So if
                    // getPaymentListFragment returns this same fragment, its getCards returns at
                    // once, and the list is reloaded by getAccount's own getCards after the
                    // account is saved.
                    getAccount();
                    ((PaymentMethodActivity) getActivity()).getPaymentListFragment().getCards();

                    noticeRemovePaymentDialog.dismiss();
                } else {
                    // When a delete payload is present its error message is shown; otherwise the
                    // generic error_common text is used.
                    String msg = getString(R.string.error_common);
                    if (response.body() != null && response.body().getData() != null
                            && response.body().getData().getDeleteCardDataResponse() != null) {
                        msg = response.body().getData().getDeleteCardDataResponse().getErrorResponse().getMsg();
                    }
                    showDialogNotification(msg);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<DeleteCardResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                isRequest = false;
            }
        });
    }

    /**
     * Refreshes and saves the account, then reloads cards. A failure, or a reply without an
     * account, starts OnboardActivityOld and finishes the current activity.
     */
    private void getAccount() {
        if (isRequest) return;
        isRequest = true;


        // Full account field list; callApiUpdate sends the same query text.
        BaseRequest request = new BaseRequest("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        retrofit2.Call<BaseResponse<AccountResponse>> call = APIController.builderV1()
                .getAccount(Utils.getToken(), request);
        call.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // Cleared before getCards so that call is not blocked by this request.
                isRequest = false;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    Account account = response.body().getData().getAccountDetail().getAccount();
                    account.save();
                    getCards();
                } else {
                    startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<AccountResponse>> call, Throwable t) {
                isRequest = false;
                startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                getActivity().finish();
            }
        });
    }

    /**
     * Sends holdBalance for the typed amount. On success the loading indicator stays up, and
     * callApiUpdate hides it once the account is refreshed.
     */
    public void topUpBalance() {

        try {
            // Loading is shown before the amount is parsed, so the catch block has to hide it
            // again.
            if (getBaseActivity() != null)
                getBaseActivity().showLoading();
            // Float.parseFloat turns "12.50" into 12.5. An empty or non-numeric entry such as
            // "abc" throws and lands in the catch, which shows error_format and sends nothing.
            float amount = Float.parseFloat(edtTopup.getText().toString());

            BaseRequest request = new BaseRequest("holdBalance", new TopUpBalanceRequest(amount),
                    "mutation holdBalance($amount: Float) {\n" +
                            "  holdBalance(amount: $amount) {\n" +
                            "    error {\n" +
                            "      code\n" +
                            "      msg\n" +
                            "    }\n" +
                            "    success\n" +
                            "      }\n" +
                            "      }\n");

            retrofit2.Call<BaseResponse<TopUpBalanceResponse>> call = APIController.builderV1()
                    .topUpBalance(Utils.getToken(), request);
            call.enqueue(new Callback<BaseResponse<TopUpBalanceResponse>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseResponse<TopUpBalanceResponse>> call, Response<BaseResponse<TopUpBalanceResponse>> response) {
                    // Only an explicit success flag continues to the account refresh; any other
                    // reply hides loading and shows error_common.
                    if (response.body() != null &&
                            response.body().getData() != null && response.body().getData().getTopUpBalanceDataResponse() != null
                            && response.body().getData().getTopUpBalanceDataResponse().isSuccess()) {

                        callApiUpdate();
                    } else {
                        if (getBaseActivity() != null)
                            getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseResponse<TopUpBalanceResponse>> call, Throwable t) {
                    if (getBaseActivity() != null)
                        getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            });
        } catch (Exception e) {
            if (getBaseActivity() != null)
                getBaseActivity().hideLoading();
            showDialogNotification(getString(R.string.error_format));
        }
    }

    /**
     * Runs only after a successful holdBalance and ends the loading that topUpBalance started. It
     * uses the same account query as getAccount but no isRequest guard.
     */
    public void callApiUpdate() {
        BaseRequest requestAccount = new BaseRequest("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        retrofit2.Call<BaseResponse<AccountResponse>> callAccount = APIController.builderV1()
                .getAccount(Utils.getToken(), requestAccount);
        callAccount.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // The account is saved, success is shown and the field is cleared only when the
                // reply contains an account. A missing account or a failure just hides loading
                // without any message.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    Account account = response.body().getData().getAccountDetail().getAccount();
                    account.save();
                    showDialogSuccessNotification(getString(R.string.topup_success));
                    // Focus moves off edtTopup to the wrapper. Clearing the text then fires
                    // afterTextChanged with an empty string, which greys out and disables btnAdd.
                    layoutWrapper.requestFocus();
                    edtTopup.setText("");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<AccountResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    /**
     * Routes clicks for the top-up button, the add card button and the view-all link. The last two
     * cast the host to PaymentMethodActivity, so this fragment expects to be shown in that
     * activity.
     */
    @OnClick({R.id.btnAdd, R.id.btnAddCard, R.id.viewAllCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                topUpBalance();
                break;
            case R.id.btnAddCard:
                ((PaymentMethodActivity) getActivity()).showAddPayment();
                break;
            case R.id.viewAllCard:
                ((PaymentMethodActivity) getActivity()).setUpViewAll("card");

                break;
        }
    }

}

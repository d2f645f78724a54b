/*
 * Shows the wallet balance and the first page of wallet payment history, and lets the user top up
 * or open the full history in CarePayActivity. setListener shows the cached balance, registers
 * with EventBus and loads the history. onResume separately fetches fresh account details and
 * rewrites the balance. A push message of type refund_ewallet that arrives while the fragment is
 * registered reloads both the history and the account. A top-up started with request code 97 that
 * returns RESULT_OK rereads the cached balance and reloads the history. The adapter and the
 * history callback share listWallet, which is cleared and refilled in place on each successful
 * load.
 */
package com.zalratra.teleconsultpatientdev.fragments.carepay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.account.CarePayActivity;
import com.zalratra.teleconsultpatientdev.activities.account.PaymentMethodActivity;
import com.zalratra.teleconsultpatientdev.adapters.carepay.LogAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByWalletRequest;
import com.zalratra.teleconsultpatientdev.models.carepay.GetHistoryByWalletResponse;
import com.zalratra.teleconsultpatientdev.models.carepay.HistoryPayment;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarePayFragment extends BaseFragment {
    @BindView(R.id.txtBalance)
    CustomTextviewFonts txtBalance;
    @BindView(R.id.txtCountHistory1)
    CustomTextviewFonts txtCountHistory1;
    @BindView(R.id.rcvWallet)
    RecyclerView rcvWallet;
    @BindView(R.id.btnTopUp)
    TextView btnTopUp;
    @BindView(R.id.viewAllWallet)
    CustomTextviewFonts viewAllWallet;

    private LogAdapter logWalletAdapter;

    private Account account;

    /**
     * Nothing in this class ever advances pageWallet, so every history load asks for page 1 with a
     * limit of 5.
     */
    private int pageWallet = 1;
    private int limit = 5;

    /**
     * Created with the field so the adapter has a list to bind before any data arrives.
     */
    private List<HistoryPayment> listWallet = new ArrayList<>();

    public CarePayFragment() {
        // Required empty public constructor
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_carepay;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The cached account gives an immediate balance. getAccount, called from onResume,
        // replaces it with the server's value.
        account = Account.getCache();

        txtBalance.setText(Utils.getStringPrice(account.getBalance()));

        // EventBus rejects registering a subscriber that is already registered, so the check lets
        // setListener run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setUpWallet();
    }

    @Override
    public void onStop() {
        // After onStop, refund events are no longer delivered to this fragment. onDestroy repeats
        // the unregister call.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the main thread, so the API calls and view updates that follow
     * can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FCMMessageData event) {
        try {
            // If the data is not JSON or has no "type" key, a JSONException is thrown, logged and
            // otherwise ignored. Any other type value is ignored without action.
            JSONObject json = new JSONObject(event.getData());
            String type = json.getString("type");
            if (type.equals("refund_ewallet")) {
                callApiGetHistoryByWallet();
                getAccount();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUpWallet() {
        logWalletAdapter = new LogAdapter(getActivity(), listWallet);
        // Turns off the list's own vertical scrolling.
        rcvWallet.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvWallet.setAdapter(logWalletAdapter);
        callApiGetHistoryByWallet();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the balance is refreshed each time the screen comes back.
        getAccount();
        super.onResume();
    }

    private void getAccount() {
        AccountRequest request = new AccountRequest();
        // Requests the full account detail. This class reads only the balance, but the whole
        // returned account is saved.
        BaseRequest<AccountRequest> req = new BaseRequest<>("getAccountDetail", request,
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), req).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // Any missing level ends the update silently. Unlike the history load, no error
                // dialog is shown, and onFailure below is empty for the same reason.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getAccountDetail() == null
                        || response.body().getData().getAccountDetail().getAccount() == null)
                    return;

                // The account is saved before the balance text is updated from the same object.
                response.body().getData().getAccountDetail().getAccount().save();

                txtBalance.setText(Utils.getStringPrice(response.body().getData().getAccountDetail().getAccount().getBalance()));
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
            }
        });
    }

    public void callApiGetHistoryByWallet() {
        GetHistoryByWalletRequest request = new GetHistoryByWalletRequest(pageWallet, limit);
        BaseRequest<GetHistoryByWalletRequest> req = new BaseRequest<>("getListHistoryByWallet", request,
                "query getListHistoryByWallet($page: Int,$limit: Int) {\n  getListHistoryByWallet(page: $page,limit: $limit) {\n    error {\n      code\n      msg\n    }\n    total\n    listHistoryPayment {\n      title\n      description\n      cost\n      time_payment\n      type\n    }\n      }\n      }\n");
        APIController.builderV1().getHistoryWallet(Utils.getToken(), req).enqueue(new Callback<BaseResponse<GetHistoryByWalletResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetHistoryByWalletResponse>> call, Response<BaseResponse<GetHistoryByWalletResponse>> response) {
                // The response can arrive after the fragment has been detached. In that case
                // nothing is updated or shown.
                if (isDetached())
                    return;

                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetHistoryByWalletDataResponse() != null
                        && response.body().getData().getGetHistoryByWalletDataResponse().getHistoryPayments() != null) {
                    // The count comes from the server's total, not from the rows received. For
                    // example, a total of 12 with 5 rows returned shows "Pay by Wallet (12)".
                    txtCountHistory1.setText("Pay by Wallet (" +
                            response.body().getData().getGetHistoryByWalletDataResponse().getTotal() + ")");
                    listWallet.clear();
                    listWallet.addAll(response.body().getData().getGetHistoryByWalletDataResponse().getHistoryPayments());
                    // The link is hidden first and shown again only when at least one row came
                    // back, so an empty history hides it.
                    viewAllWallet.setVisibility(View.GONE);
                    if (listWallet.size() > 0) {
                        viewAllWallet.setVisibility(View.VISIBLE);
                    }
                    logWalletAdapter.notifyDataSetChanged();

                    return;
                }

                // Reached whenever any part of the response chain is missing.
                showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<GetHistoryByWalletResponse>> call, Throwable t) {
                if (isDetached())
                    return;

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Both views share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.btnTopUp, R.id.viewAllWallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTopUp:
                // 97 is the request code that onActivityResult matches. "CarePay" is the argument
                // passed to PaymentMethodActivity's start intent.
                startActivityForResult(PaymentMethodActivity.getStartIntent(getActivity(), "CarePay"), 97);
                break;
            case R.id.viewAllWallet:
                ((CarePayActivity) getActivity()).setUpViewAll("ewallet");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a result other than RESULT_OK, leave the screen unchanged.
        if (requestCode == 97) {
            if (resultCode == Activity.RESULT_OK) {
                txtBalance.setText(Utils.getStringPrice(Account.getCache().getBalance()));

                callApiGetHistoryByWallet();
            }
        }
    }

}

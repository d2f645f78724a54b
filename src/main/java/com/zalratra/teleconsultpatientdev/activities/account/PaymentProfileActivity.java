/*
 * Payment settings menu with a credit-card entry, an eWallet entry, and a warning icon shown while
 * the account has no saved cards. Each time the screen resumes, and whenever a child screen
 * returns RESULT_OK, it fetches the account detail with a GraphQL request. It then saves the
 * returned account and sets the warning from the cached account. The eWallet entry is shown or
 * hidden from the cached account when the view is found. Both child screens start with request
 * code 81, so one result branch covers them both.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentProfileActivity extends BaseActivity {

    @BindView(R.id.btnPaymentMethod)
    ConstraintLayout btnPaymentMethod;
    @BindView(R.id.btnCarePay)
    ConstraintLayout btnCarePay;
    @BindView(R.id.imgWarningPayment)
    ImageView imgWarningPayment;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PaymentProfileActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_payment_profile;
    }

    @Override
    public void foundView(View rootView) {
        setupEWalletButton();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPaymentExist();
    }

    @Override
    public void setListener() {
    }

    /**
     * Reads the hide flag from the cached account, and the refresh that runs in onResume does not
     * call this again.
     */
    private void setupEWalletButton() {
        if (Account.getCache().isHideEwallet()) {
            btnCarePay.setVisibility(View.GONE);
        } else {
            btnCarePay.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnPaymentMethod,
            R.id.btnBack, R.id.btnCarePay, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnCarePay:
                // CarePayActivity finishes with RESULT_OK, which leads to a refresh in
                // onActivityResult.
                startActivityForResult(CarePayActivity.getStartIntent(this), 81);
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btnPaymentMethod:
                // The title extra "Credit Card" matches the title PaymentMethodActivity restores
                // on every back press.
                startActivityForResult(PaymentMethodActivity.getStartIntent(this, "Credit Card"), 81);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 81 is the code used for both child screens, and cancelled results leave the warning
        // untouched.
        if (requestCode == 81) {
            if (resultCode == Activity.RESULT_OK) {
                // onResume also runs when returning to this screen, so a RESULT_OK return sends
                // this request on top of the one started there.
                checkPaymentExist();
            }
        }
    }

    public void checkPaymentExist() {
        // The query asks for the full account detail, including exist_cards, which drives the
        // warning, is_hide_ewallet, and an error block.
        String query = "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n";
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), query);

        // Sent with the stored token. enqueue runs asynchronously, and Retrofit on Android
        // delivers callbacks on the main thread, so the views can be changed directly.
        Call<BaseResponse<AccountResponse>> call = APIController.builderV1().getAccount(Utils.getToken(), baseRequest);

        call.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<AccountResponse>> call, @NonNull Response<BaseResponse<AccountResponse>> response) {
                // If any level of the body is missing, nothing is saved and the warning stays as
                // it was.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().getAccountDetail() != null) {
                            if (response.body().getData().getAccountDetail().getAccount() != null) {
                                // The returned account is saved first, and the card check after it
                                // reads from Account.getCache().
                                response.body().getData().getAccountDetail().getAccount().save();
                                if (Account.getCache().isExistCards()) {
                                    // INVISIBLE keeps the icon's space in the layout, so the row
                                    // does not shift when the warning toggles.
                                    imgWarningPayment.setVisibility(View.INVISIBLE);
                                } else {
                                    imgWarningPayment.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            // Network failures are ignored, and the warning keeps whatever state it last had.
            @Override
            public void onFailure(@NonNull Call<BaseResponse<AccountResponse>> call, @NonNull Throwable t) {

            }
        });
    }
}

/*
 * Hosts the terms step of signing in. It reads a token and a password-type flag from its launching
 * intent, shows the terms fragment in frContainer, and can push the privacy fragment on top of it.
 * checkTokenAndGoHome then takes one of two paths. If the flag is set, it stores the token,
 * fetches the account detail with a query request, saves the account and returns home. Otherwise
 * it moves on to the add-phone-number screen with the token. Build the launch intent with
 * getStartIntent, because setListener reads the extras under the same keys.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TNCActivity extends BaseActivity {

    /**
     * Overwritten in setListener, and becomes null if the launching intent has no token extra.
     */
    private String token = "";
    /**
     * True takes the account-fetch path in checkTokenAndGoHome. It defaults to false when the
     * extra is missing.
     */
    private boolean isNormal;

    /**
     * The keys token and type_password must match the ones read back in setListener.
     */
    public static Intent getStartIntent(Context context, String token, boolean isNormal) {
        Intent intent = new Intent(context, TNCActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("type_password", isNormal);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_tnc;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void setListener() {
        // If the extras are missing, token is null and isNormal is false, which sends the flow to
        // the phone-number screen.
        token = getIntent().getStringExtra("token");
        isNormal = getIntent().getBooleanExtra("type_password", false);
        showTerms();
    }

    @Override
    public void notFoundView() {

    }

    public void showTerms() {
        Fragment fragment = new TermsConditionFragment();
        // Not added to the back stack, so there is no transaction that could pop back to an empty
        // container.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.frContainer, fragment)
                .commit();

    }

    public void showPrivacy() {
        Fragment fragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        // Tells PrivacyFragment which content key to use. That fragment decides what the tc_login
        // value means.
        bundle.putString("tc_key", "tc_login");
        fragment.setArguments(bundle);
        // Added to the back stack, so pressing back pops the transaction and brings the terms
        // fragment back.
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null)
                .commit();
    }

    public void checkTokenAndGoHome() {
        if (isNormal) {
            // The token is stored globally first, because getAccount reads it back through
            // Utils.getToken() for the request.
            Utils.setToken(token);
            getAccount();
        } else {
            // On this path the token is handed to the next screen and is not stored here.
            startActivity(AddPhoneNumberActivity.getStartIntent(token, true, this));
        }
    }

    private void getAccount() {
        // The operation name must match the query text. The query asks for the account fields and
        // for the error block with code and msg that onResponse checks.
        BaseRequest<AccountRequest> request = new BaseRequest<>(
                "getAccountDetail",
                new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        // enqueue returns at once, and the result is handled in the callbacks below.
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {

                // Checks run in order: missing body, data or detail, then a server error object,
                // then a missing account. Each failed check shows a dialog and returns before
                // anything is saved.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getAccountDetail() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if (response.body().getData().getAccountDetail().getError() != null) {
                    // Shows the server's message when it is non-empty and the generic error string
                    // otherwise.
                    if (!TextUtils.isEmpty(response.body().getData().getAccountDetail().getError().getMsg())) {
                        showDialogNotification(response.body().getData().getAccountDetail().getError().getMsg());
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                    return;
                }
                if (response.body().getData().getAccountDetail().getAccount() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // The account is saved through its own save method before the app goes to the home
                // screen.
                response.body().getData().getAccountDetail().getAccount().save();
                Utils.backToHome(TNCActivity.this);
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // Separates lost connectivity from all other failures, such as timeouts or
                // unparseable responses, which get the generic message.
                if (!Utils.isConnected(TNCActivity.this)) {
                    showDialogNotification(getString(R.string.error_offline));
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }
        });
    }
}

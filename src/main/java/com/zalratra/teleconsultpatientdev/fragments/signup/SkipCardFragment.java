/*
 * Screen that offers to skip adding a card: back returns to the previous screen, while skip loads
 * the account details and leaves for the next screen. getAccount1 shows loading, sends a
 * GraphQL-style getAccountDetail query with the user token, and in every outcome hides loading,
 * starts HomeActivity or OnboardActivityOld and finishes the current activity. Home is chosen only
 * when the reply holds an account object, which is saved first.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;

import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.OnboardActivityOld;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SkipCardFragment extends BaseFragment {
    @Override
    public int getViewResource() {
        return R.layout.fragment_skip_add_card;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {

    }

    /**
     * One method serves both buttons and switches on the clicked id.
     */
    @OnClick({R.id.btnBack, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnSkip:
                getAccount1();
                break;
        }
    }

    // Loads the account; opens home when it is available, otherwise onboarding
    private void getAccount1() {
        // Loading is shown only when a base activity exists, and the callbacks check again before
        // hiding it.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // Each piece starts with whitespace, so the joined field names stay separate even though
        // newlines appear only at the end; removing a piece's leading spaces would merge two names
        // into one.
        String query = "query getAccountDetail {" +
                " getAccountDetail {" +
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
                "        income_tutorial{ " +
                "            display_tutorial" +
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
                "}\n";
        // The operation name matches the query's own name, getAccountDetail; AccountRequest
        // carries no variables.
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), query);

        // The request carries the token from Utils.getToken().
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // A screen already gone stops here, since startActivity and finish need it added.
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }


                // Home needs every level present: body, data, accountDetail and account; anything
                // less, such as a reply with only the error block, falls through to onboarding.
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                        // The account is saved before HomeActivity starts.
                        response.body().getData().getAccountDetail().getAccount().save();
                        startActivity(HomeActivity.getStartIntent(getActivity()));
                        getActivity().finish();
                        // Without this return the code below would also start onboarding.
                        return;
                    }

                }
                // Reached for a missing body or missing account data, including unsuccessful HTTP
                // replies.
                startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                if (!isAdded()) return;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A network failure also leads to onboarding, not an error message.
                startActivity(OnboardActivityOld.getStartIntent(getActivity()));
                getActivity().finish();
            }
        });

    }
}

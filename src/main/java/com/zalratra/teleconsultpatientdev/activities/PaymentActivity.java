/*
 * Hosts the add-card step: the class name passed in the start intent is forwarded to the
 * add-payment fragment, which fills the container first. From there, other code can push the
 * skip-card screen or swap in the congratulations screen. That screen's "start using" callback
 * fetches the account details once and then leaves the activity. A complete account is saved and
 * the user goes to the home screen; any missing data or network failure sends the user to the
 * onboarding screen instead.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.CongratulationsFragment;
import com.zalratra.teleconsultpatientdev.fragments.payment.AddPaymentFragment;
import com.zalratra.teleconsultpatientdev.fragments.signup.SkipCardFragment;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends BaseActivity {

    /**
     * Caller-supplied class name handed to AddPaymentFragment. foundView overwrites it from the
     * intent, so it becomes null when the extra was not set.
     */
    private String nameClass = "";
    /**
     * Set while an account request is in flight, so repeated taps on "start using" send only one
     * request.
     */
    boolean isRequestGetAccount = false;

    /**
     * The extra key "name class" must match the key foundView reads back.
     */
    public static Intent getStartIntent (Context context,String nameClass) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("name class",nameClass);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_payment;
    }

    @Override
    public void foundView(View view) {
        nameClass = getIntent().getStringExtra("name class");
        // The add-payment fragment is the first content shown, and it needs the class name before
        // it is attached.
        showAddPayment(nameClass);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Uses replace without a back stack entry, so this fragment is the base of the container and
     * Back leaves the activity rather than popping it.
     */
    public void showAddPayment(String nameClass){
        AddPaymentFragment addPaymentFragment = new AddPaymentFragment();
        addPaymentFragment.setNameClass(nameClass);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, addPaymentFragment);
        transaction.commit();
    }

    /**
     * Uses add plus a back stack entry, so the skip-card screen covers the add-payment fragment
     * and Back pops it to reveal that fragment again.
     */
    public void showSkipAddCard(){
        SkipCardFragment skipCardFragment = new SkipCardFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, skipCardFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Replaces whatever is shown and adds no back stack entry, so Back cannot return to the
     * payment form once success is displayed.
     */
    public void showAddPaymentSuccess(){

        CongratulationsFragment.OnActionListener onActionListener = new CongratulationsFragment.OnActionListener() {
            @Override
            public void onClickStartUsing() {
                getAccount();
            }
        };
        CongratulationsFragment congratulationsFragment = CongratulationsFragment.newInstance(onActionListener);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, congratulationsFragment);
        transaction.commit();
    }

    /**
     * Gets its result only through the asynchronous callback: success saves the account and opens
     * home, every other outcome opens onboarding, and the activity finishes on every path.
     */
    private void getAccount() {
        if(isRequestGetAccount){
            return;
        }
        isRequestGetAccount = true;
        // GraphQL query for the account detail object plus its error block, sent with an empty
        // AccountRequest as variables.
        BaseRequest<AccountRequest> request = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // The flag is cleared before branching, though each branch then finishes the
                // activity.
                isRequestGetAccount = false;
                // Every level from body down to account must be present; a missing level at any
                // depth, such as a body with data but no account, takes the onboarding path.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    // The account is saved before home is started, so the next screen can read it.
                    response.body().getData().getAccountDetail().getAccount().save();
                    startActivity(HomeActivity.getStartIntent(PaymentActivity.this));
                    finish();
                } else {
                    startActivity(OnboardActivityOld.getStartIntent(PaymentActivity.this));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // A network or parsing failure is handled the same way as an incomplete response.
                isRequestGetAccount = false;
                startActivity(OnboardActivityOld.getStartIntent(PaymentActivity.this));
                finish();
            }
        });
    }
}

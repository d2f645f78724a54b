/*
 * Shows the post-registration welcome screen: it fetches the signed-in account, stores it, and
 * picks which buttons to show. foundView starts the account request, logs an AppsFlyer
 * registration event when an agent code extra is present, and renders the welcome description as
 * HTML. When the request returns an account, getAccount saves it, stores its id as both the
 * current dependent id and the main account id, fills in the greeting and shows one button set for
 * the account type. A missing account or a failed call opens OnboardActivityOld and closes this
 * screen. Every button click logs a Firebase analytics event, opens the next screen and finishes
 * this activity.
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {


    /**
     * Builds a bare intent with no extras, so a caller that wants the AppsFlyer registration event
     * must add AGENT_CODE_EXTRA itself.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    /**
     * Button visibility is changed only once the account response arrives, so until then the
     * initial state comes from the layout.
     */
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.btnProceed)
    CustomTextviewFonts btnProceed;
    @BindView(R.id.btnWelcomeMember)
    CustomTextviewFonts btnWelcomeMember;
    @BindView(R.id.btnAddDependants)
    CustomTextviewFonts btnAddDependants;
    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;

    @BindView(R.id.tvText1)
    TextView tvText1;

    @Override
    public int getViewResource() {
        return R.layout.activity_welcome;
    }

    @Override
    public void foundView(View view) {
        // The account request starts first so the loading indicator covers the screen while the
        // rest is set up; its result arrives later through the callback.
        getAccount();

        // AppsFlyer registration event with the agent code
        String aContent = getIntent().getStringExtra("AGENT_CODE_EXTRA");
        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so
        // neither case logs the event.
        if (!TextUtils.isEmpty(aContent)) {
            Map<String, Object> map = new HashMap<>();
            map.put("agent_code", aContent);
            AppsFlyerLib.getInstance().trackEvent(this, "af_complete_registration", map);
        }

        String content = getString(R.string.info_welcome_desc);
        // HTML rendering collapses plain newlines into spaces, so they are turned into <br> tags
        // first to keep the line breaks from the string resource.
        content = content.replace("\n", "<br>");
        tvText1.setText(Html.fromHtml(content));
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
    }

    /**
     * One handler serves all four buttons and dispatches on the view id.
     */
    @OnClick({R.id.btnProceed, R.id.btnWelcomeMember, R.id.btnAddDependants, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Proceed and Skip fall through to the same branch: they log SIGN_UP_COMPLETE_2 and
            // open the home screen.
            case R.id.btnProceed:
            case R.id.btnSkip:
                AnalyticsEngine.getInstance().log(this,
                        Analytics.Event.EVENT_2,
                        Analytics.Type.FIREBASE,
                        ParamsEvent.getParams(ParamsEvent.TypeParams.SIGN_UP_COMPLETE_2,""));
                startActivity(IncomeHomeActivity.getStartIntent(this));
                // Finishing removes the welcome screen from the back stack, so pressing back from
                // the next screen does not return here.
                finish();
                break;
            // Welcome-member and add-dependants both open the dependant screen with
            // SHOW_FROM_HOME_EXTRA set to true and differ only in the analytics params they log.
            case R.id.btnWelcomeMember:
                AnalyticsEngine.getInstance().log(this,
                        Analytics.Event.EVENT_1,
                        Analytics.Type.FIREBASE,
                        ParamsEvent.getParams(ParamsEvent.TypeParams.WELCOME_MEMBER,""));
                Intent intent = IncomeDependantActivity.getStartIntent(this);
                intent.putExtra("SHOW_FROM_HOME_EXTRA", true);
                startActivity(intent);
                finish();
                break;
            case R.id.btnAddDependants:
                AnalyticsEngine.getInstance().log(this,
                        Analytics.Event.EVENT_1,
                        Analytics.Type.FIREBASE,
                        ParamsEvent.getParams(ParamsEvent.TypeParams.SIGN_UP_COMPLETE_1,""));
                Intent intent2 = IncomeDependantActivity.getStartIntent(this);
                intent2.putExtra("SHOW_FROM_HOME_EXTRA", true);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Blocks overlapping account requests: it is set before the call and cleared in both
     * callbacks, so a second getAccount made while one is in flight returns at once.
     */
    boolean isRequestGetAccount = false;

    private void getAccount() {
        if (isRequestGetAccount) return;
        isRequestGetAccount = true;
        showLoading();
        AccountRequest request = new AccountRequest();
        // The operation name, an empty AccountRequest and the query text are packed into one
        // BaseRequest; the query lists the account and error fields the server is asked to return.
        BaseRequest requestobj = new BaseRequest<>("getAccountDetail", request, "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        // The token from Utils.getToken authorises the call; enqueue runs it in the background and
        // Retrofit delivers the callbacks on the main thread by default.
        APIController.builderV1().getAccount(Utils.getToken(), requestobj).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // SIGN_UP_COMPLETE_3 is logged for every HTTP response, error responses included,
                // before the body is checked.
                AnalyticsEngine.getInstance().log(WelcomeActivity.this,
                        Analytics.Event.EVENT_3,
                        Analytics.Type.FIREBASE,
                        ParamsEvent.getParams(ParamsEvent.TypeParams.SIGN_UP_COMPLETE_3,""));
                hideLoading();
                isRequestGetAccount = false;
                // Each level of the nested response is null-checked, and a gap at any level is
                // handled the same way as a failure, by going to onboarding.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    Account account = response.body().getData().getAccountDetail().getAccount();
                    account.save();
                    //save current account

                    Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", account.getId());
                    Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", account.getId());

                    // Button choice: an account that can become main shows only the welcome-member
                    // button. Otherwise a business account with an empty parent account shows
                    // add-dependants and skip, and every other account shows only proceed.
                    // Example: isBusiness true with parent "" gives add-dependants plus skip.
                    if (account.isCanBecomeMain()) {
                        btnAddDependants.setVisibility(View.GONE);
                        btnProceed.setVisibility(View.GONE);
                        btnSkip.setVisibility(View.GONE);
                        btnWelcomeMember.setVisibility(View.VISIBLE);

                        AnalyticsEngine.getInstance().log(WelcomeActivity.this,Analytics.Event.SCREEN_VIEW_EVENT,Analytics.Type.FIREBASE,ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_8));

                    } else {
                        btnWelcomeMember.setVisibility(View.GONE);
                        // TextUtils.isEmpty counts both a null and an empty parent account as
                        // having no parent.
                        if (account.isBusiness() && TextUtils.isEmpty(account.getParentAccount())) {
                            btnAddDependants.setVisibility(View.VISIBLE);
                            btnProceed.setVisibility(View.GONE);
                            btnSkip.setVisibility(View.VISIBLE);
                        } else {
                            btnAddDependants.setVisibility(View.GONE);
                            btnProceed.setVisibility(View.VISIBLE);
                            btnSkip.setVisibility(View.GONE);
                        }

                    }
                    // String.format prints a null name part as "null", so a missing last name
                    // reads "Welcome Ann null,".
                    tvWelcome.setText(String.format("Welcome %s %s,", account.getFirstName(), account.getLastName()));
                    return;
                } else {
                    startActivity(OnboardActivityOld.getStartIntent(WelcomeActivity.this));
                    finish();
                    return;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // On a network or conversion failure no error message is shown; the user is sent
                // straight to onboarding and this screen closes.
                isRequestGetAccount = false;
                startActivity(OnboardActivityOld.getStartIntent(WelcomeActivity.this));
                finish();
            }
        });
    }
}

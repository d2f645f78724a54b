/*
 * Hosts the marketplace screen: it shows a toolbar with back, chat-support and cart controls above
 * a fragment container, and opens AllMarketPlaceFragment as the first back-stack entry, tagged
 * "Marketplace". The BaseActivity hooks (setHeader, setListener, onClick2, getMedicalHistory)
 * style the status bar, start the medical-history, address and emergency checks, and offer the
 * medication dialog. The cart badge is read from Account.getCache() and refreshed whenever the
 * cart screen returns OK. Back presses walk the fragment back stack, using entry names as toolbar
 * titles, and finish the activity once the root "Marketplace" entry is on top.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.CompleteMedicationDialog;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.AllMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketPlaceActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;
    @BindView(R.id.btnCart)
    ImageView btnCart;
    @BindView(R.id.txtCount)
    CustomTextviewFonts txtCount;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    /**
     * Set to true only when the medical-history call returns a history block with no error;
     * nothing in this class sets it back to false.
     */
    private boolean isCheckMedicalHistory;
    /**
     * Read together with the top back-stack name in onBackPressed; onBackPressed resets it to
     * false after each pop.
     */
    private boolean checkMarket = false;

    /**
     * Root entry of the back stack; onBackPressed relies on its name "Marketplace" both to decide
     * when to finish and to restore the toolbar.
     */
    public void setUpAllMarketPlace() {
        txtTitle.setText("Marketplace");
        // Both the badge layout and the count text come from the cached account, so they only
        // change after that cache is saved again, for example by callApiUpdate.
        Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
        txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        AllMarketPlaceFragment fragment = new AllMarketPlaceFragment();
        // The tag and the back-stack name must both stay "Marketplace", because onBackPressed
        // compares the top entry's name to this exact string and also shows it as the title.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment, "Marketplace").addToBackStack("Marketplace").commit();
    }

    @Override
    public void setHeader() {
        super.setHeader();
        // Setting the status bar colour needs API 21 or later, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This call replaces the decor view's system UI flags with only the light-status-bar
            // flag, so any flags set earlier are cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#8740FF"));
        }
    }

    /**
     * Starts the medical-history request first, then runs the address and emergency checks, and
     * builds the fragment last.
     */
    @Override
    public void setListener() {
        getMedicalHistory();
        checkAddress();
        checkEmergency();
        setUpAllMarketPlace();
    }


    @Override
    public int getViewResource() {
        return R.layout.activity_market_place;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * One handler serves all four bound controls; the cart icon and its surrounding layout both
     * open the same screen.
     */
    @OnClick({R.id.btn_back, R.id.btnChatSupport, R.id.btnCart, R.id.rlCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.rlCart:
            case R.id.btnCart:
                // Request code 101 links this launch to the badge refresh in onActivityResult.
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
        }
    }

    /**
     * Handles two request codes. For 101 (cart), an OK result re-reads the badge from the cached
     * account. For 80, which this class never starts itself, an OK result refreshes the account,
     * address and medical history. Any other code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
                txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
            }
        } else if (requestCode == 80) {
            if (resultCode == RESULT_OK) {
                callApiUpdate();
                checkAddress();
                getMedicalHistory();
            }
        }
    }

    /**
     * Fetches the full account detail with a GraphQL query and saves it as the cached account,
     * then re-runs checkEmergency against the new data. A failure, an empty body or a missing
     * account leaves the cache as it was.
     */
    public void callApiUpdate() {
        String query = "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n";
        BaseRequest accountRequest = new BaseRequest("getAccountDetail", new AccountRequest(), query);
        APIController.builderV1().getAccount(Utils.getToken(), accountRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    AccountResponse accountResponse = response.body().getData();
                    if (accountResponse.getAccountDetail() != null && accountResponse.getAccountDetail().getAccount() != null) {
                        Account account = accountResponse.getAccountDetail().getAccount();
                        // Saving first makes later reads of Account.getCache(), such as the cart
                        // count, return the new values.
                        account.save();
                        checkEmergency();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Needs at least one back-stack entry, since it reads the entry at index count − 1. For
     * example, with stack [Marketplace, X], the top is X, so the else branch pops X. The top is
     * then "Marketplace", so the cart and chat icons are shown again and the title becomes
     * "Marketplace". With the stack at just [Marketplace], the activity returns RESULT_OK and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("Marketplace") && !checkMarket) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Pops the top fragment before the stack is read again below, so the checks that
            // follow see the new top entry.
            super.onBackPressed();
            checkMarket = false;
            if (getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().equals("Marketplace") && !checkMarket) {
                btnChatSupport.setVisibility(View.VISIBLE);
                btnCart.setVisibility(View.VISIBLE);
                rlCart.setVisibility(View.VISIBLE);
                Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
                txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
            }
            // The title always comes from the back-stack name of the new top entry, so each pushed
            // entry's name is used as its screen title.
            txtTitle.setText(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName());
        }
    }

    /**
     * Asks the user to complete their medication details. Confirm is disabled before dismissing so
     * a second tap can't open MedicationActivity twice; "do it later" only closes the dialog.
     */
    @Override
    public void onClick2() {
        final CompleteMedicationDialog completeMedicationDialog = new CompleteMedicationDialog(this);
        completeMedicationDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                completeMedicationDialog.btnConfirm.setEnabled(false);
                completeMedicationDialog.dismiss();
                startActivity(MedicationActivity.getStartIntent(MarketPlaceActivity.this));
            }
        });
        completeMedicationDialog.btnDoItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeMedicationDialog.dismiss();
            }
        });
        completeMedicationDialog.show();
    }

    /**
     * Requests the medical history for the cached account id, turning that id into a String by
     * adding an empty string. Only a non-null history block whose error is null sets
     * isCheckMedicalHistory. An error, an empty body or a network failure leave the flag
     * unchanged.
     */
    @Override
    public void getMedicalHistory() {
        String query = "query getDetailMedicalHistory($user_id: String!) {\n  getDetailMedicalHistory(user_id: $user_id) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n chronic_illness\n height \n weight \n     __typename\n    }\n    error\n    __typename\n  }\n}\n";
        BaseRequest baseRequest = new BaseRequest("getDetailMedicalHistory", new GetMedicalHistoryRequest(Account.getCache().getId() + "", this), query);
        APIController.builderV1().getMedicalHistory(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    GetMedicalHistoryResponse getMedicalHistoryResponse = response.body().getData();
                    if (getMedicalHistoryResponse.getEmergencyDataResponse() != null) {
                        if (getMedicalHistoryResponse.getEmergencyDataResponse().getError() != null) {
                            return;
                        }
                        isCheckMedicalHistory = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {

            }
        });

    }
}

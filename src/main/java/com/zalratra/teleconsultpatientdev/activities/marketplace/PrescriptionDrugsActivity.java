/*
 * Runs a marketplace screen for prescription drugs. It shows a drug list fragment, stacks product
 * detail fragments over it, and only opens a teleconsult request after identity-card,
 * medical-history, address and emergency-contact checks pass. At setup it refreshes the cart
 * badge, loads the list and starts the checks. isCheckMedicalHistory is set here when the
 * asynchronous query returns, while isCheckAddress and isCheckEmergencyContact are inherited from
 * BaseActivity. goTeleConsult prompts for a card, sends the user to EcMcMainActivity to fill in
 * what is missing, or asks the server whether a call is allowed. onActivityResult refreshes state
 * or closes the screen depending on which child screen returned (101, 80, 701, 934).
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICMainActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.NoIdentificationCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.informationdetails.WarningPromptDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.DetailMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.PrescriptionDrugsFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallRequest;
import com.zalratra.teleconsultpatientdev.models.patientcancall.CheckPatientCanCallResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Response;

public class PrescriptionDrugsActivity extends BaseActivity {

    /**
     * onActivityResult reads these by index after the settings screen returns: 0 is the camera and
     * 1 is the microphone.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.txtCount)
    CustomTextviewFonts txtCount;
    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Number of fragment levels on screen. Each setUp method adds one and onBackPressed takes one
     * away. For example, list plus one detail gives 2; back pops the detail and leaves 1; back
     * again reaches 0 and finishes the activity.
     */
    private int count = 0;

    /**
     * Becomes true only when the medical-history query returns with no error, and nothing here
     * sets it back to false. While the query is still in flight it stays false, so goTeleConsult
     * treats the history as incomplete.
     */
    private boolean isCheckMedicalHistory = false;
    /**
     * Threshold counter for checkNumberPassAndGotoTeleconsult. It is only ever assigned 3, in
     * goTeleConsult, which is exactly the value the check needs.
     */
    private int errorPass = 0;
    /**
     * Product chosen in goTeleConsult, kept until the can-call check succeeds and then handed to
     * RequestTeleconsultActivity.
     */
    private Product product;
    /**
     * Set while a checkPatientCanCall request is in flight so repeated taps don't send overlapping
     * requests. Both callbacks clear it so the user can retry.
     */
    private boolean isRequest = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PrescriptionDrugsActivity.class);
    }

    @Override
    public void foundView(View view) {
    }

    /**
     * Startup work. The medical-history call is asynchronous, so its flag may still be false if
     * the user reaches goTeleConsult before the reply arrives.
     */
    @Override
    public void setListener() {
        updateCountCart();
        setUpPrescriptionDrugs();
        getMedicalHistory();
        checkAddress();
        checkEmergency();
    }

    @Override
    public void notFoundView() {
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_prescription_drugs;
    }

    /**
     * Uses replace without adding to the back stack, so the list is the base level. Back from here
     * goes through the count == 0 branch rather than popping a fragment.
     */
    public void setUpPrescriptionDrugs() {
        count++;
        Fragment fragment = new PrescriptionDrugsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();

    }

    /**
     * The detail fragment is added over the list with a back-stack entry, so super.onBackPressed
     * removes it. The "type cart" argument is always false from this path.
     */
    public void setUpMarketPlaceDetail(int id, String type) {
        count++;
        Fragment fragment = new DetailMarketPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id product", id);
        bundle.putString("type product", type);
        bundle.putBoolean("type cart", false);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Three outcomes, checked in order. If the card number or picture is missing, a dialog offers
     * to add a card. If any profile check is incomplete, a warning leads to EcMcMainActivity.
     * Otherwise the server's can-call check runs.
     */
    public void goTeleConsult(Product product) {
        this.product = product;
        Account account = Account.getCache();
        // Both the NRIC number and its picture must be non-empty; either one empty or null is
        // enough to block.
        if (TextUtils.isEmpty(account.getNric()) || TextUtils.isEmpty(account.getNricPic())) {
            NoIdentificationCardDialog noIdentificationCardDialog = new NoIdentificationCardDialog(PrescriptionDrugsActivity.this, new NoIdentificationCardDialog.OnActionListener() {
                @Override
                public void onCancelAction() {

                }

                @Override
                public void onClickAction() {
                    // Launched without a request code, so nothing is refreshed on return; the next
                    // goTeleConsult reads Account.getCache() again.
                    startActivity(NRICMainActivity.getStartIntent(PrescriptionDrugsActivity.this, false).setAction("add_card"));
                }
            });
            noIdentificationCardDialog.show();
        } else {
            // False if any one of the three flags is false.
            if (!checkMedicalAddressEmergency()) {
                WarningPromptDialog warningPromptDialog = new WarningPromptDialog(PrescriptionDrugsActivity.this);
                warningPromptDialog.btnContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warningPromptDialog.dismiss();
                        // The three flags tell the next screen which parts are already done.
                        // Request code 80 makes onActivityResult refetch the account, address and
                        // history on RESULT_OK.
                        startActivityForResult(EcMcMainActivity.getStartIntent(PrescriptionDrugsActivity.this, isCheckMedicalHistory, isCheckAddress, isCheckEmergencyContact), 80);
                    }
                });
                warningPromptDialog.show();
            } else {
                // Setting 3 meets the >= 3 test, so the can-call request is sent straight away.
                errorPass = 3;
                checkNumberPassAndGotoTeleconsult();
            }
        }
    }

    /**
     * Proceeds only when errorPass is at least 3; below that the call does nothing.
     */
    public void checkNumberPassAndGotoTeleconsult() {
        if (errorPass >= 3) {
            checkPatientCanCall();
        }
    }

    @Override
    public void getMedicalHistory() {
        // The user id is turned into a string because the query declares $user_id as String!.
        BaseRequest<GetMedicalHistoryRequest> getMedicalHistoryBaseRequest = new BaseRequest<>("getDetailMedicalHistory", new GetMedicalHistoryRequest("" + Account.getCache().getId(), PrescriptionDrugsActivity.this), "query getDetailMedicalHistory($user_id: String!) {\n  getDetailMedicalHistory(user_id: $user_id) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n chronic_illness\n height \n weight \n     __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().getMedicalHistory(Utils.getToken(), getMedicalHistoryBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                // Each level of the body is null-checked. Any missing level, or a failed call,
                // leaves the flag unchanged, so a missing answer is never counted as complete.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getEmergencyDataResponse() != null) {
                    if (response.body().getData().getEmergencyDataResponse().getError() == null) {
                        isCheckMedicalHistory = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server whether this patient may start a call. If so, it opens the request screen
     * for the stored product under code 701; if not, it shows the can't-call dialog. Returns at
     * once while a previous request is pending.
     */
    public void checkPatientCanCall() {
        if (isRequest) return;
        isRequest = true;
        BaseRequest<CheckPatientCanCallRequest> checkPatientCanCallRequestBaseRequest = new BaseRequest<>("checkPatientCanCall", new CheckPatientCanCallRequest(), "query checkPatientCanCall {\n" +
                "  checkPatientCanCall {\n" +
                "    call_valid\n" +
                "    error {\n" +
                "      msg \n" +
                "      code\n" +
                "    }\n" +
                "  }\n" +
                "}");
        APIController.builderV1().checkPatientCanCall(Utils.getToken(), checkPatientCanCallRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<CheckPatientCanCallResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckPatientCanCallResponse>> call, Response<BaseResponse<CheckPatientCanCallResponse>> response) {
                isRequest = false;
                // A missing body or data object, a missing result, or a non-null error all end in
                // the same generic error message.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getCheckPatientCanCallDataResponse() == null || response.body().getData().getCheckPatientCanCallDataResponse().getError() != null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    // isTakeValid decides between opening the teleconsult request (code 701, which
                    // finishes this screen on RESULT_OK) and explaining that a call isn't
                    // possible.
                    if (response.body().getData().getCheckPatientCanCallDataResponse().isTakeValid()) {
                        startActivityForResult(RequestTeleconsultActivity.getStartIntent(PrescriptionDrugsActivity.this, product), 701);
                    } else {
                        showDialogPatientCanCall();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPatientCanCallResponse>> call, Throwable t) {
                // Cleared on failure too, otherwise every later tap would return early.
                isRequest = false;
                showDialogNotification(getString(R.string.error_common));

            }
        });
    }

    /**
     * Teleconsult is allowed only when history, address and emergency contact are all confirmed.
     */
    @Override
    public boolean checkMedicalAddressEmergency() {
        return isCheckMedicalHistory && isCheckAddress && isCheckEmergencyContact;
    }

    /**
     * The cart layout and the cart button open the same screen under request code 101, so either
     * path refreshes the badge on RESULT_OK.
     */
    @OnClick({R.id.btn_back, R.id.rlCart, R.id.btnChatSupport, R.id.btnCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(PrescriptionDrugsActivity.this);
                break;
            case R.id.btnCart:
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
            case R.id.rlCart:
                startActivityForResult(CartActivity.getStartIntent(this), 101);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Decrements before testing, so the last remaining level finishes the activity instead of
        // letting the system pop an empty container.
        count--;
        if (count == 0) {
            // Closes with RESULT_OK even when leaving via back, so the caller always receives a
            // success result from this path.
            setResult(RESULT_OK);
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // On RESULT_OK the badge is redrawn from the cached account's cart count.
            if (resultCode == RESULT_OK) updateCountCart();
        } else if (requestCode == 80) {
            if (resultCode == RESULT_OK) {
                // After the profile screen, the account is refetched (which reruns the emergency
                // check on success) and the address and history checks run again, so goTeleConsult
                // sees fresh flags.
                callApiUpdate();
                checkAddress();
                getMedicalHistory();
            }
        } else if (requestCode == 701) {
            if (resultCode == RESULT_OK) {
                // The teleconsult request finished successfully, so this marketplace screen closes
                // as well.
                finish();
            }
        } else if (requestCode == 934) {
            // Returned from the app settings screen: close if camera or microphone is still denied
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) || !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
                // The finish is delayed four seconds so the permission notice is on screen before
                // the activity closes.
                new Handler().postDelayed(this::finish, 4000);
            }
        }
    }

    /**
     * Fetches the full account detail, saves it, and then reruns checkEmergency. If any level of
     * the response is missing or the call fails, nothing is saved and no check runs.
     */
    public void callApiUpdate() {
        BaseRequest<AccountRequest> accountRequestBaseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { " +
                "getAccountDetail { " +
                "   account { " +
                "       id " +
                "       email " +
                "       name " +
                "       firstName " +
                "       lastName " +
                "       mobile " +
                "       nric " +
                "       is_nric " +
                "       nationality " +
                "       img " +
                "       gender " +
                "       birthday " +
                "       nric_pic " +
                "       emergency_status " +
                "       user_address " +
                "       postal_code " +
                "       __typename " +
                "       doctor_online " +
                "       exist_cards " +
                "       notify " +
                "       count_cart " +
                "       is_business " +
                "       is_ecard " +
                "       ecard_active " +
                "       balance " +
                "       rewards " +
                "       main_account " +
                "       stripeId " +
                "       unreadNofity " +
                "       delivery_fee " +
                "       consultation_fee " +
                "       business_pending " +
                "       business_teleconsult " +
                "       business_gp " +
                "       country_code " +
                "       is_mobile_updated " +
                "       corporate_checkout " +
                "       industry " +
                "       job_designation " +
                "       otp_visit_record " +
                "       reset_hold " +
                "       session_timeout " +
                "       house_unit_number " +
                "       type_self " +
                "       valid_member " +
                "       business_claim_elog " +
                "       logo_dashboard " +
                "       is_show_detail_invoice " +
                "       is_hide_ewallet " +
                "       is_hide_checkout_code " +
                "       is_mandatory_credit_card " +
                "       show_pre_message_teleconsult " +
                "      is_use_qr_code " +
                "      is_mbs_business " +
                "       is_booking " +
                "       show_chat " +
                "       show_profile " +
                "       show_user_guides " +
                "       show_rewards " +
                "       show_user_legal " +
                "       business_id " +
                "       business_elog " +
                "       business_claim " +
                "       send_otp " +
                "       agent_code " +
                "       can_become_main " +
                "       registration " +
                "       changed_password " +
                "       biz_type " +
                "       isConfirmTerm " +
                "       is_new_term " +
                "       record_id " +
                "       business_id " +
                "       income_user_type " +
                "       show_marketplace " +
                "       show_track_my_health " +
                "       show_health_screening " +
                "       show_health_tips " +
                "       show_dependant_feature " +
                "       flag_vip " +
                "       show_clinic_booking " +
                "       income_tutorial" +
                "{  " +
                "           display_tutorial " +
                "           display_checkBox " +
                "       } " +
                "       payment_method_remarks " +
                "      gst_percentage " +
                "      list_menu_placeholder {" +
                "            id " +
                "           menu_name " +
                "          menu_code " +
                "          image " +
                "          description " +
                "          hyperlink " +
                "      } " +
                "       is_hide_teleconsult_gp " +
                "      hash_code " +
                "      is_allow_delete_account " +
                "      max_ae_day_elog " +
                "      is_show_price_panel " +
                "      is_show_carousel_banner " +
                "  } " +
                "   error { " +
                "       code " +
                "       msg " +
                "       __typename " +
                "   } " +
                "   __typename\n" +
                "  }\n" +
                "}\n");
        APIController.builderV1().getAccount(Utils.getToken(), accountRequestBaseRequest).enqueue(new retrofit2.Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    (response.body().getData().getAccountDetail().getAccount()).save();
                    checkEmergency();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });

    }

    /**
     * Shows or hides the cart layout through Utils.checkCountCart and writes the count as text,
     * both from the cached account's count_cart.
     */
    public void updateCountCart() {
        Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
        txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
    }

    /**
     * Only reads the current grant state and never triggers a system permission prompt.
     */
    private boolean checkSelfPermissionOnly(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Blurs the screen behind a dialog that can't be cancelled. "Enable" opens this app's system
     * settings page under code 934, so onActivityResult rechecks camera and microphone on return.
     * "Not now" closes the screen. Both buttons first restore the transparent background and
     * remove the blur.
     */
    public void showRequestPermissionDialog() {
        // A white background is set before the blur is drawn onto viewGroup; both buttons reset it
        // to transparent.
        llContainer.setBackgroundColor(getResources().getColor(R.color.color_white));
        Blurry.with(this).radius(18).sampling(10)
                .color(Color.argb(22, 235,
                        240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog dialog = new RequestPermissionToCallDialog(this);
        dialog.setCancelable(false);
        dialog.txtEnable.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.zalratra.teleconsultpatient"));
            startActivityForResult(intent, 934);
            llContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            Blurry.delete(viewGroup);
            dialog.dismiss();
        });
        dialog.txtNotNow.setOnClickListener(view -> {
            llContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            Blurry.delete(viewGroup);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }
}

/*
 * Lets the user pick symptoms, optionally apply a corporate or deep-link code, and then start a
 * teleconsultation. Chosen and available symptoms live in two lists shown in two non-scrolling
 * two-column grids, and DrugAdapter callbacks move items between them and enable or disable the
 * call button. Pressing call checks camera and microphone permissions, then decides from the promo
 * code type, the cached price and the saved cards whether to go straight to a countdown, show a
 * pre-authorisation or card dialog, or ask about the data connection before a server pre-auth
 * check. onResume reloads the deep-link state from shared preferences and, after a trip to the
 * data settings screen, resumes the pre-auth check. When the countdown times out, the connecting
 * screen is launched with the symptom titles.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.DrugAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.EnterCorporateCodeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionIncomeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.CountdownDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.PreAuthorisationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.models.signup.PreAuthPaymentRequest;
import com.zalratra.teleconsultpatientdev.models.signup.PreAuthPaymentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestTeleconsultActivity extends BaseActivity implements DrugAdapter.OnClickItemListener {
    /**
     * Camera first, microphone second; onCall and onActivityResult check index 0 and 1 separately,
     * and onRequestPermissionsResult reads grantResults in this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnAdd)
    ImageView btnAdd;
    @BindView(R.id.rcvSymptomSelected)
    RecyclerView rcvSymptomSelected;
    @BindView(R.id.rcvSymptom)
    RecyclerView rcvSymptom;
    @BindView(R.id.btnCall)
    CustomTextviewFonts btnCall;
    @BindView(R.id.edtSymptom)
    CustomEditTextFonts edtSymptom;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.view_group)
    RelativeLayout viewGroup;
    @BindView(R.id.rl_bottom)
    ConstraintLayout rlBottom;

    @BindView(R.id.txt_have_code)
    CustomTextviewFonts txtHaveCode;
    @BindView(R.id.txt_remove_code)
    CustomTextviewFonts txtRemoveCode;
    @BindView(R.id.group_remove_code)
    Group groupRemoveCode;

    @BindView(R.id.txt_remove_code2)
    CustomTextviewFonts txtRemoveCode2;
    @BindView(R.id.txt_remove_1)
    CustomTextviewFonts txtRemove1;
    @BindView(R.id.txt_remove_3)
    CustomTextviewFonts txtRemove3;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;
    /**
     * drugSelectedAdapter shows dataSelected in rcvSymptomSelected and drugDataAdapter shows data
     * in rcvSymptom; onAdd and onRemove move products between the two lists and refresh both
     * adapters.
     */
    DrugAdapter drugDataAdapter;
    DrugAdapter drugSelectedAdapter;
    List<Product> dataSelected, data;

    /**
     * Set to 1 just before the data roaming settings screen opens; the next onResume sees 1,
     * resets it to 0 and continues with the card pre-auth check, so returning from settings
     * resumes the flow only once.
     */
    private int countOnResume = 0;
    /**
     * Stops callApiCheckPreAuthPayment from sending a second request while one is in flight; both
     * callbacks clear it before touching the UI.
     */
    boolean isRequest = false;
    /**
     * Sent as the category id in promo checks, to the corporate code dialog and to the connecting
     * screen.
     */
    int symptomCategoryID;

    /**
     * Result of the last successful validation in checkPromoCode, or null after an invalid reply
     * or a network failure; isNecessaryToCheckPayment reads its type.
     */
    private PromoCode promoCode;
    private String deepLinkCode;
    /**
     * True only when checkCodeData found an unexpired deep link with both a campaign id and a
     * code; decides whether deepLinkCode or an empty string goes into preAuthPayment.
     */
    private boolean hasDeepCode;

    /**
     * The product is stored under the "list product" key, which setListener reads to seed the
     * selected list with that single item.
     */
    public static Intent getStartIntent(Context context, Product product) {
        Intent intent = new Intent(context, RequestTeleconsultActivity.class);
        intent.putExtra("list product", product);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_request_teleconsult;
    }

    @Override
    public void foundView(View view) {

    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Builds the two adapters over the selected and available lists, passing true to the selected
     * one, and registers this activity for their add and remove callbacks.
     */
    @Override
    public void setListener() {
        if (getIntent().hasExtra("list product")) {
            dataSelected = new ArrayList<>();
            dataSelected.add((Product) getIntent().getSerializableExtra("list product"));
        }
        btnCall.setEnabled(true);
        btnCall.setSelected(true);
        data = new ArrayList<>();

        drugSelectedAdapter = new DrugAdapter(RequestTeleconsultActivity.this, dataSelected, true);
        drugSelectedAdapter.setOnClickItemListener(this);
        drugDataAdapter = new DrugAdapter(RequestTeleconsultActivity.this, data, false);
        drugDataAdapter.setOnClickItemListener(this);

        // Vertical scrolling is turned off so each grid does not scroll on its own; the same is
        // done for the second grid below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }; // (Context context, int spanCount, int orientation, boolean reverseLayout)
        rcvSymptomSelected.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }; // (Context context, int spanCount, int orientation, boolean reverseLayout)
        rcvSymptom.setLayoutManager(gridLayoutManager2);

        rcvSymptomSelected.setAdapter(drugSelectedAdapter);
        rcvSymptom.setAdapter(drugDataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a deep link that expired or was saved while the activity was in
        // the background is picked up here.
        checkCodeData();
        // Only true when the user left through the data settings button in changeDataConnect; the
        // titles are rebuilt from dataSelected because the list passed to that dialog is not kept.
        if (countOnResume == 1) {
            countOnResume = 0;
            ArrayList<String> symptomsList = new ArrayList<>();

            for (int i = 0; i < dataSelected.size(); i++) {
                symptomsList.add(dataSelected.get(i).getTitle());
            }
            callApiCheckPreAuthPayment(symptomsList, "card");
        }
    }

    /**
     * Reads the deep-link expiry in milliseconds, the campaign id and the code from shared
     * preferences and chooses between deep-link mode and ordinary promo-code mode.
     */
    public void checkCodeData() {
        long expiredDate = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
        deepLinkCode = (String) Utils.shared().getSharedPreference("corporateCode", "");
        // Active only if the expiry lies in the future and neither string is empty; for example,
        // an expiry of now plus 60000 ms with a campaign id and a code set passes, while an expiry
        // of 0 (the default) fails.
        if (expiredDate > new Date().getTime() && !TextUtils.isEmpty(campaignId)
                && !TextUtils.isEmpty(deepLinkCode)) {
            String campaignTitle;
            // A typed corporate code is cleared while a deep link is active, so only the deep code
            // reaches preAuthPayment.
            MainApplication.submittedPromoCode = "";
            hasDeepCode = true;
            // For campaigns starting with "groupcare" the code label is left as it is; for any
            // other campaign it shows the saved title and can no longer be tapped.
            if (!campaignId.startsWith("groupcare")) {
                campaignTitle = (String) Utils.shared().getSharedPreference("deeplink_title", "");
                txtHaveCode.setText(campaignTitle);
                txtHaveCode.setClickable(false);
            }
        } else {
            hasDeepCode = false;
            // Once the deep link is no longer valid, the saved deep-link data is cleared and any
            // typed code is checked again on the server.
            Utils.clearDeepLink();
            checkPromoCode();
        }
    }

    public void updateCorporateCode() {
        if (MainApplication.submittedPromoCode.isEmpty()) {
            txtHaveCode.setText(R.string.i_have_a_corporate_code);
            groupRemoveCode.setVisibility(View.GONE);
            txtHaveCode.setVisibility(View.VISIBLE);
            txtHaveCode.setClickable(true);
        } else {
            groupRemoveCode.setVisibility(View.VISIBLE);
            txtHaveCode.setVisibility(View.GONE);
            txtRemoveCode2.setText(MainApplication.submittedPromoCode);
        }
    }

    @OnClick({R.id.btnBack, R.id.btnAdd, R.id.btnCall, R.id.txt_have_code, R.id.txt_remove_code, R.id.txt_remove_1,
            R.id.txt_remove_3, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
            case R.id.btnAdd:
                // Input is trimmed, so text made only of spaces is ignored; the field is cleared
                // only after a symptom has been added.
                String symptom = edtSymptom.getText().toString().trim();
                if (TextUtils.isEmpty(symptom)) break;
                addNewSymptomFromInput(symptom);
                edtSymptom.setText("");
                break;
            case R.id.btnCall:
                onCall();
                break;
            case R.id.txt_have_code:
            case R.id.txt_remove_1:
            case R.id.txt_remove_3:
            case R.id.txt_remove_2:
                // The dialog gets the current code and the category; a non-empty result is stored
                // globally and checked on the server, while an empty result changes nothing.
                // Exceptions from creating or showing the dialog are printed and swallowed.
                try {
                    EnterCorporateCodeDialog enterCorporateCodeDialog = new EnterCorporateCodeDialog(
                            this, new EnterCorporateCodeDialog.OnCloseListener() {
                        @Override
                        public void onDismissSubmit(String promo) {
                            if (!TextUtils.isEmpty(promo)) {
                                MainApplication.submittedPromoCode = promo;
                                checkPromoCode();
                            }
                        }
                    }, MainApplication.submittedPromoCode, symptomCategoryID);
                    enterCorporateCodeDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Removing a code clears it only on the device and refreshes the label; promoCode
            // keeps its last value, but isNecessaryToCheckPayment returns true as soon as
            // submittedPromoCode is empty.
            case R.id.txt_remove_code:
                if (!TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
                    MainApplication.submittedPromoCode = "";
                    updateCorporateCode();
                }
                break;
        }
    }

    /**
     * Sends a GraphQL query with the current code, the category and service id 0, and shows a
     * loading indicator until a reply or failure arrives.
     */
    public void checkPromoCode() {
        showLoading();
        BaseRequest<CheckCodeDeliveryBasedServicesRequest> baseRequest = new BaseRequest<>(
                "checkPromoCodeTeleconsultBasedServices",
                new CheckCodeDeliveryBasedServicesRequest(MainApplication.submittedPromoCode,
                        symptomCategoryID, 0),
                "query checkPromoCodeTeleconsultBasedServices($promo_code:String, $category_id:Int, $service_id:Int) { \ncheckPromoCodeTeleconsultBasedServices (promo_code:$promo_code, category_id:$category_id, service_id:$service_id){error {\n   code\n   msg\n}\npromo_code{\n   type\n   valid\n   name\n   message\n   amount\n}\n}\n}\n");
        APIController.builderV1().getCheckCodeDeliveryBasedServices(Utils.getToken(),
                baseRequest).enqueue(new Callback<BaseResponse<CheckCodeDeliveryBasedServicesResponse>>() {
            @Override
            public void onResponse(
                    Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call,
                    Response<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> response) {
                hideLoading();
                // The code is kept only if every level of the reply is present and the server
                // marks it valid; any other reply is handled like a network failure.
                if (response.body() != null && response.body().getData() != null &&
                        response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse() != null &&
                        response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode() != null &&
                        response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode().isValid()) {
                    promoCode = response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode();
                } else {
                    MainApplication.submittedPromoCode = "";
                    promoCode = null;
                }
                updateCorporateCode();
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call,
                                  Throwable t) {
                hideLoading();
                MainApplication.submittedPromoCode = "";
                promoCode = null;
                updateCorporateCode();
            }
        });
    }

    /**
     * Sends the preAuthPayment mutation with the deep code when one is active, otherwise an empty
     * string, together with the payment type. If pay is true the view is blurred and the countdown
     * starts; if pay is false a card dialog leads to the payment screen; a missing result or a
     * network failure shows the common error dialog.
     */
    public void callApiCheckPreAuthPayment(ArrayList<String> symptomsListString, String type_payment) {
        // A call that arrives while a request is in flight is dropped, not queued, so its symptom
        // list is lost.
        if (isRequest) {
            return;
        }
        isRequest = true;
        showLoading();
        BaseRequest<PreAuthPaymentRequest> request = new BaseRequest<>(
                "preAuthPayment",
                new PreAuthPaymentRequest(hasDeepCode ? deepLinkCode : "", type_payment),
                "mutation preAuthPayment($deep_code: String!,$type_payment: String!) {\n    preAuthPayment(deep_code: $deep_code, type_payment: $type_payment) {\n        pay\n        error {\n            code\n            msg\n        }\n    }\n}");
        APIController.builderV1().checkPreAuthPayment(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<PreAuthPaymentResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PreAuthPaymentResponse>> call,
                                           Response<BaseResponse<PreAuthPaymentResponse>> response) {
                        isRequest = false;
                        hideLoading();
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getPreAuthPaymentDataResponse() != null) {
                            if (response.body().getData().getPreAuthPaymentDataResponse().isPay()) {
                                // Blurs viewGroup with radius 18, sampling 10 and a
                                // semi-transparent white overlay behind the countdown; the
                                // countdown callbacks remove the blur.
                                Blurry.with(RequestTeleconsultActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
                                showCountDownDialog(symptomsListString);
                            } else {
                                CheckPaymentCardDialog dialog = new CheckPaymentCardDialog(RequestTeleconsultActivity.this);
                                dialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Opens the payment screen with "SELECT_SYMPTOM" as the
                                        // source.
                                        startActivity(PaymentActivity.getStartIntent(
                                                RequestTeleconsultActivity.this,
                                                "SELECT_SYMPTOM"));
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PreAuthPaymentResponse>> call,
                                          Throwable t) {

                        isRequest = false;
                        hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Returns false only when a code was submitted and validated with one of three consultation
     * types. For example, type "free_consultation" gives false and the payment steps are skipped.
     * An empty code, a null promoCode or any other type gives true.
     */
    private boolean isNecessaryToCheckPayment() {
        if (TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            return true;
        }
        if (promoCode != null) {
            if ("consultation_fee".equals(promoCode.getType())
                    || "free_consultation".equals(promoCode.getType())
                    || "consultation_fee_surcharge_fee".equals(promoCode.getType())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Does nothing until at least one symptom is selected. Because of the short circuit, if the
     * camera is missing the microphone is not checked, but the request asks for both anyway under
     * code 643, and onRequestPermissionsResult then calls callDoctor.
     */
    public void onCall() {
        if (!isEnableButtonNext()) return;
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 643)
                && checkSelfPermission(REQUESTED_PERMISSIONS[1], 643)) {
            callDoctor();
        }
    }

    /**
     * Collects the selected titles and walks the payment decision: when no payment check is needed
     * it goes straight to the countdown; otherwise the price decides between the data-connection
     * step, the pre-authorisation dialog and the no-card dialog.
     */
    private void callDoctor() {
        ArrayList<String> symptomsList = new ArrayList<>();
        for (int i = 0; i < dataSelected.size(); i++) {
            symptomsList.add(dataSelected.get(i).getTitle());
        }
        if (isNecessaryToCheckPayment()) {
            // The deep-link price is read from preferences, with the account's consultation fee as
            // the default; a price of 0 skips the card checks and goes straight to the
            // data-connection question.
            float price = (float) Utils.shared().getSharedPreference("deeplink_price", Account.getCache().getConsultation_fee());
            if (price == 0) {
                changeDataConnect(symptomsList);
            } else {
                if (Account.getCache().isExistCards()) {
                    // The pre-authorisation dialog is shown unless the "IS_SHOW_PRE_AUTHORISATION"
                    // preference has been set to false; without it the flow continues straight to
                    // the data-connection question.
                    boolean showPreAuth = (boolean) Utils.shared().getSharedPreference("IS_SHOW_PRE_AUTHORISATION", true);
                    if (showPreAuth) {
                        Blurry.with(RequestTeleconsultActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
                        PreAuthorisationDialog preAuthorisationDialog = new PreAuthorisationDialog(RequestTeleconsultActivity.this);
                        preAuthorisationDialog.setDeepCodePriceContent(price);
                        preAuthorisationDialog.setOnAlertDialogListener(new OnAlertDialogListener() {
                            @Override
                            public void onRightClick() {
                                // Confirming removes the blur and continues to the data-connection
                                // question; the left button only closes the dialog.
                                Blurry.delete(viewGroup);
                                preAuthorisationDialog.dismiss();
                                changeDataConnect(symptomsList);
                            }

                            @Override
                            public void onLeftClick() {
                                Blurry.delete(viewGroup);
                                preAuthorisationDialog.dismiss();
                            }
                        });
                        // The dismiss and cancel listeners remove the blur again, so the view is
                        // not left blurred however the dialog closes.
                        preAuthorisationDialog.setOnDismissListener(dialog -> Blurry.delete(viewGroup));
                        preAuthorisationDialog.setOnCancelListener(dialog -> Blurry.delete(viewGroup));
                        preAuthorisationDialog.show();
                    } else {
                        changeDataConnect(symptomsList);
                    }
                } else {
                    // Without a saved card the user can only go to the payment screen; the call
                    // does not continue from here.
                    new NoPaymentCardDialog(RequestTeleconsultActivity.this, new NoPaymentCardDialog.OnActionListener() {
                        @Override
                        public void onClickAction() {
                            startActivity(PaymentActivity.getStartIntent(
                                    RequestTeleconsultActivity.this,
                                    "SELECT_SYMPTOM"));
                        }
                    }).show();
                }
            }
        } else {
            // A validated consultation code skips both the data-connection question and the server
            // pre-auth check.
            Blurry.with(this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
            showCountDownDialog(symptomsList);
        }
    }

    /**
     * Returns without doing anything if no account is cached. Income accounts get
     * DataConnectionIncomeDialog and others get DataConnectionDialog; their callbacks differ in
     * name but both either open the data roaming settings or continue with the card pre-auth
     * check.
     */
    public void changeDataConnect(ArrayList<String> symptomsListString) {
        Account account = Account.getCache();
        if (account == null) {
            return;
        }
        if (account.getBizType() == BizType.INCOME) {
            DataConnectionIncomeDialog dataConnectionDialog = new DataConnectionIncomeDialog(
                    RequestTeleconsultActivity.this);
            dataConnectionDialog.setOnClickListener(new DataConnectionIncomeDialog.OnClickListener() {
                @Override
                public void onClosed() {
                    dataConnectionDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    // Set before the settings screen opens so that onResume continues with the
                    // pre-auth check when the user comes back.
                    countOnResume = 1;
                    startActivity(intent);
                }

                @Override
                public void onProceed() {
                    dataConnectionDialog.dismiss();
                    callApiCheckPreAuthPayment(symptomsListString, "card");
                }
            });
            dataConnectionDialog.show();
        } else {
            DataConnectionDialog dataConnectionDialog = new DataConnectionDialog(RequestTeleconsultActivity.this);
            dataConnectionDialog.setOnClickListener(new DataConnectionDialog.OnClickListener() {
                @Override
                public void onOpened() {
                    dataConnectionDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    countOnResume = 1;
                    startActivity(intent);
                }

                @Override
                public void onClosed() {
                    dataConnectionDialog.dismiss();
                    callApiCheckPreAuthPayment(symptomsListString, "card");
                }
            });
            dataConnectionDialog.show();
        }
    }

    /**
     * Wraps typed text in a new Product built from that text alone and adds it through the same
     * path as a grid tap.
     */
    public void addNewSymptomFromInput(String newSymptom) {
        Product product = new Product(newSymptom);
        onAdd(product);
    }

    private void changeStatusButtonNext() {
        if (isEnableButtonNext()) {
            btnCall.setEnabled(true);
        } else
            btnCall.setEnabled(false);
    }

    private boolean isEnableButtonNext() {
        // The call button is usable only while at least one symptom is selected.
        return this.dataSelected.size() > 0;
    }

    @Override
    public void onAdd(Product data) {
        dataSelected.add(data);
        this.data.remove(data);
        drugSelectedAdapter.notifyDataSetChanged();
        drugDataAdapter.notifyDataSetChanged();

        changeStatusButtonNext();
    }

    @Override
    public void onRemove(Product data) {
        if (data.getId() != null)
            this.data.add(data);
        dataSelected.remove(data);
        drugSelectedAdapter.notifyDataSetChanged();
        drugDataAdapter.notifyDataSetChanged();

        changeStatusButtonNext();
    }

    /**
     * The countdown cannot be dismissed with back. Cancelling removes the blur and stops there; on
     * timeout the connecting screen is started with the titles joined through Utils.listToString
     * with a comma, the category id, "drug" as the type and the other arguments fixed as shown.
     */
    public void showCountDownDialog(ArrayList<String> symptomsListString) {
        CountdownDialog countdownDialog = new CountdownDialog(RequestTeleconsultActivity.this);
        countdownDialog.setCancelable(false);
        countdownDialog.setOnDialogCloseListener(new CountdownDialog.OnDialogCloseListener() {
            @Override
            public void onCancel() {
                Blurry.delete(viewGroup);
                countdownDialog.dismiss();
            }

            @Override
            public void onTimeout() {
                Blurry.delete(viewGroup);
                countdownDialog.dismiss();

                startActivity(ConnectingScreenActivity.getStartIntent(RequestTeleconsultActivity.this,
                        Utils.listToString(",", symptomsListString), symptomCategoryID,
                        "", "", "drug", -1, "", 0));
            }
        });
        countdownDialog.show();
    }

    /**
     * Returns true when the permission is already granted; otherwise requests both permissions
     * under the given code and returns false, leaving the next step to onRequestPermissionsResult.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Checks without requesting; used after the user returns from the app settings screen.
     */
    private boolean checkSelfPermissionOnly(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Cannot be dismissed with back. "Enable" opens the app details settings for the package in
     * the URI under request code 259, which onActivityResult handles; "Not now" closes this
     * activity with RESULT_OK.
     */
    private void showRequestPermissionDialog() {
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog dialog = new RequestPermissionToCallDialog(RequestTeleconsultActivity.this);
        dialog.setCancelable(false);
        dialog.txtEnable.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.zalratra.teleconsultpatient"));
            startActivityForResult(intent, 259);
            Blurry.delete(viewGroup);
            dialog.dismiss();
        });
        dialog.txtNotNow.setOnClickListener(view -> {
            Blurry.delete(viewGroup);
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from app settings, if either permission is still missing, a message is
        // shown and the activity closes with RESULT_OK after 4000 ms; if both are granted nothing
        // happens here and the user must press call again.
        if (requestCode == 259) {
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) || !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {

                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
                new Handler().postDelayed(() -> {
                    setResult(RESULT_OK);
                    finish();
                }, 4000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 643:
                // Requires more than one result because both permissions are always requested
                // together; an empty array from an interrupted request, or any denial, leads to
                // the settings dialog instead of the call.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    callDoctor();
                } else {
                    showRequestPermissionDialog();
                }
                break;
            default:
                break;
        }
    }
}

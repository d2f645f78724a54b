/*
 * Drives the symptom-selection step before a video consultation. The user moves symptoms between
 * an available grid and a selected grid, and may add free-text symptoms or a corporate or promo
 * code. The call button works once at least one symptom is chosen. Tapping it checks camera and
 * microphone permission, then branches on mode: mode 3 hands the symptoms to AppointmentActivity,
 * mode 1 starts with callApiGetCcFee, and other modes go through callDoctor, a pre-authorisation
 * dialog, callIsCovid19API and setupCall. setupCall applies the urgency and payment rules, and
 * changeDataConnect then either joins the virtual queue, shows a countdown that opens
 * ConnectingScreenActivity, or first asks the server to pre-authorise payment. Three network calls
 * share the isRequest guard, and countOnResume lets onResume resume the flow after the user
 * returns from the system data settings.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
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
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.IncomeTeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.activities.virtualqueue.VirtualQueueActivity;
import com.zalratra.teleconsultpatientdev.adapters.teleconsult.SymptomAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.AlertWebviewDialog;
import com.zalratra.teleconsultpatientdev.dialogs.OnAlertDialogListener;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.EnterCorporateCodeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionIncomeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.SwitchAccountBeforeCallFragment;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.AlertUrgentSymptomDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.CountdownDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.PreAuthorisationDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.preauth.GetCcFeeRequest;
import com.zalratra.teleconsultpatientdev.models.preauth.GetCcFeeResponse;
import com.zalratra.teleconsultpatientdev.models.signup.PreAuthPaymentNewRequest;
import com.zalratra.teleconsultpatientdev.models.signup.PreAuthPaymentNewResponse;
import com.zalratra.teleconsultpatientdev.models.symptom.IsCovid19Request;
import com.zalratra.teleconsultpatientdev.models.symptom.IsCovid19Response;
import com.zalratra.teleconsultpatientdev.models.symptom.Symptom;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.JoinVirtualQueueRequest;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.Constants;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The mode is fixed through the constructor. The host sets the symptom list, category, specialty,
 * specialty code and profession through the setters so that the later network requests and screen
 * launches can read them.
 */
public class SelectSymptomFragment extends BaseFragment {

    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    @BindView(R.id.rcvSymptom)
    RecyclerView rcvSymptom;
    @BindView(R.id.rcvSymptomSelected)
    RecyclerView rcvSymptomSelected;
    @BindView(R.id.btnCall)
    CustomTextviewFonts btnCall;
    @BindView(R.id.edtSymptom)
    CustomEditTextFonts edtSymptom;
    @BindView(R.id.txtSymptomTitle)
    CustomTextviewFonts txtSymptomTitle;
    @BindView(R.id.groupRemoveCode)
    Group groupRemoveCode;
    @BindView(R.id.txtRemoveCode2)
    TextView txtRemoveCode2;
    @BindView(R.id.txtRemoveCod)
    TextView txtRemoveCod;
    @BindView(R.id.txtHaveCode)
    TextView txtHaveCode;

    /**
     * Holds the symptoms the user has chosen, in the order they were chosen. It is created fresh
     * in setListener. Its size alone decides whether the call button is enabled.
     */
    List<Symptom> dataSelected;
    /**
     * The exact list object passed to setData, not a copy. Symptoms are removed from it and added
     * back to it in place, so the caller's list changes too.
     */
    List<Symptom> data;
    /**
     * Read from the corporateCode preference only in checkCodeData, which runs only when the
     * checkout-code row is not hidden. Otherwise it stays null when it is passed to the virtual
     * queue.
     */
    private String deepLinkCode;
    int symptomCategoryID;
    MainSpecialty mainSpecialty;
    String specialtyCode;
    SymptomAdapter symptomDataAdapter;
    SymptomAdapter symptomSelectedAdapter;
    /**
     * Zero routes the proceed path to joinVirtualQueue instead. The value is also forwarded to
     * ConnectingScreenActivity and VirtualQueueActivity.
     */
    private int specialtyID = 0; // != 0 --> show CountDownDialog
    /**
     * Index 0 is the camera and index 1 is audio recording. Both are always requested together
     * under code 413, even when only one is missing. onRequestPermissionsResult reads the grant
     * results in this same order.
     */
    private static final String[] REQUESTED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * One in-flight flag shared by callApiCheckPreAuthPayment, callApiGetCcFee and
     * callIsCovid19API. While any of them is waiting, a call to any of the three returns at once
     * and does nothing. The flag is reset in both the response and the failure callback.
     */
    boolean isRequest = false;
    /**
     * The promo code from the last successful validity check, or null when there is no code or the
     * check failed. isNecessaryToCheckPayment reads its type to decide whether the payment check
     * can be skipped.
     */
    private PromoCode promoCode = null;
    /**
     * Set to 1 just before the system data roaming settings open. onResume resets it to 0 and
     * continues the call flow only in that case, so returning from any other screen does not
     * restart the call.
     */
    private int countOnResume = 0;
    /**
     * Written by setupCall. true means the payment pre-authorisation request is skipped and the
     * flow goes straight to the queue or the countdown. onResume reads it to pick the same branch.
     */
    private boolean isSubmitCode;
    /**
     * Taken from the last isCovid19Request response. When it is true and a card is not mandatory,
     * isNecessaryToCheckPayment returns false.
     */
    private boolean isValidCovid19 = false;
    /**
     * Mode 1 shows the video_call_mhc_concierge labels and starts with callApiGetCcFee. Mode 3
     * hides the title and the code row and hands the selection to AppointmentActivity. Any other
     * value uses the normal doctor call path.
     */
    private int mode = 0;

    public SelectSymptomFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void retrieveData() {
    }

    @Override
    public void setListener() {
        // The button text set in this branch is replaced further down by the mode label. The
        // background drawable set here stays.
        if (Account.isIncome50()) {
            btnCall.setText("Next");
            btnCall.setBackground(getResources().getDrawable(R.drawable.bg_gray_blue_3));
        }

        // Starts disabled because nothing is selected yet. changeStatusButtonNext enables it as
        // soon as dataSelected is not empty.
        btnCall.setEnabled(false);
        btnCall.setSelected(true);
        // Recreated on every run of setListener, so any earlier selection is dropped and the
        // selected grid starts empty.
        dataSelected = new ArrayList<>();
        txtSymptomTitle.setText(R.string.video_call_a_doctor);
        btnCall.setText(R.string.call_a_doctor_1);

        // Mode 1 and mode 3 replace the default title and button label set just above. Every other
        // mode keeps the defaults.
        if (mode == 1) {
            txtSymptomTitle.setText(R.string.video_call_mhc_concierge);
            btnCall.setText(R.string.call_mhc_concierge);
        } else if (mode == 3) {
            txtSymptomTitle.setVisibility(View.GONE);
            btnCall.setText(getString(R.string.next));
        }

        // Both grids use the same adapter class. The third argument is true only for the selected
        // list, and both adapters receive this fragment.
        symptomSelectedAdapter = new SymptomAdapter(getActivity(), dataSelected, true, this);
        symptomDataAdapter = new SymptomAdapter(getActivity(), data, false, this);

        // Two columns. canScrollVertically returns false, so the grid does not scroll vertically
        // by itself. The same setup is repeated for the available grid below.
        rcvSymptomSelected.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvSymptom.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcvSymptomSelected.setAdapter(symptomSelectedAdapter);
        rcvSymptom.setAdapter(symptomDataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any blur overlay left from a dialog that closed while the fragment was not
        // visible. It then refreshes the code row before any resumed flow shows new dialogs.
        removeAllBlurry();
        setupCheckoutCode();
        // True only after the user left through the data-connection dialog's settings action. The
        // symptom names are rebuilt from dataSelected because the list captured by that dialog is
        // not kept.
        if (countOnResume == 1) {
            countOnResume = 0;
            ArrayList<String> symptomsListString = new ArrayList<>();
            for (int i = 0; i < dataSelected.size(); i++) {
                symptomsListString.add(dataSelected.get(i).getSymptom());
            }
            // Repeats the branch from changeDataConnect's proceed path, using the field value that
            // setupCall stored before the dialog opened.
            if (isSubmitCode) {
                if (specialtyID == 0) {//join virtual queue
                    joinVirtualQueue(symptomsListString);
                } else { //CountDownDialog
                    showBlurry();
                    showCountDownDialog(symptomsListString);
                }
            } else {
                callApiCheckPreAuthPayment(symptomsListString, "card");
            }
        }
    }

    /**
     * When the account hides the checkout code, neither checkCodeData nor checkPromoCode runs, so
     * deepLinkCode is not refreshed and the promo code is not re-validated.
     */
    private void setupCheckoutCode() {
        if (Account.getCache().isHideCheckoutCode()) {
            txtHaveCode.setVisibility(View.GONE);
        } else {
            txtHaveCode.setVisibility(View.VISIBLE);
            checkCodeData();
        }
    }

    /**
     * With no submitted code, only the UI is refreshed and no request is sent. Otherwise the code
     * is checked against the current category and specialty id, or 0 when there is no specialty.
     * Every outcome ends in updateCorporateCode, so the code row always matches the final state.
     */
    public void checkPromoCode() {
        if (TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            updateCorporateCode();
            return;
        }
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // A GraphQL query sent as a string. The server returns the promo code's type, validity,
        // name, message and amount, plus an error object.
        BaseRequest request = new BaseRequest<>("checkPromoCodeTeleconsultBasedServices",
                new CheckCodeDeliveryBasedServicesRequest(MainApplication.submittedPromoCode,
                        symptomCategoryID, mainSpecialty != null ? mainSpecialty.getId() : 0),
                "query checkPromoCodeTeleconsultBasedServices($promo_code:String, $category_id:Int, $service_id:Int) { \ncheckPromoCodeTeleconsultBasedServices (promo_code:$promo_code, category_id:$category_id, service_id:$service_id){error {\n   code\n   msg\n}\npromo_code{\n   type\n   valid\n   name\n   message\n   amount\n}\n}\n}\n");
        APIController.builderV1().getCheckCodeDeliveryBasedServices(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCodeDeliveryBasedServicesResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call, @NonNull Response<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A missing level anywhere in the response, or valid being false, counts as an
                // invalid code.
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode() != null
                        && response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode().isValid()) {

                    promoCode = response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse().getPromoCode();
                } else {
                    // Clearing the app-wide field means later checks, and the code passed to the
                    // virtual queue, see no code.
                    MainApplication.submittedPromoCode = "";
                    promoCode = null;
                }
                updateCorporateCode();
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // A network failure is treated the same way as an invalid code, so the user has to
                // enter it again.
                MainApplication.submittedPromoCode = "";
                promoCode = null;
                updateCorporateCode();
            }
        });
    }

    /**
     * A deep link counts as active when its stored expiry in epoch milliseconds is later than now
     * and both the campaign id and the code are non-empty. For example, with the default expiry of
     * 0 the link is never active: the stored deep link is cleared and the promo code is checked
     * instead.
     */
    public void checkCodeData() {

        Long expired = (Long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        String campaignId = (String) Utils.shared().getSharedPreference("campaignID", "");
        deepLinkCode = (String) Utils.shared().getSharedPreference("corporateCode", "");
        Date todayDate = new Date();
        if (expired > todayDate.getTime() && !TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(deepLinkCode)) {
            // While a deep link is active, any typed promo code is dropped. The deep link's code
            // is the one sent later as deep_code.
            MainApplication.submittedPromoCode = "";
            // For campaign ids starting with "groupcare", the row keeps whatever text and
            // clickability it already had.
            if (!campaignId.startsWith("groupcare")) {
                // Show current deeplink header name
                String headerDeepLink = (String) Utils.shared().getSharedPreference("deeplink_title", "");
                txtHaveCode.setText(headerDeepLink);
                txtHaveCode.setClickable(false);

            }
        } else {
            // Clear deeplink data
            Utils.clearDeepLink();
            // Runs only on the inactive path, so the code row is refreshed through checkPromoCode.
            // The active path leaves the remove-code group as it was.
            checkPromoCode();
        }
    }

    /**
     * Wraps free text in a new Symptom. removeSymptom returns a symptom to the available list only
     * when its id is non-null.
     */
    public void addNewSymptomFromInput(String name) {
        Symptom symptom = new Symptom(name);
        addNewSymptomFromSelect(symptom);
    }

    /**
     * Moves a symptom to the selected grid. data.remove has no effect when the symptom is not in
     * data, for example text typed by the user. Both adapters are fully refreshed and the button
     * state is recomputed.
     */
    public void addNewSymptomFromSelect(Symptom symptom) {
        dataSelected.add(symptom);
        data.remove(symptom);

        symptomSelectedAdapter.notifyDataSetChanged();
        symptomDataAdapter.notifyDataSetChanged();

        changeStatusButtonNext();
    }

    /**
     * Symptoms with a null id are simply dropped from the selection instead of returning to the
     * available grid.
     */
    public void removeSymptom(Symptom symptom) {
        if (symptom.getId() != null) {
            data.add(symptom);
        }
        dataSelected.remove(symptom);

        symptomSelectedAdapter.notifyDataSetChanged();
        symptomDataAdapter.notifyDataSetChanged();

        changeStatusButtonNext();
    }

    private void changeStatusButtonNext() {
        boolean isEnable = isEnableButtonNext();
        btnCall.setEnabled(isEnable);
    }

    /**
     * The only rule for enabling the button: at least one symptom is selected. onClickCall checks
     * it again before starting.
     */
    private boolean isEnableButtonNext() {
        return dataSelected.size() > 0;
    }

    /**
     * The dialog cannot be cancelled by touching outside it. Its own cancel action or the cancel
     * listener closes it and removes the blur. When the countdown reaches zero it opens
     * ConnectingScreenActivity. If the fragment is already detached at that point, nothing
     * happens.
     */
    public void showCountDownDialog(ArrayList<String> symptomsListString) {
        CountdownDialog countdownDialog = new CountdownDialog(getActivity());
        countdownDialog.setCancelable(false);
        countdownDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
            removeAllBlurry();
        });
        countdownDialog.setOnDialogCloseListener(new CountdownDialog.OnDialogCloseListener() {
            @Override
            public void onCancel() {
                countdownDialog.dismiss();
                removeAllBlurry();
            }

            @Override
            public void onTimeout() {
                if (getActivity() == null) {
                    return;
                } else {
                    // Defaults to a plain symptom call. It becomes "dependent" only when the host
                    // TeleconsultActivity reports a dependent id other than -1, and that id and
                    // the status are forwarded unchanged.
                    String typeCall = "symptom";
                    int dependentId = -1;
                    String status = "";
                    if (getActivity() instanceof TeleconsultActivity) {
                        int idDependent = ((TeleconsultActivity) getActivity()).getIdDependent();
                        status = ((TeleconsultActivity) getActivity()).getStatus();
                        dependentId = idDependent;
                        if (idDependent != -1) {
                            typeCall = "dependent";
                        }
                    }
                    // Symptoms are joined with commas, for example ["Cough","Fever"] becomes
                    // "Cough,Fever". Category, mode and specialty id go with them. The two empty
                    // strings fill fixed positions in getStartIntent.
                    startActivity(ConnectingScreenActivity.getStartIntent(getActivity(), Utils.listToString(",", symptomsListString), symptomCategoryID, "", "", typeCall, dependentId, status, mode, specialtyID));
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The dialog is dismissed 300 ms after the next screen starts, not at once.
                    // This relies on the fragment's view still existing at that moment.
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            countdownDialog.dismiss();
                        }
                    }, 300);

                }
            }
        });

        countdownDialog.show();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stores the reference, so the grids show and change the caller's list itself.
     */
    public void setData(List<Symptom> data) {
        this.data = data;
    }

    public void setSymptomCategoryID(int symptomCategoryID) {
        this.symptomCategoryID = symptomCategoryID;
    }

    public void setMainSpecialty(MainSpecialty mainSpecialty) {
        this.mainSpecialty = mainSpecialty;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public void setSpecialtyID(int specialtyID) {
        this.specialtyID = specialtyID;
    }

    /**
     * Asks the server whether this user may start a paid call now. If pay is true, the flow
     * continues unless a card is mandatory and none is saved. If pay is false, a guest account
     * gets the no-card dialog and a logged-in account is sent to PaymentActivity. Missing response
     * data shows a generic error.
     */
    public void callApiCheckPreAuthPayment(ArrayList<String> symptomsListString, String typePayment) {
        if (isRequest) {
            return;
        }

        isRequest = true;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // The mutation declares specialty_code as a required String, so a null code is sent as an
        // empty string.
        String specialtyCodeTemp = TextUtils.isEmpty(specialtyCode) ? "" : specialtyCode;
        // The same preference that checkCodeData treats as the deep link code. It defaults to an
        // empty string when no deep link was stored.
        String corporateCode = (String) Utils.shared().getSharedPreference("corporateCode", "");
        BaseRequest request = new BaseRequest<>("preAuthPaymentNew",
                new PreAuthPaymentNewRequest(corporateCode, typePayment, specialtyCodeTemp),
                "mutation preAuthPaymentNew($deep_code: String!,$type_payment: String!,$specialty_code: String!) {\n    preAuthPaymentNew(deep_code: $deep_code, type_payment: $type_payment, specialty_code: $specialty_code) {\n        pay\n        error {\n            code\n            msg\n        }\n    }\n}");

        APIController.builderV1().checkPreAuthNewPayment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PreAuthPaymentNewResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<PreAuthPaymentNewResponse>> call, @NonNull Response<BaseResponse<PreAuthPaymentNewResponse>> response) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getPreAuthPaymentNewDataResponser() != null) {
                    // The guard and the loading state are reset first, so a detached fragment does
                    // not leave later calls blocked.
                    if (getActivity() == null) {
                        return;
                    }
                    // Even when the server allows the call, a missing card still blocks it if the
                    // account requires one.
                    if (response.body().getData().getPreAuthPaymentNewDataResponser().isPay()) {
                        if (!Account.getCache().isExistCards() && Account.getCache().isMandatoryCreditCard()) {
                            showNoPaymentDialog();
                        } else {
                            if (specialtyID == 0) {//join virtual queue
                                joinVirtualQueue(symptomsListString);
                            } else { //CountDownDialog
                                showBlurry();
                                showCountDownDialog(symptomsListString);
                            }
                        }
                        return;
                    }
                    Account account = Account.getCache();  // not logged in account => ask for a payment card
                    if (!account.isLoggedInAccount()) {
                        showNoPaymentDialog();
                    } else {
                        // Its button closes the dialog and opens PaymentActivity with the
                        // SELECT_SYMPTOM source tag. The flow does not resume by itself
                        // afterwards.
                        CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(getActivity());
                        checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                checkPaymentCardDialog.dismiss();
                                startActivity(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"));
                            }
                        });
                        checkPaymentCardDialog.show();
                    }
                    return;
                }
                // Reached when the body or any nested data object is missing, which includes
                // responses where Retrofit leaves the body null.
                showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<PreAuthPaymentNewResponse>> call, @NonNull Throwable t) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Used in mode 1 instead of callDoctor. It fetches the card fee and shows pre-authorisation
     * only when that fee is above zero. Otherwise it goes straight to the virtual queue or the
     * countdown, with no isCovid19 query and no data-connection dialog.
     */
    public void callApiGetCcFee() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest request = new BaseRequest<>("getCcFee",
                new GetCcFeeRequest(),
                "query getCcFee {\n  getCcFee {\n    cc_fee\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");

        APIController.builderV1().getCcFee(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetCcFeeResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetCcFeeResponse>> call, @NonNull Response<BaseResponse<GetCcFeeResponse>> response) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getGetCcFeeDataResponse() != null) {
                    if (getActivity() == null) {
                        return;
                    }
                    // The blur is applied before branching, so it covers the screen for whichever
                    // dialog follows.
                    Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
                    float ccFee = response.body().getData().getGetCcFeeDataResponse().getCc_fee();

                    // For example, a cc_fee of 2.5 opens the pre-authorisation dialog with 2.5.
                    // That dialog continues into callIsCovid19API, not back into this method. A
                    // fee of 0 goes straight to the queue or the countdown.
                    if (ccFee > 0) {
                        showPreAuthDialog(ccFee);
                    } else {
                        if (specialtyID == 0) {//join virtual queue
                            joinVirtualQueue(getSelectedSymptoms());
                        } else { //CountDownDialog
                            showBlurry();
                            showCountDownDialog(getSelectedSymptoms());
                        }
                    }
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetCcFeeResponse>> call, @NonNull Throwable t) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    /**
     * Set by setProfession and passed on only in mode 3, to showSelectDoctorsByProfession.
     */
    private Profession profession;

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Inside TeleconsultActivity, back returns to the category list. In mode 3, back is
            // forwarded only when the host is AppointmentActivity, and nothing happens with
            // another host. All other cases close the host activity.
            case R.id.btnBack:
                if (getActivity() instanceof TeleconsultActivity) {
                    ((TeleconsultActivity) getActivity()).showCategory();
                } else if (mode == 3) {
                    if (getActivity() instanceof AppointmentActivity) {
                        getActivity().onBackPressed();
                    }
                } else {
                    getActivity().finish();
                }
                break;

            case R.id.btnAdd:
                // The text is trimmed, so input made only of spaces is ignored. The field is
                // cleared only after a symptom is added.
                String symptom = edtSymptom.getText().toString().trim();
                if (TextUtils.isEmpty(symptom)) {
                    return;
                }
                addNewSymptomFromInput(symptom);
                edtSymptom.setText("");
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
        }
    }

    @OnClick
    void onClickCall() {
        // Camera is checked first. If it is missing, both permissions are requested and nothing
        // more runs. Audio is checked only once the camera is granted. When a request is made, the
        // flow restarts from onRequestPermissionsResult.
        if (isEnableButtonNext()) {
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 413)) {
                if (checkSelfPermission(REQUESTED_PERMISSIONS[1], 413)) {
                    if (mode == 1) {
                        // The fee request is only queued here, so the analytics event below is
                        // logged right away, whatever the fee result.
                        callApiGetCcFee();
                        Account account = Account.getCache();
                        // Logged only for accounts whose business id equals
                        // Constants.SINGLIFE_BUSINESS. The event carries the local time as
                        // yyyy-MM-dd HH:mm:ss, the age from the birthday, the upper-cased gender
                        // and the account hash code.
                        if (account != null && account.getBusiness_id() == Constants.SINGLIFE_BUSINESS) {
                            AnalyticsEngine.getInstance().log(getBaseActivity(), Analytics.Event.PROJECT_NEO_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.BH_SINGLIFE_CONCIERGE, Utils.convertStringToDateLocal(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss"),
                                    Utils.getAge(account.getBirthday()), account.getGender().toUpperCase(), account.getHashCode()));
                        }
                    } else if (mode == 3) {
                        if (getActivity() instanceof AppointmentActivity) {
                            ((AppointmentActivity) getActivity()).showSelectDoctorsByProfession(getSelectedSymptoms(), profession);
                        }
                    } else {
                        callDoctor();
                    }
                }
            }
        }
    }

    private void callDoctor() {
        // The deep link price preference wins. The account's consultation fee is the default when
        // it is absent. For example, with no deep link price and a fee of 30, the
        // pre-authorisation dialog shows 30. A fee of 0 skips the dialog and goes to the isCovid19
        // query.
        float fee = (float) Utils.shared().getSharedPreference("deeplink_price", Account.getCache().getConsultation_fee());
        if (fee > 0) {
            showPreAuthDialog(fee);
        } else {
            callIsCovid19API(symptomCategoryID);
        }
    }

    /**
     * Queries by category whether the call qualifies under the server's isValidCovid19 rule, and
     * stores that flag for isNecessaryToCheckPayment. If the server returns alert text, it is
     * shown first and setupCall runs only if the user chooses Proceed. Otherwise setupCall runs at
     * once.
     */
    private void callIsCovid19API(int category_id) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest request = new BaseRequest<>("isCovid19Request",
                new IsCovid19Request(category_id),
                "query isCovid19Request($category_id: Int) {\n  isCovid19Request(category_id: $category_id) {\n   isValidCovid19   textAlert   error}\n}\n");

        APIController.builderV1().getValidCovid19(Utils.getToken(), request).enqueue(new Callback<BaseResponse<IsCovid19Response>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<IsCovid19Response>> call, @NonNull Response<BaseResponse<IsCovid19Response>> response) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getIsCovid19DataResponse() != null) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Stored before any dialog opens, so setupCall, whether called directly or
                    // from the alert, reads the fresh value.
                    isValidCovid19 = response.body().getData().getIsCovid19DataResponse().isValidCovid19();
                    String alertMsg = response.body().getData().getIsCovid19DataResponse().getTextAlert();
                    if (!TextUtils.isEmpty(alertMsg)) {
                        displayCovidAlert(alertMsg);
                    } else {
                        setupCall();
                    }
                    return;
                }
                showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<IsCovid19Response>> call, @NonNull Throwable t) {
                isRequest = false;
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void setupCall() {
        // The loop stops at the first urgent symptom. That happens only on the alert path, where
        // the list is not used, so the call path always receives every selected symptom.
        ArrayList<String> symptomsListString = new ArrayList<>();
        // true while no selected symptom is urgent
        boolean isUrgent = true;
        for (int i = 0; i < dataSelected.size(); i++) {
            symptomsListString.add(dataSelected.get(i).getSymptom());
            if (dataSelected.get(i).getUrgent()) {
                isUrgent = false;
                break;
            }
        }

        if (isUrgent) {
            // When no check is needed, isSubmitCode becomes true and the pre-authorisation request
            // is skipped later. For example, a valid free_consultation code with a card not
            // mandatory leads straight to the queue.
            if (isNecessaryToCheckPayment()) {//false= need skip check payment card(valid code, valid covid19)
                float price = (float) Utils.shared().getSharedPreference("deeplink_price", Account.getCache().getConsultation_fee());
                // With a price of 0, a card is required only when the account makes it mandatory.
                // For example, no card and not mandatory still reaches the data-connection dialog,
                // and callApiCheckPreAuthPayment with "card" runs afterwards.
                if (price == 0) {
                    if (Account.getCache().isExistCards()) {
                        isSubmitCode = false;
                        changeDataConnect(symptomsListString, false);
                    } else {
                        if (!Account.getCache().isExistCards() && Account.getCache().isMandatoryCreditCard()) {
                            showNoPaymentDialog();
                        } else {
                            isSubmitCode = false;
                            changeDataConnect(symptomsListString, false);
                        }
                    }
                } else {
                    // A non-zero price always needs a saved card before the flow continues.
                    if (Account.getCache().isExistCards()) {
                        isSubmitCode = false;
                        changeDataConnect(symptomsListString, false);
                    } else {
                        showNoPaymentDialog();
                    }
                }

            } else {
                isSubmitCode = true;
                changeDataConnect(symptomsListString, true); //join virtual queue
            }
        } else {
            // Show alert here
            // Hide blurry then apply blurry again
            try {
                // Any exception while deleting the old overlay is swallowed, so the alert is still
                // shown.
                Blurry.delete(viewGroup);
            } catch (Exception e) {
                e.getMessage();
            }
            Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
            AlertUrgentSymptomDialog alertDialog = new AlertUrgentSymptomDialog(getActivity());
            alertDialog.setOnCancelListener(dialog -> {
                alertDialog.dismiss();
                Blurry.delete(viewGroup);
            });
            alertDialog.setOnAlertDialogListener(new OnAlertDialogListener() {
                @Override
                public void onRightClick() {
                    Blurry.delete(viewGroup);
                    alertDialog.dismiss();
                    // The right button closes the alert and starts an emergency call through
                    // Utils.emergencyCall with the fixed number string. The left button or a
                    // cancel only closes it, and the call flow ends.
                    Utils.emergencyCall(getActivity(), "995");
                }

                @Override
                public void onLeftClick() {
                    Blurry.delete(viewGroup);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }


    }

    /**
     * The alert text is shown in a web view dialog. Proceed runs setupCall again, which reads the
     * isValidCovid19 value already stored. Cancel only closes the dialog and the call flow stops.
     */
    private void displayCovidAlert(String alertMsg) {
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);

        AlertWebviewDialog alertWebviewDialog = new AlertWebviewDialog(getContext(), alertMsg, "Proceed", "Cancel");
        alertWebviewDialog.setOnAlertWebviewDialogListener(new AlertWebviewDialog.onAlertWebviewDialogListener() {
            @Override
            public void onFirstButtonClicked() {
                Blurry.delete(viewGroup);
                alertWebviewDialog.dismiss();
                setupCall();

            }

            @Override
            public void onSecondButtonClicked() {
                Blurry.delete(viewGroup);
                alertWebviewDialog.dismiss();
            }
        });
        alertWebviewDialog.show();
    }

    private void showBlurry() {
        // Radius 18 and sampling 10, with a white tint at alpha 66 out of 255.
        // showRequestPermissionDialog uses a lighter, bluish tint instead.
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
    }

    /**
     * The first scan only counts the children tagged "Blurry". removeBlur then runs once per
     * counted child, each time scanning the current children again. For example, two overlays lead
     * to two passes.
     */
    private void removeAllBlurry() {
        List<Integer> listIndexBlurry = new ArrayList<>();
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            if (v != null && v.getTag() != null && v.getTag().toString().equals("Blurry")) {
                listIndexBlurry.add(i);
            }
        }
        for (int index : listIndexBlurry) {
            removeBlur();
        }
    }

    /**
     * The loop bound is taken before any removal. ViewGroup.getChildAt returns null past the end,
     * and the null check skips those indexes. A tagged child that shifts into an index already
     * visited is left for the next pass.
     */
    private void removeBlur() {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = viewGroup.getChildAt(i);
            if (v != null && v.getTag() != null && v.getTag().toString().equals("Blurry")) {
                viewGroup.removeView(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * The rules apply in order. A mandatory card always forces the check. Otherwise a valid
     * isCovid19 result skips it. Otherwise no submitted code forces it. A submitted code skips it
     * only if the validated promoCode has one of the three consultation types. Any other type, or
     * a null promoCode, keeps the check.
     */
    private boolean isNecessaryToCheckPayment() {
        boolean isNecessary = true;
        if (Account.getCache().isMandatoryCreditCard()) {
            return true;
        } else if (isValidCovid19) {
            return false;
        }
        if (TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            isNecessary = true;
        } else {
            if (promoCode != null &&
                    ("consultation_fee".equals(promoCode.getType())
                            || "free_consultation".equals(promoCode.getType())
                            || "consultation_fee_surcharge_fee".equals(promoCode.getType()))) {
                isNecessary = false;
            }
        }

        return isNecessary;
    }

    /**
     * Blurs the screen and shows one of two data-connection dialogs, chosen by Account.isIncome50.
     * Each offers opening the system data roaming settings, after which onResume continues the
     * flow, or continuing at once. The income dialog's onClosed opens settings and its onProceed
     * continues. The other dialog uses onOpened to open settings and onClosed to continue.
     */
    public void changeDataConnect(ArrayList<String> symptomsListString, boolean isSubmitCode) {
        showBlurry();

        if (Account.isIncome50()) {
            DataConnectionIncomeDialog dataConnectionDialog = new DataConnectionIncomeDialog(getActivity());
            dataConnectionDialog.setOnCancelListener(dialog -> {
                dialog.dismiss();
                removeAllBlurry();
            });
            dataConnectionDialog.setOnClickListener(new DataConnectionIncomeDialog.OnClickListener() {
                @Override
                public void onClosed() {
                    dataConnectionDialog.dismiss();
                    removeAllBlurry();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    // Must be set before startActivity, so that onResume, which runs on return
                    // from settings, sees the value and resumes the flow.
                    countOnResume = 1;
                    startActivity(intent);
                }

                @Override
                public void onProceed() {
                    // When hosted by IncomeTeleconsultActivity, a switch-account step comes first,
                    // and the call continues from that step's own onProceed.
                    if (getActivity() instanceof IncomeTeleconsultActivity) {
                        ((IncomeTeleconsultActivity) getActivity()).showSwitchAccountBeforeCall(new SwitchAccountBeforeCallFragment.OnClickListener() {
                            @Override
                            public void onShowSwitchAccountList(OnConfirmListener listener) {
                                if (getActivity() instanceof IncomeTeleconsultActivity) {
                                    ((IncomeTeleconsultActivity) getActivity()).showSwitchAccountList(listener);
                                }
                            }

                            @Override
                            public void onProceed() {
                                // This is the method parameter, not the field. setupCall always
                                // passes the same value it has just stored in the field, so both
                                // agree.
                                if (isSubmitCode) {
                                    if (specialtyID == 0) {//join virtual queue
                                        joinVirtualQueue(symptomsListString);
                                    } else { //CountDownDialog
                                        showBlurry();
                                        showCountDownDialog(symptomsListString);
                                    }
                                } else {
                                    callApiCheckPreAuthPayment(symptomsListString, "card");
                                }

                                ((IncomeTeleconsultActivity) getActivity()).hideSwitchAccountBeforeCall();
                            }

                            @Override
                            public void onCancel() {

                                removeAllBlurry();
                                // Cancelling the switch-account step clears the blur and goes back
                                // through the base activity instead of continuing the call.
                                getBaseActivity().onBackPressed();
                            }
                        });
                    } else {
                        if (isSubmitCode) {
                            if (specialtyID == 0) {//join virtual queue
                                joinVirtualQueue(symptomsListString);
                            } else { //CountDownDialog
                                showBlurry();
                                showCountDownDialog(symptomsListString);
                            }
                        } else {
                            callApiCheckPreAuthPayment(symptomsListString, "card");
                        }
                    }

                    dataConnectionDialog.dismiss();
                }
            });
            dataConnectionDialog.show();
        } else {
            DataConnectionDialog dataConnectionDialog = new DataConnectionDialog(getActivity());
            dataConnectionDialog.setOnCancelListener(dialog -> {
                dialog.dismiss();
                removeAllBlurry();
            });
            dataConnectionDialog.setOnClickListener(new DataConnectionDialog.OnClickListener() {
                @Override
                public void onOpened() {
                    // The blur is left in place here. onResume removes it when the user returns
                    // from settings.
                    dataConnectionDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                    countOnResume = 1;
                    startActivity(intent);
                }

                @Override
                public void onClosed() {
                    // Despite its name, this callback is the continue action for this dialog.
                    if (isSubmitCode) {
                        if (specialtyID == 0) {//join virtual queue
                            joinVirtualQueue(symptomsListString);
                        } else { //CountDownDialog
                            showBlurry();
                            showCountDownDialog(symptomsListString);
                        }
                    } else {
                        callApiCheckPreAuthPayment(symptomsListString, "card");
                    }

                    dataConnectionDialog.dismiss();
                }
            });
            dataConnectionDialog.show();
        }
    }


    /**
     * First checks whether the user already has a waiting room. If so, it reports that and stops,
     * and dismissing the notice clears the blur. Otherwise it reads the queue sequence. A null
     * sequence stops with no message. A sequence of 0 creates a room through the join API. Any
     * other sequence opens VirtualQueueActivity at the existing position.
     */
    private void joinVirtualQueue(ArrayList<String> symptomsListString) {

        Log.i(getClass().getSimpleName(), "[joinVirtualQueue][symptom]" + Utils.listToString(",", symptomsListString));

        // Every later step shows or hides loading through the base activity, so nothing starts
        // once the fragment is detached.
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showLoading();

        checkWaitingRoomBooked(isWaitRoomBooked -> {
            if (isWaitRoomBooked) {
                getBaseActivity().hideLoading();
                showNotifyWithOneButton(
                        "Queue already existed.",
                        "You are not allow to create another room as you already have a room in WAITING/IN PROGRESS status.",
                        this::removeAllBlurry
                );
            } else {
                getQueueSequence(queueSequence -> {
                    if (queueSequence == null) {
                        getBaseActivity().hideLoading();
                        return;
                    }
                    int idDependent = -1;
                    String status = "";
                    String typeCall = "symptom";
                    if (getActivity() instanceof TeleconsultActivity) {
                        idDependent = ((TeleconsultActivity) getActivity()).getIdDependent();
                        status = ((TeleconsultActivity) getActivity()).getStatus();
                        if (idDependent != -1) {
                            typeCall = "dependent";
                        }
                    }
                    Log.i(getClass().getSimpleName(), "[joinVirtualQueue][getQueueSequence][idDependentId]" + idDependent);
                    Log.i(getClass().getSimpleName(), "[joinVirtualQueue][getQueueSequence][typeCall]" + typeCall);

                    String dataCall = "";
                    if (typeCall.equals("dependent")) {

                        // A dependent call needs the account's business type. Without it, loading
                        // is hidden and the queue is not joined, with no message.
                        Account account = Account.getCache();
                        if (account == null || account.getBizType() == null) {
                            getBaseActivity().hideLoading();
                            return;
                        }
                        // Built by string concatenation. For example, dependent 12, status "A" and
                        // business type "X" give
                        // {"dependent_id":"12","status":"A","biz_type":"X"}, with the id quoted as
                        // a string. For non-dependent calls dataCall stays empty.
                        dataCall = "{\"dependent_id\":\"" + idDependent + "\",\"status\":\"" + status + "\",\"biz_type\":\"" + account.getBizType().toString() + "\"}";

                    }
                    Log.i(getClass().getSimpleName(), "[joinVirtualQueue][getQueueSequence][dataCall]" + dataCall);



                    if (queueSequence == 0) {
                        //meaning empty list
                        //join and open waiting room
                        JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest data = new JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest(symptomsListString, "", "", deepLinkCode, typeCall, MainApplication.submittedPromoCode, dataCall, specialtyID, symptomCategoryID);

                        callJoinVirtualQueueApi(data, room -> {
                            getBaseActivity().hideLoading();
                            // A null room means the join failed. Loading is already hidden, and no
                            // screen opens.
                            if (room == null) {
                                return;
                            }
                            startActivity(VirtualQueueActivity.getStartIntent(getActivity(), room, queueSequence));
                        });
                    } else {
                        //meaning not empty list
                        //already queued, open with the current sequence number
                        getBaseActivity().hideLoading();
                        startActivity(VirtualQueueActivity.getStartIntent(getActivity(), queueSequence, symptomsListString, deepLinkCode, idDependent, specialtyID, symptomCategoryID, status));
                    }
                });
            }
        });

    }


    @OnClick
    void onClickHaveCode() {
        try {
            Dialog dialog = new EnterCorporateCodeDialog(getBaseActivity(), code -> {
                if (!TextUtils.isEmpty(code)) {
                    MainApplication.submittedPromoCode = code;
                    checkPromoCode();
                }
            }, MainApplication.submittedPromoCode, symptomCategoryID, mainSpecialty != null ? mainSpecialty.getId() : 0);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void onClickRemoveCode() {
        if (!TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            MainApplication.submittedPromoCode = "";
            updateCorporateCode();
        }
    }

    /**
     * Mode 3 hides both the link and the remove group. With no code, the link is shown, reset to
     * its default text and made clickable again, undoing the deep link header set in
     * checkCodeData. With a code, the remove group shows the code text.
     */
    public void updateCorporateCode() {
        if (mode == 3) {
            groupRemoveCode.setVisibility(View.GONE);
            txtHaveCode.setVisibility(View.GONE);
        } else if (MainApplication.submittedPromoCode.isEmpty()) {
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

    /**
     * Returns true only when the single given permission is already granted. If it is missing,
     * both permissions are requested, not just this one, and false stops the caller.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Checks without requesting. It is used after the user comes back from the app settings
     * screen.
     */
    private boolean checkSelfPermissionOnly(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Cannot be cancelled by touching outside, so the user must pick an option. Enable opens this
     * app's details settings under request code 797, and onActivityResult checks the permissions
     * again there. Not now sets RESULT_OK on the host and closes it.
     */
    private void showRequestPermissionDialog() {
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog dialog = new RequestPermissionToCallDialog(getActivity());
        dialog.setCancelable(false);
        dialog.txtEnable.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.zalratra.teleconsultpatient"));
            startActivityForResult(intent, 797);
            Blurry.delete(viewGroup);
            dialog.dismiss();
        });
        dialog.txtNotNow.setOnClickListener(view -> {
            Blurry.delete(viewGroup);
            dialog.dismiss();
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        });
        dialog.show();
    }

    /**
     * Builds a new list of names in selection order on every call. Changing it does not affect
     * dataSelected.
     */
    private ArrayList<String> getSelectedSymptoms() {
        ArrayList<String> symptoms = new ArrayList<>();
        for (Symptom entry : dataSelected) {
            symptoms.add(entry.getSymptom());
        }
        return symptoms;
    }

    /**
     * The IS_SHOW_PRE_AUTHORISATION preference defaults to true. When it is false, the dialog and
     * its card check are skipped and the flow goes straight to the isCovid19 query. The dialog
     * shows the given price. Accepting continues only with a saved card and otherwise opens the
     * no-card dialog. Declining, dismissing or cancelling only removes the blur.
     */
    private void showPreAuthDialog(float price) {
        boolean isShow = (boolean) Utils.shared().getSharedPreference("IS_SHOW_PRE_AUTHORISATION", true);
        if (isShow) {
            showBlurry();
            PreAuthorisationDialog preAuthorisationDialog = new PreAuthorisationDialog(getContext());
            preAuthorisationDialog.setDeepCodePriceContent(price);
            preAuthorisationDialog.setOnAlertDialogListener(new OnAlertDialogListener() {
                @Override
                public void onRightClick() {
                    Blurry.delete(viewGroup);
                    preAuthorisationDialog.dismiss();
                    if (Account.getCache().isExistCards()) {
                        callIsCovid19API(symptomCategoryID);
                    } else {
                        showNoPaymentDialog();
                    }
                }

                @Override
                public void onLeftClick() {
                    Blurry.delete(viewGroup);
                    preAuthorisationDialog.dismiss();
                }
            });
            preAuthorisationDialog.setOnDismissListener(dialog -> Blurry.delete(viewGroup));
            preAuthorisationDialog.setOnCancelListener(dialog -> Blurry.delete(viewGroup));
            preAuthorisationDialog.show();
        } else {
            callIsCovid19API(symptomCategoryID);
        }
    }

    /**
     * The dialog's action opens PaymentActivity under request code 100. Mode 1 sends the
     * select_symptom_mch tag and every other mode sends SELECT_SYMPTOM. The flow resumes in
     * onActivityResult. Closing the dialog removes the blur.
     */
    private void showNoPaymentDialog() {
        if (getActivity() == null) {
            return;
        }
        Dialog noPaymentCardDialog = new NoPaymentCardDialog(getActivity(), () -> {
            if (getActivity() == null) {
                return;
            }
            if (mode == 1) {
                startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "select_symptom_mch"), 100);
            } else {
                startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "SELECT_SYMPTOM"), 100);
            }
        });
        noPaymentCardDialog.setOnDismissListener(dialog -> Blurry.delete(viewGroup));
        noPaymentCardDialog.setOnCancelListener(dialog -> Blurry.delete(viewGroup));
        noPaymentCardDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both entries have to be granted. The order matches REQUESTED_PERMISSIONS. On success the
        // flow restarts at onClickCall, which follows the current mode.
        if (requestCode == 413) {
            // The length check also covers an interrupted permission request, where Android
            // delivers empty result arrays. That case opens the settings dialog.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                onClickCall();
            } else {
                showRequestPermissionDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from the app settings, if either permission is still missing, a notice
        // is shown and the host finishes with RESULT_OK 4 seconds later. If both are granted,
        // nothing else happens and the user taps call again.
        if (requestCode == 797) {
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) || !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
                new Handler().postDelayed(() -> {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, 4000);
            }
        }
        // Payment to connect doctor
        if (requestCode == 100) {
            // Runs after a 1 second delay. On RESULT_OK, mode 1 restarts with callApiGetCcFee and
            // every other mode with callDoctor, which rereads the price and shows
            // pre-authorisation again. Any other result reopens the no-card dialog.
            new Handler().postDelayed(
                    () -> {
                        if (resultCode == Activity.RESULT_OK) {
                            if (mode == 1) {
                                callApiGetCcFee();
                            } else {
                                callDoctor();
                            }
                        } else {
                            showNoPaymentDialog();
                        }
                    }, 1000);
        }
    }

    /**
     * Must be set before a mode 3 tap on the call button, or a null profession is passed to
     * AppointmentActivity.
     */
    public void setProfession(Profession profession) {
        this.profession = profession;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_teleconsult_symtom1;
    }
}

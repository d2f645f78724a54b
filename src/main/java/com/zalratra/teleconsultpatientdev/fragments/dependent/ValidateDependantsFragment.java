/*
 * Runs the screen where the user slides a control to start a dependant verification call. A
 * completed slide logs an analytics event and checks camera and microphone permission. It then
 * shows a data connection dialog; proceeding opens a countdown whose timeout launches the
 * connecting screen for the dependant. Each onResume re-reads deep link preferences and, unless a
 * deep link is still valid, checks MainApplication.submittedPromoCode with the server and keeps
 * the result in promoCode for isNecessaryToCheckPayment. The countOnResume flag carries the
 * countdown across a visit to the data roaming settings, and a blur drawn onto viewGroup sits
 * behind the dialogs.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.ConnectingScreenActivityV2;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.dataconnection.DataConnectionIncomeDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.CountdownDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.CountdownDialogV2;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.dialogs.validation_call.NewScreenADialog;
import com.zalratra.teleconsultpatientdev.models.CallType;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.ncorti.slidetoact.SlideToActView;

import java.util.Date;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidateDependantsFragment extends BaseFragment {

    /**
     * Read back from the "DEPENDENT_EXTRA" argument in handleArguments; its id and status go to
     * the connecting screen when the countdown times out.
     */
    private OutputDependent dependent;

    @BindView(R.id.swipeCall)
    SlideToActView slideToActView;

    /**
     * Holds the promo code only after the server reported it valid; every other outcome of
     * checkPromoCode sets it to null.
     */
    private PromoCode promoCode = null;
    /**
     * Set to the "corporateCode" preference each time checkCodeData runs.
     */
    private String deepLinkCode;
    /**
     * Camera is index 0 and microphone index 1; both are always requested together, and
     * onRequestPermissionsResult reads the grant results in this order.
     */
    private static final String REQUESTED_PERMISSIONS[] = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @BindView(R.id.btnBack)
    TextView btnBack;

    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    @BindView(R.id.clContainer)
    ConstraintLayout clContainer;

    /**
     * Gets onConfirm 100 ms after a countdown started from the data connection dialog; may be
     * null.
     */
    private OnConfirmListener mListener;

    @Override
    public int getViewResource() {
        return R.layout.fragment_validate_dependants;
    }

    /**
     * Used by the system to recreate the screen; the dependant comes back from the arguments. The
     * listener is not kept, so it is null then (its uses check for null).
     */
    public ValidateDependantsFragment() {
    }

    /**
     * The dependant goes into the arguments so it survives recreation; the listener is only held
     * in a field.
     */
    public ValidateDependantsFragment(OutputDependent dependent, OnConfirmListener mListener) {
        Bundle args = new Bundle();
        args.putSerializable("DEPENDENT_EXTRA", dependent);
        setArguments(args);
        this.mListener = mListener;
    }

    @Override
    public void handleArguments(Bundle argument) {
        // The key and cast match what the two-argument constructor stored.
        dependent = (OutputDependent) argument.getSerializable("DEPENDENT_EXTRA");
    }

    @Override
    public void setListener() {
        slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                onSlideReachEnd(slideToActView);
            }

            // If either permission is missing, checkSelfPermission has already requested both
            // under code 919 and the flow stops here; onRequestPermissionsResult resumes it with
            // the same branch once both are granted.
            public void onSlideReachEnd(SlideToActView slideToActView) {
                AnalyticsEngine.getInstance().log(getActivity(),
                        Analytics.Event.EVENT_1,
                        Analytics.Type.FIREBASE,
                        ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATION_CALL_1, ""));
                if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 919) &&
                        checkSelfPermission(REQUESTED_PERMISSIONS[1], 919)) {
                    // Either branch ends in changeDataConnect, so the data connection dialog
                    // appears whenever both permissions are granted.
                    if (isNecessaryToCheckPayment()) {
                        onCall();
                    } else {
                        changeDataConnect(true);
                    }
                }

            }
        });

        // Back asks for confirmation first; only Yes leaves, through the activity's back handling.
        btnBack.setOnClickListener(view -> {
            AnalyticsEngine.getInstance().log(getActivity(),
                    Analytics.Event.EVENT_2,
                    Analytics.Type.FIREBASE,
                    ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATION_CALL_2, ""));
            NewScreenADialog newScreenADialog = new NewScreenADialog(getActivity());
            newScreenADialog.setOnClickListener(new NewScreenADialog.OnClickListener() {
                @Override
                public void onNo() {
                    newScreenADialog.dismiss();
                }

                @Override
                public void onYes() {
                    newScreenADialog.dismiss();
                    getActivity().onBackPressed();
                }
            });
            newScreenADialog.show();
        });

    }

    /**
     * Proceed starts the countdown and passes this dialog's dismiss as the callback, so the dialog
     * closes 100 ms after the countdown is shown. Closed instead opens the data roaming settings
     * and sets countOnResume, so the countdown appears when the user returns.
     */
    private void changeDataConnect(final boolean isSubmitCode) {
        DataConnectionIncomeDialog dataConnectionDialog = new DataConnectionIncomeDialog(Objects.requireNonNull(getActivity()));
        dataConnectionDialog.setOnClickListener(new DataConnectionIncomeDialog.OnClickListener() {
            @Override
            public void onProceed() {
                if (isSubmitCode) {
                    showCountDownDialog(dataConnectionDialog::dismiss);
                } else {
                    showCountDownDialog(dataConnectionDialog::dismiss);
                }
            }

            @Override
            public void onClosed() {
                dataConnectionDialog.dismiss();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                // Show the countdown once the user comes back from the settings screen
                countOnResume = 1;
                startActivity(intent);
            }
        });
        dataConnectionDialog.show();
    }

    /**
     * Paints the container white, then draws a blurred copy of viewGroup with a translucent white
     * tint over it; Blurry.delete(viewGroup) removes it.
     */
    private void showBlurry() {
        clContainer.setBackgroundColor(getResources().getColor(R.color.color_white));
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
    }

    /**
     * Cancel resets the slider, removes the blur and closes the dialog. Timeout starts the
     * connecting screen for result with the dependant's id and status, then removes the blur and
     * closes the dialog 300 ms later. A non-null callback and mListener.onConfirm run 100 ms after
     * posting; onResume passes null, so neither runs on that path.
     */
    private void showCountDownDialog(final OnCompletedCallback onCompletedCallback) {
        showBlurry();
        CountdownDialogV2 countdownDialog1 = new CountdownDialogV2(getActivity());
        // Back presses and outside touches can't close it, so only onCancel or onTimeout end the
        // countdown.
        countdownDialog1.setCancelable(false);
        countdownDialog1.setOnDialogCloseListener(new CountdownDialog.OnDialogCloseListener() {
            @Override
            public void onCancel() {
                slideToActView.resetSlider();
                Blurry.delete(viewGroup);
                countdownDialog1.dismiss();
            }

            @Override
            public void onTimeout() {
                // When the fragment has lost its activity by the time the countdown ends, no call
                // screen is started.
                if (getActivity() != null) {
                    startActivityForResult(ConnectingScreenActivityV2.getStartIntent(getActivity(), "Dependant Verification", CallType.DEPENDENT.toString(), dependent.getId(), dependent.getStatus()), RequestCodes.VALIDATE_DEPENDENT.getCode());
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    getView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Blurry.delete(viewGroup);
                            countdownDialog1.dismiss();
                        }
                    }, 300);
                }
            }
        });
        if (onCompletedCallback != null) {
            getView().postDelayed(() -> {
                onCompletedCallback.onCompleted();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }, 100);
        }
        countdownDialog1.show();
    }

    /**
     * Used when payment has to be checked; it opens the same data connection dialog with
     * isSubmitCode false.
     */
    private void onCall() {
        changeDataConnect(false);
    }

    @Override
    public void retrieveData() {
        // Logs the screen view event for this step of the flow.
        AnalyticsEngine.getInstance().log(getActivity(),
                Analytics.Event.SCREEN_VIEW_EVENT,
                Analytics.Type.FIREBASE,
                ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_6));
    }

    /**
     * 1 means the user went to the roaming settings from the data connection dialog; onResume
     * resets it to 0 before showing the countdown, so it fires once per visit.
     */
    private int countOnResume = 0;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the deep link and promo code are re-evaluated after returning
        // from permission prompts, settings or the call screen.
        checkCodeData();

        if (countOnResume == 1) {
            countOnResume = 0;
            showCountDownDialog(null);
        }

        // Puts the slider back at its start whenever the screen returns.
        if (slideToActView != null) {
            slideToActView.resetSlider();
        }
    }

    private void updateCorporateCode() {
    }

    /**
     * With no submitted code it goes straight to updateCorporateCode. Otherwise it shows loading
     * and queries checkPromoCodeTeleconsult. A valid result is stored in promoCode. An invalid
     * code, any missing level of the response or a network failure clears both the shared
     * submittedPromoCode and promoCode, after which isNecessaryToCheckPayment returns true.
     * Loading is hidden only while the activity still exists.
     */
    private void checkPromoCode() {
        if (TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            updateCorporateCode();
        } else {
            getBaseActivity().showLoading();
            // The query returns error code and msg plus the promo code's type, valid flag, name,
            // message and amount; isNecessaryToCheckPayment compares the type.
            BaseRequest<CheckCodeDeliveryRequest> baseRequest = new BaseRequest<>(
                    "checkPromoCodeTeleconsult",
                    new CheckCodeDeliveryRequest(MainApplication.submittedPromoCode),
                    "query checkPromoCodeTeleconsult($promo_code:String) { checkPromoCodeTeleconsult (promo_code:$promo_code){error {\n" +
                            "   code\n" +
                            "   msg\n" +
                            "}\n" +
                            "promo_code{\n" +
                            "   type\n" +
                            "   valid\n" +
                            "   name\n" +
                            "   message\n" +
                            "   amount\n" +
                            "}\n" +
                            "}\n" +
                            "}\n");
            APIController.builderV1().getCheckCodeDelivery(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckCodeDeliveryResponse>>() {
                @Override
                public void onResponse(Call<BaseResponse<CheckCodeDeliveryResponse>> call, Response<BaseResponse<CheckCodeDeliveryResponse>> response) {
                    if (getBaseActivity() != null)
                        getBaseActivity().hideLoading();
                    // A null at any level of the response is handled the same way as an invalid
                    // code.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckCodeDeliveryDataResponse() != null && response.body().getData().getCheckCodeDeliveryDataResponse().getPromoCode() != null) {
                        if (response.body().getData().getCheckCodeDeliveryDataResponse().getPromoCode().isValid()) {
                            promoCode = response.body().getData().getCheckCodeDeliveryDataResponse().getPromoCode();
                        } else {
                            MainApplication.submittedPromoCode = "";
                            promoCode = null;
                        }
                    } else {
                        MainApplication.submittedPromoCode = "";
                        promoCode = null;
                    }
                    updateCorporateCode();
                }

                @Override
                public void onFailure(Call<BaseResponse<CheckCodeDeliveryResponse>> call, Throwable t) {
                    if (getBaseActivity() != null)
                        getBaseActivity().hideLoading();
                    MainApplication.submittedPromoCode = "";
                    promoCode = null;
                    updateCorporateCode();
                }
            });
        }
    }

    private void checkCodeData() {
        // The expiry is compared with the current time in milliseconds. With a default of 0 the
        // comparison always fails, so the deep link is cleared and the promo code checked. An
        // expiry 1000 ms ahead, with both strings non-empty, keeps the deep link and clears the
        // submitted promo code without a server call.
        long timeExprired = (long) Utils.shared().getSharedPreference("deeplink_expired", 0L);
        String campusName = (String) Utils.shared().getSharedPreference("campaignID", "");
        final String nameCode = (String) Utils.shared().getSharedPreference("corporateCode", "");
        this.deepLinkCode = nameCode;
        // A deep link code is still valid: it replaces any submitted promo code
        if (timeExprired > new Date().getTime() && !TextUtils.isEmpty(campusName) && !TextUtils.isEmpty(nameCode)) {
            MainApplication.submittedPromoCode = "";
            campusName.startsWith("groupcare");
        } else {
            Utils.clearDeepLink();
            checkPromoCode();
        }
    }

    /**
     * Returns false only when a code was submitted, promoCode holds its validated result, and the
     * type is consultation_fee, free_consultation or consultation_fee_surcharge_fee. Example: a
     * valid promo of type free_consultation returns false, so the slider calls
     * changeDataConnect(true). No submitted code, a null promoCode or any other type returns true.
     */
    private boolean isNecessaryToCheckPayment() {
        if (TextUtils.isEmpty(MainApplication.submittedPromoCode)) {
            return true;
        } else {
            if (promoCode != null) {
                if (!"consultation_fee".equals(promoCode.getType()) && !"free_consultation".equals(promoCode.getType()) && !"consultation_fee_surcharge_fee".equals(promoCode.getType())) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when granted; otherwise requests every permission in REQUESTED_PERMISSIONS
     * under the given code and returns false. Callers join two calls with &&, so a missing camera
     * permission returns before the microphone is checked, and that one request still covers both.
     */
    private boolean checkSelfPermission(String permission, int requestPermission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestPermission);
            return false;
        }
        return true;
    }

    /**
     * Checks without requesting, as used after returning from the app settings screen.
     */
    private boolean checkSelfPermissionOnly(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown when a permission is denied. Enable opens the app details settings for result code 274
     * and removes the blur. Not now removes the blur and finishes the host activity, which must be
     * an IncomeDependantActivity for the cast.
     */
    private void showRequestPermissionDialog() {
        clContainer.setBackgroundColor(getResources().getColor(R.color.color_white));
        Blurry.with(getActivity()).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog dialog = new RequestPermissionToCallDialog(getActivity());
        dialog.setCancelable(false);
        dialog.txtEnable.setOnClickListener(view -> {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.zalratra.teleconsultpatient")), 274);
            clContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            Blurry.delete(viewGroup);
            dialog.dismiss();
        });
        dialog.txtNotNow.setOnClickListener(view -> {
            clContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            Blurry.delete(viewGroup);
            dialog.dismiss();
            ((IncomeDependantActivity) getActivity()).finish();
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 919) {
            // Both entries must be granted; an empty result array, as Android returns when the
            // request is interrupted, leads to the denial dialog.
            if (grantResults.length > 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (isNecessaryToCheckPayment()) {
                    onCall();
                } else {
                    changeDataConnect(true);
                }
            } else {
                showRequestPermissionDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.VALIDATE_DEPENDENT.getCode()) {

        } else if (requestCode == 274) {
            // If either permission is still missing after the settings screen, a notice is shown
            // and the activity finishes 4 seconds later, provided the fragment still has one.
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) ||
                    !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
                new Handler().postDelayed(() -> {
                    if (getActivity() != null) {
                        ((IncomeDependantActivity) getActivity()).finish();
                    }
                }, 4000);
            }
        }
    }

    /**
     * Run 100 ms after the countdown is shown, just before the listener's onConfirm.
     */
    interface OnCompletedCallback {
        void onCompleted();
    }
}

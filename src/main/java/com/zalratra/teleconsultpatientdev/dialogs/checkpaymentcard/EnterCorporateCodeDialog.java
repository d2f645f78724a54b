/*
 * Code-entry dialog that checks a trimmed promo code with one of two GraphQL queries, sent through
 * APIController with the user's token. onClickSubmit picks the query from isAppointment, sets the
 * isRequest flag and shows the activity's loading indicator. Both network callbacks, success or
 * failure, lead into onChecked, which clears the flag and hides the loading, then either dismisses
 * and calls onDismissSubmit or shows an error under the field. The three constructors chain, and
 * the longest sets the checkout fields on top of the shorter ones.
 */
package com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.ErrorResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryBasedServicesResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryConfirmAppointmentRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryConfirmAppointmentResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a corporate or promo code and checks it with the server for the given service before
 * handing it back. An invalid code stays in the dialog with the server's message; only a valid
 * code reaches onDismissSubmit. The caller checks it again to read its terms.
 */
public class EnterCorporateCodeDialog extends BaseDialog {

    @BindView(R.id.edtCode)
    CustomEditTextFonts edtCode;
    @BindView(R.id.txtError)
    CustomTextviewFonts txtError;

    /**
     * Owns the loading indicator shown while a check runs.
     */
    private final BaseActivity activity;
    private final OnCloseListener onCloseListener;
    /**
     * Sent with every check as category_id.
     */
    private final int categoryId;
    /**
     * 0 when the four-argument constructor is used.
     */
    private final int serviceId;
    /**
     * Null for a teleconsult code; set for a code applied at checkout, where the appointment
     * check is used when isAppointment holds.
     */
    private Boolean isAppointment;
    /**
     * Used only by the confirm-appointment query, together with roomId.
     */
    private int appointmentId;
    private String roomId;
    /**
     * True from submit until onChecked runs; it keeps a second request from starting while one is
     * running.
     */
    private boolean isRequest = false;

    public EnterCorporateCodeDialog(BaseActivity activity, OnCloseListener onCloseListener, String code, int categoryId) {
        // Delegates with serviceId 0 and leaves isAppointment null.
        this(activity, onCloseListener, code, categoryId, 0);
    }

    public EnterCorporateCodeDialog(BaseActivity activity, OnCloseListener onCloseListener, String code, int categoryId, int serviceId) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.onCloseListener = onCloseListener;
        this.categoryId = categoryId;
        this.serviceId = serviceId;
        // The field starts with the code already applied, if any.
        if (!TextUtils.isEmpty(code)) {
            edtCode.setText(code);
        }
    }

    /**
     * Sets isAppointment to a non-null value even when it is false, so a false value still changes
     * the service fallback in checkBasedServicesCode.
     */
    public EnterCorporateCodeDialog(BaseActivity activity, OnCloseListener onCloseListener, String code, int categoryId, int serviceId, boolean isAppointment, int appointmentId, String roomId) {
        this(activity, onCloseListener, code, categoryId, serviceId);
        this.isAppointment = isAppointment;
        this.appointmentId = appointmentId;
        this.roomId = roomId;
    }

    @Override
    public void setHeader(Context context) {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_enter_corporate_code;
    }

    @Override
    public void foundView() {
        // The error line starts hidden each time the view is found.
        txtError.setVisibility(View.GONE);
    }

    @Override
    public void notFoundView() {

    }

    @OnClick(R.id.txtClose)
    public void onClickClose() {
        dismiss();
    }

    /**
     * A blank field closes the dialog without a code. Taps while a check is running are dropped.
     */
    @OnClick(R.id.txtSubmit)
    public void onClickSubmit() {
        // The text is trimmed, so a field holding only spaces counts as blank.
        String code = edtCode.getText().toString().trim();
        if (code.isEmpty()) {
            dismiss();
            return;
        }
        // Checked after the blank test, so a blank submit still dismisses even while a check is
        // running.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Clears the previous error before the new check starts.
        txtError.setVisibility(View.GONE);
        activity.showLoading();
        // Null-safe unboxing: a null isAppointment takes the services query.
        if (isAppointment != null && isAppointment) {
            checkConfirmAppointmentCode(code);
        } else {
            checkBasedServicesCode(code);
        }
    }

    private void checkBasedServicesCode(String code) {
        // At checkout a missing service id means the general teleconsult service, id 1.
        int service = isAppointment != null && serviceId == 0 ? 1 : serviceId;
        BaseRequest<CheckCodeDeliveryBasedServicesRequest> request = new BaseRequest<>("checkPromoCodeTeleconsultBasedServices",
                new CheckCodeDeliveryBasedServicesRequest(code, categoryId, service),
                "query checkPromoCodeTeleconsultBasedServices($promo_code:String, $category_id:Int, $service_id:Int) { \ncheckPromoCodeTeleconsultBasedServices (promo_code:$promo_code, category_id:$category_id, service_id:$service_id){error {\n   code\n   msg\n}\npromo_code{\n   type\n   valid\n   name\n   message\n   amount\n}\n}\n}\n");
        // The call is asynchronous. Retrofit calls onResponse for any HTTP status, and a missing
        // body or data reaches onChecked as nulls, which shows the generic invalid message.
        APIController.builderV1().getCheckCodeDeliveryBasedServices(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCodeDeliveryBasedServicesResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call, @NonNull Response<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> response) {
                CheckCodeDeliveryBasedServicesResponse.CheckCodeDeliveryBasedServicesDataResponse data = response.body() == null || response.body().getData() == null ? null : response.body().getData().getCheckCodeDeliveryBasedServicesDataResponse();
                onChecked(code, data == null ? null : data.getPromoCode(), data == null ? null : data.getErrorResponse());
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCodeDeliveryBasedServicesResponse>> call, @NonNull Throwable t) {
                // A network failure is handled like an invalid code with no server message, so the
                // generic text shows and the throwable is not displayed.
                onChecked(code, null, null);
            }
        });
    }

    private void checkConfirmAppointmentCode(String code) {
        BaseRequest<CheckCodeDeliveryConfirmAppointmentRequest> request = new BaseRequest<>("checkPromoCodeTeleconsultConfirmAppointment",
                new CheckCodeDeliveryConfirmAppointmentRequest(code, categoryId, serviceId, true, appointmentId, roomId),
                "query checkPromoCodeTeleconsultConfirmAppointment($promo_code:String, $category_id:Int, $service_id:Int, $isAppointment:Boolean, $appointment_id:Int, $room_id: String) { \ncheckPromoCodeTeleconsultConfirmAppointment (promo_code:$promo_code, category_id:$category_id, service_id:$service_id, isAppointment:$isAppointment, appointment_id:$appointment_id, room_id:$room_id){error {\n   code\n   msg\n}\npromo_code{\n   type\n   valid\n   name\n   message\n   amount\n}\n}\n}\n");
        APIController.builderV1().getCheckCodeDeliveryConfirmAppointment(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> call, @NonNull Response<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> response) {
                CheckCodeDeliveryConfirmAppointmentResponse.CheckCodeDeliveryConfirmAppointmentDataResponse data = response.body() == null || response.body().getData() == null ? null : response.body().getData().getCheckCodeDeliveryConfirmAppointmentDataResponse();
                onChecked(code, data == null ? null : data.getPromoCode(), data == null ? null : data.getErrorResponse());
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<CheckCodeDeliveryConfirmAppointmentResponse>> call, @NonNull Throwable t) {
                onChecked(code, null, null);
            }
        });
    }

    /**
     * A valid code closes the dialog and goes to the caller. Otherwise the server's message, or a
     * plain "invalid code", is shown under the field.
     */
    private void onChecked(String code, PromoCode promoCode, ErrorResponse error) {
        // Reset first so the user can submit again after any outcome.
        isRequest = false;
        activity.hideLoading();
        // Validity comes only from the server's valid flag; a promo code without it counts as
        // invalid, even when no error came back.
        if (promoCode != null && promoCode.isValid()) {
            dismiss();
            // The dialog is already dismissed when the listener runs.
            onCloseListener.onDismissSubmit(code);
            return;
        }
        // A missing or empty server message falls back to the string resource.
        if (error != null && !TextUtils.isEmpty(error.getMsg())) {
            txtError.setText(error.getMsg());
        } else {
            txtError.setText(R.string.corporate_code_invalid);
        }
        txtError.setVisibility(View.VISIBLE);
    }

    public interface OnCloseListener {
        void onDismissSubmit(String code);
    }
}

/*
 * The caller sets a listener, the input dependent and, optionally, the shown name. Yes builds a
 * request from the input dependent and posts it with the user token, while No and back report
 * onCancel and dismiss. The reply is read through nested data, dataResponse and error wrappers in
 * a fixed order: an error message first, then the create flag, then a generic failure. Loading is
 * shown for the whole call and hidden in both callbacks before any result is handled.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.IncomeBaseDialog;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentByNRICRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentByNRICResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms adding a person who is already tagged under the entered NRIC. On continue it sends
 * addDependentNewByNric with the NRIC, role and personal details held in the input dependent.
 */
public class IncomeConfirmationTaggedDialog extends IncomeBaseDialog {
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Read by onContinue, onViewClicked and onBackPressed; when it is null those paths skip the
     * callback but still dismiss or send.
     */
    protected OnConfirmListener mListener;
    /**
     * Supplies every request field; while it is null, Yes does nothing.
     */
    private InputDependent mInputDependent;

    public IncomeConfirmationTaggedDialog(Context mContext) {
        super(mContext);
    }

    public void setListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    /**
     * Call this only after the views are bound.
     */
    public void setName(String name) {
        // For a name X the text is X on the first line and the sentence on the second. A null name
        // is formatted as the word null.
        tvInfo.setText(String.format("%s\nwill be added to your Family Tree.", name));
    }

    /**
     * A null dependent keeps the layout's default text.
     */
    public void setDependent(OutputDependent dependent) {
        if (dependent != null) {
            setName(dependent.getFullName());
        }
    }

    public void setInputDependent(InputDependent inputDependent) {
        this.mInputDependent = inputDependent;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_income_confirmation_tagged;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onBackPressed() {
        // Cancel is reported before dismiss, so the listener runs while the dialog is still
        // showing.
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    /**
     * The annotation names no ids; the binding class wires btnYes and btnNo to this method, which
     * switches on the clicked view's id.
     */
    @OnClick
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                // Yes does not dismiss here; onContinue closes the dialog only on a successful
                // create.
                onContinue();
                break;
            case R.id.btnNo:
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * The dialog closes only when the server reports the dependant as created. Any other outcome
     * keeps it open with a message.
     */
    protected void onContinue() {
        // With no input there is nothing to send and no loading is shown, so Yes has no visible
        // effect.
        if (mInputDependent == null) {
            return;
        }
        // The nested Info carries the personal details, and the NRIC and role are passed to the
        // request itself.
        AddDependentByNRICRequest.Info info = new AddDependentByNRICRequest.Info();
        info.setFirstName(mInputDependent.getFirstName());
        info.setLastName(mInputDependent.getLastName());
        info.setBirthday(mInputDependent.getBirthday());
        info.setMobile(mInputDependent.getMobile());
        info.setEmail(mInputDependent.getEmail());
        info.setGender(mInputDependent.getGender());

        getBaseActivity().showLoading();
        // The GraphQL mutation asks for create, the new user's ids and an error object with code
        // and msg, which are the fields the response handler reads.
        String query = "mutation addDependentNewByNric($nric: String, $role: String, $info: taggedExist){\n   addDependentNewByNric(nric: $nric, role: $role, info: $info){\n      create\n      user{\n        id\n        user_id\n      }\n      error{\n         code\n         msg\n      }\n   }\n}";
        AddDependentByNRICRequest request = new AddDependentByNRICRequest(mContext, mInputDependent.getNric(), info, mInputDependent.getRole());
        // The first argument names the same operation as the mutation in query.
        BaseRequest<AddDependentByNRICRequest> baseRequest = new BaseRequest<>("addDependentNewByNric", request, query);
        APIController.builderV1().addDependentByNRIC(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AddDependentByNRICResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddDependentByNRICResponse>> call, Response<BaseResponse<AddDependentByNRICResponse>> response) {
                // Loading is hidden first on every path, so each branch below only shows a message
                // or closes the dialog.
                getBaseActivity().hideLoading();
                // A missing body, data or dataResponse is treated as a generic failure and shown
                // with error_common.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // The error object is checked before create, so a reply carrying both an error
                    // and create set still keeps the dialog open.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        getBaseActivity().showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else if (response.body().getData().getDataResponse().isCreate()) {
                        if (mListener != null) {
                            mListener.onConfirm();
                        }
                        dismiss();
                    } else {
                        // When create is false and there is no error object, a fixed text is shown
                        // instead of error_common.
                        getBaseActivity().showDialogNotification("Can't add dependent");
                    }
                } else {
                    getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddDependentByNRICResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                // A network or parse failure leaves the listener uncalled and the dialog open, so
                // the user can tap Yes again.
                getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
            }
        });
    }
}

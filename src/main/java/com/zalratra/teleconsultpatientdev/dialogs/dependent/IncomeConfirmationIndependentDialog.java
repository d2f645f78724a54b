/*
 * Completes joining an existing account to a family tree through an invitation link. The dialog
 * reuses the inherited tagged layout with its own message. On continue it first fetches the
 * Firebase messaging token, then sends the addDependentExistByLink mutation with the invitation
 * id, NRIC and that token, and saves the returned token. It then asks the host
 * VerifyDependentActivity for the account detail, stores that account's id under two preference
 * keys, and finally calls the listener's onConfirm. Each failure step shows a notification and
 * stops the chain, and onConfirm is not called.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.VerifyDependentActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeAddDependentExistByLinkRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeAddDependentExistByLinkResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeConfirmationIndependentDialog extends IncomeConfirmationTaggedDialog {
    private String mInviteId;
    private String mNRIC;

    /**
     * Keeps the NRIC and invitation id that onContinue later sends as mutation variables. Neither
     * is checked for null or empty here.
     */
    public IncomeConfirmationIndependentDialog(Context mContext, String mNRIC, String mInviteId) {
        super(mContext);
        this.mInviteId = mInviteId;
        this.mNRIC = mNRIC;
    }

    /**
     * Replaces the inherited message, and the \n splits it over two lines. For example, the name
     * "Parent" shows "You've been added to Parent's" and then "Family Tree!".
     */
    @Override
    public void setName(String name) {
        tvInfo.setText(String.format("You've been added to %s's\nFamily Tree!", name));
    }

    /**
     * The loading indicator is hidden once the token task settles and is shown again by
     * callAddDependentExist for the network request. A null or empty token ends the chain with a
     * notification and sends no request.
     */
    @Override
    protected void onContinue() {
        getBaseActivity().showLoading();
        FirebaseMessaging.getInstance().getToken()
                .addOnFailureListener(e -> {
                    getBaseActivity().hideLoading();
                    getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
                })
                .addOnSuccessListener(token -> {
                    getBaseActivity().hideLoading();
                    if (!TextUtils.isEmpty(token)) {
                        callAddDependentExist(token, data -> {
                            // The new token is saved before the account request is made. The cast
                            // requires the host activity to be VerifyDependentActivity, and any
                            // other host throws ClassCastException here.
                            Utils.setToken(data.getToken());
                            ((VerifyDependentActivity) getBaseActivity()).callGetAccountDetail(new OnReturnObjectListener<Account>() {
                                @Override
                                public void onReturn(Account object) {
                                    // The same account id is written under both the
                                    // current-dependent key and the main-account key, before
                                    // onConfirm is called.
                                    Utils.shared().setSharedPreference("CURRENT_DEPENDENT_ID_KEY", object.getId());
                                    Utils.shared().setSharedPreference("MAIN_ACCOUNT_ID_KEY", object.getId());
                                    if (mListener != null) {
                                        mListener.onConfirm();
                                    }
                                }
                            });
                        });
                    } else {
                        getBaseActivity().showDialogNotification("Firebase token is invalid");
                    }
                });
    }

    /**
     * Sends the addDependentExistByLink mutation with invitation_id, nric and fb_token as
     * variables. listener runs only when the response has a payload without an error object. An
     * error object shows its msg, while a missing body or payload, or a network failure, shows
     * error_common. Every path hides the loading shown at the start.
     */
    private void callAddDependentExist(String fToken, OnReturnObjectListener<IncomeAddDependentExistByLinkResponse.DataResponse> listener) {
        getBaseActivity().showLoading();
        IncomeAddDependentExistByLinkRequest accountRequest = new IncomeAddDependentExistByLinkRequest(mInviteId, mNRIC, fToken);
        String query = "mutation addDependentExistByLink($invitation_id:String, $nric: String, $fb_token:String){\n" +
                "   addDependentExistByLink(invitation_id:$invitation_id, nric: $nric, fb_token:$fb_token){\n" +
                "      token\n" +
                "      error{\n" +
                "         code\n" +
                "         msg\n" +
                "      }\n" +
                "   }\n" +
                "}";
        BaseRequest request = new BaseRequest<>("addDependentExistByLink", accountRequest, query);
        Call<BaseResponse<IncomeAddDependentExistByLinkResponse>> call = APIController.builderV1().addDependentExistByLink(request);
        call.enqueue(new Callback<BaseResponse<IncomeAddDependentExistByLinkResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<IncomeAddDependentExistByLinkResponse>> call, Response<BaseResponse<IncomeAddDependentExistByLinkResponse>> response) {
                getBaseActivity().hideLoading();
                // Each level of the response envelope is checked, because body, data or response
                // may each be absent.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResponse() != null) {
                    if (response.body().getData().getResponse().getErrorResponse() != null) {
                        getBaseActivity().showDialogNotification(response.body().getData().getResponse().getErrorResponse().getMsg());
                    } else {
                        listener.onReturn(response.body().getData().getResponse());
                    }
                } else {
                    getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<IncomeAddDependentExistByLinkResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
            }
        });
    }
}

/*
 * Asks the user to confirm turning down a family-tree invitation from a main account. Yes sends a
 * rejectInvitation mutation for the stored invitation, and on success passes the server's message
 * to the listener's onConfirm and then dismisses. No and the back key call onCancel and dismiss
 * immediately. setInvitation writes to the bound tvInfo, so the views must be bound before it is
 * called.
 */
package com.zalratra.teleconsultpatientdev.dialogs.dependent;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.dialogs.IncomeBaseDialog;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeRejectInvitationRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.IncomeRejectInvitationResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.Invitation;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmObjectListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeConfirmationRejectInvitationDialog extends IncomeBaseDialog {
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Supplies the invite id for the mutation. While it is null, the Yes button does nothing.
     */
    private Invitation mInvitation;
    private OnConfirmObjectListener<String> mListener;

    public IncomeConfirmationRejectInvitationDialog(Context mContext) {
        super(mContext);
    }

    public void setListener(OnConfirmObjectListener<String> listener) {
        this.mListener = listener;
    }

    /**
     * A null invitation is stored but leaves the message unchanged. For example, the main account
     * name "Parent" shows "You will not be added by" and then "Parent." on the next line.
     */
    public void setInvitation(Invitation invitation) {
        this.mInvitation = invitation;
        if (this.mInvitation != null) {
            tvInfo.setText(String.format("You will not be added by\n%s.", mInvitation.getMainAccountName()));
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_income_confirmation_reject_invitation;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onCancel();
        }
        dismiss();
    }

    /**
     * Unlike No, Yes does not dismiss at once. The dialog stays open while the request runs and
     * closes only in the success callback, so after a server error or a network failure it stays
     * open and Yes can be pressed again.
     */
    @OnClick
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnYes:
                if (mInvitation != null) {
                    callRejectInvitation(new OnReturnObjectListener<IncomeRejectInvitationResponse.DataResponse>() {
                        @Override
                        public void onReturn(IncomeRejectInvitationResponse.DataResponse object) {
                            if (IncomeConfirmationRejectInvitationDialog.this.mListener != null) {
                                IncomeConfirmationRejectInvitationDialog.this.mListener.onConfirm(object.getMsg());
                            }
                            dismiss();
                        }
                    });
                }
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
     * Precondition: mInvitation is non-null, which the Yes branch checks before calling. The
     * loading shown here is hidden in both callbacks. listener gets the payload only when it has
     * no error object. An error object shows its msg, while a missing envelope part or a network
     * failure shows error_common.
     */
    private void callRejectInvitation(OnReturnObjectListener<IncomeRejectInvitationResponse.DataResponse> listener) {
        getBaseActivity().showLoading();
        String inviteId = mInvitation.getInviteId();
        IncomeRejectInvitationRequest accountRequest = new IncomeRejectInvitationRequest(inviteId);
        String query = "mutation rejectInvitation($invitation_id:String) { \n" +
                "rejectInvitation(invitation_id:$invitation_id) {\n" +
                "    message\n" +
                "    error{\n" +
                "      code\n" +
                "      msg\n" +
                "    }\n" +
                " }\n" +
                " }";
        BaseRequest request = new BaseRequest<>("rejectInvitation", accountRequest, query);
        Call<BaseResponse<IncomeRejectInvitationResponse>> call = APIController.builderV1().rejectInvitation(request);
        call.enqueue(new Callback<BaseResponse<IncomeRejectInvitationResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<IncomeRejectInvitationResponse>> call, Response<BaseResponse<IncomeRejectInvitationResponse>> response) {
                getBaseActivity().hideLoading();
                // Body, data and response are each checked, because any of them may be missing
                // from the reply.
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
            public void onFailure(Call<BaseResponse<IncomeRejectInvitationResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                getBaseActivity().showDialogNotification(mContext.getString(R.string.error_common));
            }
        });
    }
}

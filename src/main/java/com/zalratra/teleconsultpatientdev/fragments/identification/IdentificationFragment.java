/*
 * Shows the user's identification card: an empty layout with an add button when no card is stored,
 * or the card details with update and remove buttons otherwise. isNricEmpty and nricFileName, set
 * by newInstance and restored from arguments, decide what setListener draws; the NRIC number
 * itself comes from the cached Account. Removal goes through a confirmation dialog and then an
 * asynchronous mutation request. When the server confirms, the cached account's card data is
 * cleared and saved, the layout switches to empty, and the listener is told. The removing flag
 * keeps one dialog or request active at a time.
 */
package com.zalratra.teleconsultpatientdev.fragments.identification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.NoticeRemoveIdCardDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.nric.RemoveNricImageRequest;
import com.zalratra.teleconsultpatientdev.models.nric.RemoveNricImageResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdentificationFragment extends BaseFragment {
    /**
     * May be null; each call through it is checked first.
     */
    private OnActionListener onViewActionListener;
    /**
     * Chooses the layout in checkNricEmptyLayout, and becomes true after a confirmed removal.
     */
    private boolean isNricEmpty;
    private String nricFileName;
    /**
     * While true, onClickRemove returns at once, so a second tap neither opens another dialog nor
     * starts another request.
     */
    private boolean removing;
    @BindView(R.id.layout_empty_card)
    ViewGroup layoutEmpty;
    @BindView(R.id.layout_card_info)
    ViewGroup layoutCard;
    @BindView(R.id.tv_nric_number)
    TextView tvNricNumber;
    @BindView(R.id.tv_id_card_img)
    TextView tvIdCardFileName;
    @BindView(R.id.btnAddCard)
    TextView btnAddCard;
    @BindView(R.id.btn_remove)
    TextView btnRemove;

    /**
     * State and listener are stored in plain fields through setters; the state is also kept in the
     * arguments, so a fragment the system recreates reads it back in handleArguments. The listener
     * is not kept. nricFileName must be non-null, and an empty string means no photo.
     */
    public static IdentificationFragment newInstance(boolean isNricEmpty, String nricFileName, OnActionListener onActionListener) {
        IdentificationFragment fragment = new IdentificationFragment();
        Bundle args = new Bundle();
        args.putBoolean("is_nric_empty", isNricEmpty);
        args.putString("nric_file_name", nricFileName);
        fragment.setArguments(args);
        fragment.setOnActionListener(onActionListener);
        fragment.setNricEmpty(isNricEmpty);
        fragment.setNricFileName(nricFileName);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle argument) {
        // Reads back what newInstance stored; for a fragment the system recreates, these are the
        // only values, since the setters' values are lost with the old instance.
        isNricEmpty = argument.getBoolean("is_nric_empty");
        nricFileName = argument.getString("nric_file_name");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_identifcation_card;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Both calls read the fields from newInstance or handleArguments, so those must be set
        // before the view is built.
        checkNricEmptyLayout();
        showNricData();
    }

    @OnClick(R.id.btnAddCard)
    public void onClickAddUpdateCard() {
        if (onViewActionListener != null)
            onViewActionListener.onClickAddCard();
    }

    private NoticeRemoveIdCardDialog noticeRemoveIdCardDialog;

    @OnClick(R.id.btn_remove)
    public void onClickRemove() {
        if (removing)
            return;
        // Cleared again by onNo, by Back closing the dialog, or by the response or failure of the
        // request started in onYes.
        removing = true;
        noticeRemoveIdCardDialog = new NoticeRemoveIdCardDialog(
                getActivity());
        // Cancelling by Back or an outside touch resets the flag here; dismiss() in onYes and onNo
        // does not call this listener, so onNo resets it itself and onYes leaves it set until the
        // request ends.
        noticeRemoveIdCardDialog.setOnCancelListener(dialog -> removing = false);
        noticeRemoveIdCardDialog.setOnDeleteCallBack(
                new NoticeRemoveIdCardDialog.OnDeleteCallBack() {
                    @Override
                    public void onYes() {
                        // The request is started before the dialog closes, and removing stays true
                        // until its callback runs.
                        callApiRemove();
                        noticeRemoveIdCardDialog.dismiss();
                    }

                    @Override
                    public void onNo() {
                        removing = false;
                        noticeRemoveIdCardDialog.dismiss();
                    }
                });
        noticeRemoveIdCardDialog.show();
    }

    public void callApiRemove() {
        RemoveNricImageRequest removeNricImageRequest = new RemoveNricImageRequest();
        // The request object carries no fields; the operation name and mutation text go in
        // BaseRequest, and the reply is read for an error with code and msg, plus the remove
        // result.
        BaseRequest<RemoveNricImageRequest> removeNricImageBaseRequest
                = new BaseRequest<>("removeNricImage", removeNricImageRequest,
                "mutation removeNricImage { removeNricImage {\n   error{\n       code\n       msg\n    }\n   remove\n}\n}\n");
        // Utils here is the app's own helper for the auth token; enqueue runs the call off the
        // main thread, and Retrofit on Android delivers the callbacks on the main thread.
        APIController.builderV1().removeNricImage(Utils.getToken(),
                removeNricImageBaseRequest).enqueue(new Callback<BaseResponse<RemoveNricImageResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RemoveNricImageResponse>> call, Response<BaseResponse<RemoveNricImageResponse>> response) {
                // The flag is reset first, so every branch below leaves removing false.
                removing = false;
                // If any of the three levels is null, the generic error is shown.
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null) {
                    // A server error message is shown as sent, and the remove result is not read.
                    if (response.body().getData().getDataResponse().getErrorResponse() != null)
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    else {
                        if (response.body().getData().getDataResponse().isRemove()) {
                            //remove ID card successful
                            isNricEmpty = true;
                            // The cache is cleared even when the fragment is gone: picture, number
                            // and nationality are emptied, the boolean overload of setNric clears
                            // the flag, and save stores the account.
                            Account account = Account.getCache();
                            account.setNricPic("");
                            account.setNric("");
                            account.setNationality("");
                            account.setNric(false);
                            account.save();
                            // Views are touched only while the fragment is added and its activity
                            // is not finishing, because the response can arrive after leaving the
                            // screen.
                            if (isAdded() && !getBaseActivity().isFinishing())
                                checkNricEmptyLayout();
                            // The listener is told whether or not the view was updated.
                            if (onViewActionListener != null)
                                onViewActionListener.onRemoveCard();
                        } else if (isAdded())
                            showDialogNotification(
                                    getString(R.string.error_common));
                    }
                } else if (isAdded())
                    showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(Call<BaseResponse<RemoveNricImageResponse>> call, Throwable t) {
                removing = false;
                // Network or parsing failures end here; the generic error is shown only while the
                // fragment is added.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Toggles the two layouts and sets the shared button text from isNricEmpty alone.
     */
    public void checkNricEmptyLayout() {
        if (isNricEmpty) {
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutCard.setVisibility(View.GONE);
            btnAddCard.setText("Add Card");
        } else {
            layoutEmpty.setVisibility(View.GONE);
            layoutCard.setVisibility(View.VISIBLE);
            btnAddCard.setText("Update Card");
            // For isMbsBusiness accounts the remove button is hidden; this method never sets it
            // visible, so otherwise it keeps its current visibility.
            if (Account.getCache().isMbsBusiness()) {
                btnRemove.setVisibility(View.GONE);
            }
        }
    }

    public void showNricData() {
        // The number line is filled and shown only when the cached NRIC is non-empty; for a cached
        // value X the text is "NRIC: X", and otherwise the view keeps its layout visibility.
        if (!TextUtils.isEmpty(Account.getCache().getNric())) {
            String nric = "NRIC: " + Account.getCache().getNric();
            tvNricNumber.setText(nric);
            tvNricNumber.setVisibility(View.VISIBLE);
        }
        // An empty name shows the placeholder text and adds no click listener; a non-empty name
        // becomes tappable.
        if (nricFileName.isEmpty()) {
            tvIdCardFileName.setText("No Identification Photo");
        } else {
            tvIdCardFileName.setText(nricFileName);
            tvIdCardFileName.setOnClickListener(view -> {
                // The preview replaces the contents of fragment_container and is added to the back
                // stack, so Back returns here; it loads the picture from the Account cache, not
                // from this file name.
                Fragment fragment = new IdentificationCardPreviewFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                fragmentManager.beginTransaction().replace(
                        R.id.fragment_container,
                        fragment,
                        "Preview NRIC").addToBackStack(null).commit();
            });
        }

    }

    /**
     * onClickAddCard comes from the add/update button; onRemoveCard only after the server confirms
     * removal.
     */
    public interface OnActionListener {
        void onClickAddCard();

        void onRemoveCard();
    }

    public void setOnActionListener(OnActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }


    /**
     * Only stores the value; checkNricEmptyLayout must run to redraw.
     */
    public void setNricEmpty(boolean nricEmpty) {
        isNricEmpty = nricEmpty;
    }

    public void setNricFileName(String nricFileName) {
        this.nricFileName = nricFileName;
    }
}

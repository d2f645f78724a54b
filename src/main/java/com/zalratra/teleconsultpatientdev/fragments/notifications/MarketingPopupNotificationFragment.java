/*
 * Shows one marketing notification as a popup and reports the user's response to the server. The
 * MarketingNotify passed to the constructor supplies the title, description, button label and
 * image, and retrieveData copies them into the bound views. A tap on the action button sends a
 * "clickedMarketingNotify" GraphQL mutation through Retrofit with the notification id and the YES
 * action, and shows the host's loading indicator while the call runs. On a successful status, the
 * hosting MarketingNotificationActivity switches to its thank-you popup. Any other outcome shows
 * the common error dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.MarketingNotificationActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.notifcation.ClickedMarketingNotificationRequest;
import com.zalratra.teleconsultpatientdev.models.notifcation.ClickedMarketingNotificationResponse;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingActionType;
import com.zalratra.teleconsultpatientdev.models.notifications.notify.MarketingNotify;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketingPopupNotificationFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.btnAction)
    CustomTextviewFonts btnAction;

    /**
     * Source of every displayed value and of the id sent to the server; when it is null the
     * fragment shows nothing and the button does nothing.
     */
    private MarketingNotify mNotify;

    public MarketingPopupNotificationFragment(MarketingNotify mNotify) {
        this.mNotify = mNotify;
    }

    @Override
    public void retrieveData() {
        if (mNotify == null) {
            return;
        }

        // The bound views are dereferenced directly, so this must run only after the binding has
        // filled them. The image comes from getImage2, not from any other image field of the
        // model.
        btnAction.setText(mNotify.getButton());
        tvTitle.setText(mNotify.getTitle());
        tvDesc.setText(mNotify.getDescription());
        // requireNonNull throws if the fragment is no longer attached to an activity when this
        // runs.
        Glide.with(Objects.requireNonNull(getActivity())).load(mNotify.getImage2()).into(ivImage);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_marketing_popup_notification;
    }


    @OnClick(R.id.btnAction)
    public void onViewClicked(View view) {
        // Only btnAction is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btnAction:
                clickedAction();
                break;
        }
    }

    private void clickedAction() {
        if (mNotify == null) {
            return;
        }
        // Shown before the call and hidden first thing in both onResponse and onFailure, so every
        // outcome dismisses it.
        getBaseActivity().showLoading();
        // The mutation takes $marketing_id and $action and asks for error.code, error.msg and
        // status. Only status is read in onResponse below.
        BaseRequest request = new BaseRequest<>("clickedMarketingNotify", new ClickedMarketingNotificationRequest(mNotify.getId(), MarketingActionType.YES), "mutation clickedMarketingNotify($marketing_id: Int, $action: String) { \n    clickedMarketingNotify (marketing_id: $marketing_id, action: $action) {\n         error{\n             code\n             msg\n             }\n         status\n      }\n      }");
        APIController.builderV1()
                .clickedMarketingNotification(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<ClickedMarketingNotificationResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<ClickedMarketingNotificationResponse>> call, Response<BaseResponse<ClickedMarketingNotificationResponse>> response) {
                        getBaseActivity().hideLoading();

                        // The four checks below test successively deeper levels: body, data, data
                        // response and status. A failure at any level shows the same common error
                        // message.
                        if (response.body() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        if (response.body().getData() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        if (response.body().getData().getDataResponse() == null ||
                                response.body().getData().getDataResponse().getStatus() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        // The null check just above means this unboxing cannot throw. A false
                        // status is treated like a missing one. On true, the host activity is cast
                        // to MarketingNotificationActivity, so this fragment must be hosted there
                        // or the cast throws.
                        if (!response.body().getData().getDataResponse().getStatus()) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }

                        ((MarketingNotificationActivity) Objects.requireNonNull(getActivity())).showPopupThankYou();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<ClickedMarketingNotificationResponse>> call, Throwable t) {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

}

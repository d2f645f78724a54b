/*
 * Shows a slider that either dials a support hotline or, when the cached account lacks a job
 * designation or industry, sends the user to update the account. setListener starts an
 * asynchronous contact fetch that may replace the hotline field, then installs the slide and back
 * handlers. The slide handler reads whatever hotline is current when the slide finishes. A loading
 * indicator appears before the request and is hidden on both success and failure. Failed or empty
 * responses show a common error dialog, but only while the fragment is still added.
 */
package com.zalratra.teleconsultpatientdev.fragments.support;

import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.contact.GetContactInfoBusinessRequest;
import com.zalratra.teleconsultpatientdev.models.contact.GetContactInfoBusinessResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.ncorti.slidetoact.SlideToActView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EAPFragment extends BaseFragment {
    @BindView(R.id.slide_answer)
    SlideToActView slideToActView;
    @BindView(R.id.btnBack)
    TextView btnBack;


    /**
     * Holds the default hotline until the contact response arrives, and keeps its old value when
     * the response has no data.
     */
    private String  hotline = "+65 5550 0100";
    @Override
    public int getViewResource() {
        return R.layout.fragment_eap;
    }

    @Override
    public void setListener() {
        // The fetch is asynchronous, so a slide completed before it returns passes the default
        // hotline.
        callGetContact();
        slideToActView.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView view) {
                onSlideReachEnd(view);
            }

            public void onSlideReachEnd(SlideToActView view) {

                // The cached account must exist, or requireNonNull throws, and both fields must be
                // non-null because isEmpty is called on them. For example, an empty industry sends
                // the user to the update screen.
                if (!Objects.requireNonNull(Account.getCache()).getJob_designation().isEmpty() && !Account.getCache().getIndustry().isEmpty()){
                    Utils.emergencyCall(getActivity(), hotline);
                    // After dialing, the screen is left through a back press.
                    Objects.requireNonNull(getActivity()).onBackPressed();
                } else {
                    // The update screen is started with true, and this activity is finished so it
                    // leaves the back stack.
                    startActivity(UpdateAccount1Activity.getStartIntent(getActivity(), true));
                    Objects.requireNonNull(getActivity()).finish();
                }
            }
        });

        // The back label behaves like the system back button.
        btnBack.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
    }


    @Override
    public void retrieveData() {
    }


    /**
     * API
     **/

    public void callGetContact() {
        // The activity can be absent once the fragment is detached, so the loading indicator is
        // shown only when it exists.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();


        // The request names the operation getContactInfoBusiness and asks for the error code and
        // message, business_id, hotline and email. Only the hotline is read from the reply.
        BaseRequest<GetContactInfoBusinessRequest> request = new BaseRequest<>("getContactInfoBusiness", new GetContactInfoBusinessRequest(), "query getContactInfoBusiness{ getContactInfoBusiness{error {\n" +
                "   code\n" +
                "   msg\n" +
                "}\n" +
                "business_id\n" +
                "   hotline\n" +
                "   email\n" +
                "}\n" +
                "}\n");

        // The stored token goes with the request, and enqueue runs the call off the caller's
        // thread. On Android, Retrofit delivers the callbacks on the main thread.
        APIController.builderV1().getContact( Utils.getToken(),request).enqueue(new Callback<BaseResponse<GetContactInfoBusinessResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetContactInfoBusinessResponse>> call, Response<BaseResponse<GetContactInfoBusinessResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // The hotline changes only when the body and both nested data levels are present;
                // otherwise it keeps its earlier value.
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getDataResponse() != null ) {

                    // Fall back to a default hotline when the server sends none
                    if (response.body().getData().getDataResponse().getHotline() == null || response.body().getData().getDataResponse().getHotline().isEmpty()){
                        hotline = "+65 5550 0100";
                    } else {
                        hotline = response.body().getData().getDataResponse().getHotline();
                    }


                } else if (isAdded()) {
                    // The isAdded check keeps getString and the dialog from running on a detached
                    // fragment.
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetContactInfoBusinessResponse>> call, Throwable e) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // A transport or parsing failure leaves the hotline unchanged and shows the same
                // error dialog.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }







}

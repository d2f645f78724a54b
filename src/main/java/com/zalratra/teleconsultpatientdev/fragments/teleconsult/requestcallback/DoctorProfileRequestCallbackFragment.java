/*
 * Shows one doctor's profile fetched from a GraphQL endpoint and lets the patient ask that doctor
 * for a callback. The host passes the doctor in through setDoctor, and setListener then fetches
 * the doctor's detail by email and fills the image and text views. Both network calls share the
 * isRequest flag, so only one is in flight at a time and taps made during a pending call are
 * dropped. A successful callback request raises the static isBackToHome flag and finishes the
 * hosting activity, which must be a RequestCallBackActivity because it supplies the symptom id.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.RequestCallBackActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailRequest;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetailResponse;
import com.zalratra.teleconsultpatientdev.models.requestcallback.Doctor;
import com.zalratra.teleconsultpatientdev.models.requestcallback.RequestCallbackRequest;
import com.zalratra.teleconsultpatientdev.models.requestcallback.RequestCallbackResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorProfileRequestCallbackFragment extends BaseFragment {
    @BindView(R.id.img_doctor)
    ImageView imgDoctor;

    @BindView(R.id.txt_doctor_name)
    TextView txtDoctorName;

    @BindView(R.id.txt_clinic)
    TextView txtClinic;

    @BindView(R.id.txt_registration_no)
    TextView txtRegistrationNo;

    @BindView(R.id.txt_rate)
    TextView txtRate;

    @BindView(R.id.txt_background)
    TextView txtBackground;

    @BindView(R.id.txt_loading)
    TextView txtLoading;

    /**
     * Set through setDoctor and must be non-null before setListener runs, because its email is
     * read there and its image and name are read in the detail callback.
     */
    Doctor doctor;
    /**
     * One in-flight guard shared by getDoctorDetail and requestCallback; each callback clears it
     * before its isAdded check, so a detached fragment does not leave it stuck at true.
     */
    boolean isRequest = false;

    /**
     * Static, so the value outlives this fragment instance and the activity it finishes; set to
     * true only after the server accepts a callback request.
     */
    public static boolean isBackToHome = false;

    @Override
    public void retrieveData() {

    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_request_callback_doctor_profile;
    }

    @Override
    public void setListener() {
        getDoctorDetail(doctor.getEmail());
    }

    @OnClick(R.id.img_back)
    public void back() {
        getActivity().onBackPressed();
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }


    public void getDoctorDetail(final String email) {
        // A call made while either request is pending returns without sending anything.
        if (isRequest) return;
        isRequest = true;
        txtLoading.setVisibility(View.VISIBLE);
        // Sends the operation name, the email as its variables and the GraphQL query text; the
        // query asks for the doctor fields plus an error object that reports failure inside an
        // otherwise successful reply.
        BaseRequest<DoctorDetailRequest> request = new BaseRequest<>("getDoctorDetail", new DoctorDetailRequest(email), "query getDoctorDetail($email: String!) {\n  getDoctorDetail(email: $email) {\n    doctor {\n      id\n      email\n      title\n      name\n      firstName\n      lastName\n      rate\n      background\n      img\n      registration_no\n      clinic\n      mobile\n      location\n      identification\n      speciality {\n        name\n        id\n        __typename\n      }\n      certificate {\n        id\n        name\n        __typename\n      }\n      __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1().getDoctorProfile(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<DoctorDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<DoctorDetailResponse>> call, Response<BaseResponse<DoctorDetailResponse>> response) {
                isRequest = false;
                // Stops here once the fragment is detached, since getActivity and the bound views
                // can no longer be relied on.
                if (!isAdded()) return;
                // Success needs a parsed body, every nested level present and no GraphQL error.
                // Retrofit leaves the body null for non-2xx HTTP statuses, so those fall to the
                // dialog branch, where the loading label stays visible.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDoctorDetailDataResponse() != null && response.body().getData().getDoctorDetailDataResponse().getError() == null) {
                    txtLoading.setVisibility(View.GONE);
                    DoctorDetail doctorDetail = response.body().getData().getDoctorDetailDataResponse().getDoctorDetail();
                    doctorDetail.setName(doctorDetail.getName());
                    // The photo and name come from the doctor passed to setDoctor, while clinic,
                    // background, registration number and rate come from the fetched detail.
                    Glide.with(getActivity()).load(Utils.getExactUrl(doctor.getImg())).into(imgDoctor);
                    txtDoctorName.setText(doctor.getDoctorName());
                    txtClinic.setText(doctorDetail.getClinic());
                    txtBackground.setText(doctorDetail.getBackground());
                    txtRegistrationNo.setText(doctorDetail.getRegistrationNo());
                    // Locale.ENGLISH keeps a period as the decimal separator whatever the device
                    // locale; a rate of 12.34 is shown as "S$ 12.3".
                    txtRate.setText(String.format(Locale.ENGLISH, "S$ %.1f", doctorDetail.getRate()));
                } else {
                    showDialogNotification("Error in success " + email);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<DoctorDetailResponse>> call, Throwable t) {
                isRequest = false;
                if (!isAdded()) return;
                showDialogNotification("Error in fail " + email);
            }
        });
    }

    @OnClick(R.id.txt_request_callback)
    public void requestCallback() {
        if (isRequest) return;
        isRequest = true;
        // Casts the host activity, so this fragment works only inside a RequestCallBackActivity.
        int symptomId = ((RequestCallBackActivity) getActivity()).getSymptomId();
        // The mutation input combines the cached patient's email, the selected doctor's email and
        // the symptom id.
        BaseRequest<RequestCallbackRequest> request = new BaseRequest<>("requestCallback", new RequestCallbackRequest(Account.getCache().getEmail(), doctor.getEmail(), symptomId), "mutation requestCallback($input: callbackMutation){\nrequestCallback(input: $input){\ndata{\nid,\npatient,\ndoctor,\nspeciality_id,\nspeciality_name,\ncallback_status,\nseen_status,\nrequested_on,\nupdated_on,\ndeleted_on\n},\nstatus,\nerror\n}\n}");
        APIController.builderV1().requestCallback(Utils.getToken(), request).enqueue(new retrofit2.Callback<BaseResponse<RequestCallbackResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RequestCallbackResponse>> call, Response<BaseResponse<RequestCallbackResponse>> response) {
                isRequest = false;
                if (!isAdded()) return;
                // The request counts as accepted only when the returned callback items are present
                // and the error field is null.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getData() != null && response.body().getData().getData().getItemCallbackRequests() != null && response.body().getData().getData().getError() == null) {
                    // The flag is raised before finish, so it is already true when the activity
                    // closes.
                    isBackToHome = true;
                    getActivity().finish();
                } else {
                    showDialogNotification("Error in success ");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RequestCallbackResponse>> call, Throwable t) {
                isRequest = false;
                if (!isAdded()) return;
                showDialogNotification("Error in fail ");
            }
        });
    }
}

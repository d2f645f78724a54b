/*
 * Shows the details of the clinic held by the host MBSActivity and lets the user start a booking
 * there. setListener fills the views from MBSActivity.getClinicMBS and hides the booking area when
 * the cached account flag turns clinic booking off. Tapping Book runs callApiCheckValidBooking.
 * That method queries the server with the clinic's master code and hands the returned dataValid,
 * with its queue, appointment and patient_ahead fields, to MBSActivity.showBooking. The fragment
 * works only inside MBSActivity: each cast of getActivity to it throws a ClassCastException in any
 * other host.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mbs.MBSActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.mbs.CheckValidUserBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.CheckValidUserBookingResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.ClinicMBS;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicMBSFragment extends BaseFragment {

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtNameClinic)
    CustomTextviewFonts txtNameClinic;
    @BindView(R.id.tv_star)
    CustomTextviewFonts tvStar;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_clinic_address)
    CustomTextviewFonts tvClinicAddress;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.tv_operation)
    CustomTextviewFonts tvOperation;
    @BindView(R.id.tv_type)
    CustomTextviewFonts tvType;
    @BindView(R.id.tv_first_rating)
    CustomTextviewFonts tvFirstRating;
    @BindView(R.id.tv_review)
    CustomTextviewFonts tvReview;
    @BindView(R.id.btnBook)
    CustomTextviewFonts btnBook;
    @BindView(R.id.frBook)
    FrameLayout frBook;



    @Override
    public int getViewResource() {
        return R.layout.fragment_clinic_mbs;
    }

    @Override
    public void setListener() {
        // Reads the clinic from the host activity rather than from a field, so the activity must
        // already hold a ClinicMBS when this runs.
        ClinicMBS clinicMBS = ((MBSActivity) getActivity()).getClinicMBS();
        if (!Account.getCache().isShow_clinic_booking()) {
            // INVISIBLE hides the booking area and stops taps on it while keeping its space in the
            // layout, unlike GONE.
            frBook.setVisibility(View.INVISIBLE);
        }
        showDataClinic(clinicMBS);

    }

    @OnClick({R.id.btnBook,R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBook:
                callApiCheckValidBooking();
                break;
            case R.id.btn_back:
                // requireNonNull throws if the fragment is detached by the time the back tap is
                // handled.
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
        }
    }

    /**
     * Writes one clinic into the views. The same rating value appears three ways: as plain text,
     * as RatingBar stars, and as text ending in "/5". Glide loads the address returned by
     * Utils.getExactUrl for the clinic image into imgAvatar.
     */
    @SuppressLint("SetTextI18n")
    public void showDataClinic(ClinicMBS clinicMBS) {
        txtNameClinic.setText(clinicMBS.getClinic_name());
        tvStar.setText(String.valueOf(clinicMBS.getRating()));
        ratingBar.setRating(clinicMBS.getRating());
        tvClinicAddress.setText(clinicMBS.getAddress());
        tvReview.setText(clinicMBS.getDescription());
        tvFirstRating.setText(clinicMBS.getRating() + "/5");
        Glide.with(getContext()).load(Utils.getExactUrl(clinicMBS.getImage())).into(imgAvatar);
    }

    @Override
    public void retrieveData() {
    }

    /**
     * Sends the checkValidUserPlato query, authorised with the stored token, for the clinic
     * identified by master_code. time_stamp is the raw zone offset in seconds, e.g. UTC+5:30 gives
     * 19800000 ms / 1000 = 19800. The query asks for valid, but this method does not read it:
     * whatever dataValid holds, null included, is passed to showBooking.
     */
    public void callApiCheckValidBooking() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        String master_code = ((MBSActivity) getActivity()).getClinicMBS().getMaster_code();
        BaseRequest<CheckValidUserBookingRequest> request = new BaseRequest<>("checkValidUserPlato",
                new CheckValidUserBookingRequest(master_code, TimeZone.getDefault().getRawOffset() / 1000),
                "query checkValidUserPlato($master_code: String,$time_stamp: Int){\n" +
                        "checkValidUserPlato(master_code: $master_code,time_stamp: $time_stamp){\n" +
                        " valid\n" +
                        " dataValid{\n" +
                        "    queue{\n" +
                        "        booking_id\n" +
                        "        q_no\n" +
                        "        clinic_name\n" +
                        "        clinic_address\n" +
                        "        date\n" +
                        "        time\n" +
                        "        is_queue\n" +
                        "    }\n" +
                        "    appointment{\n" +
                        "        booking_id\n" +
                        "        q_no\n" +
                        "        clinic_name\n" +
                        "        clinic_address\n" +
                        "        date\n" +
                        "        time\n" +
                        "        is_queue\n" +
                        "    }\n" +
                        "    patient_ahead\n" +
                        " }\n" +
                        " error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderV1().checkValidBooking(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<CheckValidUserBookingResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CheckValidUserBookingResponse>> call, Response<BaseResponse<CheckValidUserBookingResponse>> response) {
                        // Loading is hidden first so it clears even if the fragment was detached
                        // in the meantime; the early return then avoids touching a missing
                        // activity.
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (getActivity() == null) return;
                        // A missing body, data or dataResponse yields the generic error; otherwise
                        // the server's answer goes on unchanged.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            ((MBSActivity) Objects.requireNonNull(getActivity())).showBooking(response.body().getData().getDataResponse().getDataValid());
                        } else {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<CheckValidUserBookingResponse>> call, Throwable t) {
                        // A network failure only hides loading and, while the screen is still
                        // there, shows the generic error. The user can tap Book again to retry.
                        if (getBaseActivity() != null) getBaseActivity().hideLoading();
                        if (getActivity() == null) return;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

}

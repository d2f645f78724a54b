/*
 * Shows a clinic's details with the user's current queue number and appointment there, and offers
 * buttons to get or cancel a queue number and to book or cancel an appointment. setListener starts
 * callApiCheckValidBooking, which sends a GraphQL query with the clinic's master code from the
 * hosting MBSActivity. Its reply fills the shared dataValid field, which showNearBooking,
 * checkBookQueue, checkBookAppointment and onViewClicked all read to choose what to show and what
 * a click does. Push messages that arrive over EventBus while the fragment is started either
 * re-run that check, or first reload and save the account and then re-run it. A new queue booking
 * goes through addQueuePlato and its result is handed to the activity, while appointment actions
 * go to the activity directly.
 */
package com.zalratra.teleconsultpatientdev.fragments.mbs;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mbs.MBSActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.AddQueueBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.AddQueueBookingResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.CheckValidUserBookingRequest;
import com.zalratra.teleconsultpatientdev.models.mbs.CheckValidUserBookingResponse;
import com.zalratra.teleconsultpatientdev.models.mbs.ClinicMBS;
import com.zalratra.teleconsultpatientdev.models.mbs.DataValid;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.networks.FCM.FCMMessageData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.Objects;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by MBSActivity, because both booking calls and the click handler cast
 * getActivity() to it and read its ClinicMBS.
 */
public class ClinicBookingFragment extends BaseFragment {

    @BindView(R.id.imgAvatar)
    RoundedImageView imgAvatar;
    @BindView(R.id.txtNameClinic)
    CustomTextviewFonts txtNameClinic;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txtNameUser)
    CustomTextviewFonts txtNameUser;
    @BindView(R.id.tv_clinic_address)
    CustomTextviewFonts tvClinicAddress;
    @BindView(R.id.txtRoomCurrent)
    CustomTextviewFonts txtRoomCurrent;
    @BindView(R.id.txtAHead)
    CustomTextviewFonts txtAHead;

    @BindView(R.id.txtAHeadVip)
    CustomTextviewFonts txtAHeadVip;

    @BindView(R.id.btnQueue)
    CustomTextviewFonts btnQueue;
    @BindView(R.id.txtTitle3)
    CustomTextviewFonts txtTitle3;
    @BindView(R.id.btnBookAppointment)
    CustomTextviewFonts btnBookAppointment;
    @BindView(R.id.txtAppointmentCurrent)
    CustomTextviewFonts txtAppointmentCurrent;
    @BindView(R.id.txtDateTime)
    CustomTextviewFonts txtDateTime;

    @BindView(R.id.imgEmpty1)
    ImageView imgEmpty1;
    @BindView(R.id.imgEmpty2)
    ImageView imgEmpty2;
    @BindView(R.id.imgEmpty3)
    ImageView imgEmpty3;
    @BindView(R.id.imgEmpty4)
    ImageView imgEmpty4;


    /**
     * Booking state from the last checkValidUserPlato reply, or null before the first reply or
     * when the server sends none. A non-null getQueue() or getAppointment() switches the matching
     * button to its cancel form and sends its click to the activity's existing-booking screen.
     */
    private DataValid dataValid;

    @Override
    public int getViewResource() {
        return R.layout.fragment_clinic_booking;
    }

    @Override
    public void retrieveData() {

    }

    /**
     * This is the only place the first booking check starts. Until its reply arrives, the buttons
     * and labels keep their layout defaults and dataValid is null, so a click on btnQueue books a
     * new queue number.
     */
    @Override
    public void setListener() {

        callApiCheckValidBooking();
    }

    /**
     * Runs on the main thread for each FCMMessageData posted while the fragment is registered,
     * which is between onStart and onStop. The payload's "type" picks the action: "cancel_plato"
     * re-checks bookings, "update_patient" reloads the account first, and any other type is
     * ignored. A payload with no "type" makes getString throw JSONException, which is only
     * printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FCMMessageData event) {
        JSONObject jsonObjectRoot = new JSONObject(event.getData());
        try {
            String type = jsonObjectRoot.getString("type");
            if (type.equals("cancel_plato")) {
                callApiCheckValidBooking();
            } else if (type.equals("update_patient")) {
                getAccount();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full account detail, stores it with save() and only then re-runs the booking
     * check, so the redraw comes after the new account has been stored. If the call fails or any
     * link of the reply is null, nothing is saved and no check is made.
     */
    private void getAccount() {
        String query = "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n";
        BaseRequest<AccountRequest> accountRequestBaseRequest = new BaseRequest<>(
                "getAccountDetail",
                new AccountRequest(),
                query
        );

        APIController.builderV1().getAccount(
                Utils.getToken(),
                accountRequestBaseRequest
        ).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {

                // Each level of the body is null-checked in turn, and an incomplete reply is
                // dropped without any message.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                    callApiCheckValidBooking();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });


    }


    /**
     * Styles btnQueue from dataValid. A held queue gives the flat white "Cancel Queue Number" look
     * with elevation 0; otherwise it gets the raised green "Get Queue Number" look with elevation
     * 10. The condition is the same one the btnQueue click case tests, so the label matches what a
     * click does.
     */
    public void checkBookQueue() {

        if (dataValid != null && dataValid.getQueue() != null && getActivity() != null) {
            btnQueue.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_10));
            btnQueue.setTextColor(getResources().getColor(R.color.carbon_black));
            btnQueue.setElevation(0);
            String cancelQueue = "Cancel Queue Number";
            btnQueue.setText(Html.fromHtml(cancelQueue));
        } else {
            btnQueue.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_2));
            btnQueue.setTextColor(getResources().getColor(R.color.carbon_white));
            btnQueue.setElevation(10);
            String bookQueue = "Get Queue Number";
            btnQueue.setText(Html.fromHtml(bookQueue));

        }
    }

    /**
     * Same scheme as checkBookQueue, applied to btnBookAppointment and keyed on
     * dataValid.getAppointment().
     */
    public void checkBookAppointment() {
        if (dataValid != null && dataValid.getAppointment() != null && getActivity() != null) {
            btnBookAppointment.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_10));
            btnBookAppointment.setTextColor(getResources().getColor(R.color.carbon_black));
            btnBookAppointment.setElevation(0);
            String cancelQueue = "Cancel Appointment";
            btnBookAppointment.setText(Html.fromHtml(cancelQueue));

        } else {
            btnBookAppointment.setBackground(getResources().getDrawable(R.drawable.bg_green_corner_2));
            btnBookAppointment.setTextColor(getResources().getColor(R.color.carbon_white));
            btnBookAppointment.setElevation(10);
            String bookQueue = "Book Appointment";
            btnBookAppointment.setText(Html.fromHtml(bookQueue));
        }
    }

    /**
     * With a held queue or appointment, hands that booking to MBSActivity with false as the second
     * argument; the queue path passes true only after a new booking succeeds in
     * callApiAddBookingQueue. Without a held booking, the queue button books at once, while the
     * appointment button opens the activity's booking screen. Objects.requireNonNull turns a
     * detached fragment into a NullPointerException in those branches instead of a silent no-op.
     */
    @OnClick({R.id.btnQueue, R.id.btnBookAppointment, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQueue:
                if (dataValid != null && dataValid.getQueue() != null && getActivity() != null) {
                    ((MBSActivity) getActivity()).showConfirm(dataValid.getQueue(), false);
                } else {
                    callApiAddBookingQueue();
                }
                break;
            case R.id.btnBookAppointment:
                if (dataValid != null && dataValid.getAppointment() != null && getActivity() != null) {
                    ((MBSActivity) getActivity()).showAppointmentBook(dataValid.getAppointment(), false);
                } else {
                    ((MBSActivity) Objects.requireNonNull(getActivity())).showBookAppointment();
                }
                break;
            case R.id.btn_back:
                FragmentActivity activity = Objects.requireNonNull(getActivity());
                activity.onBackPressed();
                break;
        }
    }


    /**
     * Sends the addQueuePlato mutation for the host's clinic master code and the device's raw UTC
     * offset. The loading indicator shown here is hidden again in both callbacks. On status true,
     * the returned queue goes to MBSActivity.showConfirm with true. dataValid is not updated here,
     * so the buttons keep their old state until the next booking check.
     */
    public void callApiAddBookingQueue() {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        String master_code = ((MBSActivity) getActivity()).getClinicMBS().getMaster_code();

        String query = "mutation addQueuePlato($clinic_master_code: String,$time_stamp: Int){\n" +
                "addQueuePlato(clinic_master_code: $clinic_master_code,time_stamp: $time_stamp){\n" +
                " status\n" +
                " bookingSuccess{\n" +
                " booking_id\n" +
                " q_no\n" +
                " clinic_name\n" +
                " clinic_address\n" +
                " date\n" +
                " time\n" +
                " }\n" +
                " error {\n" +
                "         code\n" +
                "         msg\n" +
                "         __typename\n" +
                "    }\n" +
                " }\n" +
                "}\n";

        // Time zone offset from UTC in seconds
        int ts = TimeZone.getDefault().getRawOffset() / 1000;

        // For a zone 8 hours ahead of UTC, getRawOffset() returns 28,800,000 ms, so the request
        // carries 28800; a zone 5 hours behind gives -18000.
        BaseRequest<AddQueueBookingRequest> baseRequest = new BaseRequest<>("addQueuePlato", new AddQueueBookingRequest(master_code, ts), query);


        APIController.builderV1().addBookingQueue(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AddQueueBookingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddQueueBookingResponse>> call, Response<BaseResponse<AddQueueBookingResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // A missing body, data or data response counts as a general failure and shows the
                // common error text.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isStatus()) {
                        if (getActivity() != null)
                            ((MBSActivity) getActivity()).showConfirm(response.body().getData().getDataResponse().getQueue(), true);

                    } else {
                        // On status false with no error object, no message is shown, and the
                        // loading indicator has already been hidden above.
                        if (response.body().getData().getDataResponse().getErrorResponse() != null)
                            showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    }

                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddQueueBookingResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });

    }

    /**
     * Fills the header from the clinic record; it is called after every booking check with the
     * host's ClinicMBS. The image path goes through Utils.getExactUrl before Glide loads it into
     * imgAvatar.
     */
    public void showClinicMBS(ClinicMBS clinicMBS) {
        txtNameClinic.setText(clinicMBS.getClinic_name());
        String name = clinicMBS.getDoctor_name();
        txtNameUser.setText(name);
        ratingBar.setRating(clinicMBS.getRating());
        tvClinicAddress.setText(clinicMBS.getAddress());
        Glide.with(getContext()).load(Utils.getExactUrl(clinicMBS.getImage())).into(imgAvatar);
    }

    /**
     * Toggles two halves independently. The queue half is txtRoomCurrent, txtAHead or txtAHeadVip,
     * txtTitle3, and imgEmpty1 and imgEmpty2; the appointment half is txtAppointmentCurrent,
     * txtDateTime, and imgEmpty3 and imgEmpty4. Each half shows either its data or its placeholder
     * images. A null argument resets both halves to placeholders and returns early.
     */
    public void showNearBooking(DataValid queue) {

        if (queue == null) {
            txtRoomCurrent.setVisibility(View.GONE);
            txtAHead.setVisibility(View.GONE);

            txtAppointmentCurrent.setVisibility(View.GONE);
            txtDateTime.setVisibility(View.GONE);

            imgEmpty1.setVisibility(View.VISIBLE);
            imgEmpty2.setVisibility(View.VISIBLE);
            imgEmpty3.setVisibility(View.VISIBLE);
            imgEmpty4.setVisibility(View.VISIBLE);
            txtTitle3.setVisibility(View.VISIBLE);
            txtAHeadVip.setVisibility(View.INVISIBLE);

            return;
        }

        if (queue.getQueue() != null) {
            txtRoomCurrent.setVisibility(View.VISIBLE);
            txtRoomCurrent.setText(queue.getQueue().getQ_no());
            // For a VIP account, the patients-ahead count and its title are set INVISIBLE, which
            // keeps their space, and a fixed proceed message shows instead. Otherwise
            // patient_ahead is shown, so 3 becomes "3".
            if (Account.getCache().isFlag_vip()) {
                txtTitle3.setVisibility(View.INVISIBLE);
                txtAHead.setVisibility(View.INVISIBLE);
                txtAHeadVip.setText("You may proceed\nto the clinic now");
                txtAHeadVip.setVisibility(View.VISIBLE);
            } else {
                txtTitle3.setVisibility(View.VISIBLE);
                txtAHead.setVisibility(View.VISIBLE);
                // String.valueOf is needed because setText with an int argument looks the number
                // up as a string resource id.
                txtAHead.setText(String.valueOf(queue.getPatient_ahead()));
                txtAHeadVip.setVisibility(View.INVISIBLE);
            }
            imgEmpty1.setVisibility(View.GONE);
            imgEmpty2.setVisibility(View.GONE);
        } else {
            // With no queue, txtTitle3 and txtAHeadVip return to their empty state.
            txtRoomCurrent.setVisibility(View.GONE);
            txtAHead.setVisibility(View.GONE);
            txtTitle3.setVisibility(View.VISIBLE);
            txtAHeadVip.setVisibility(View.INVISIBLE);
            imgEmpty1.setVisibility(View.VISIBLE);
            imgEmpty2.setVisibility(View.VISIBLE);

        }


        if (queue.getAppointment() != null) {
            txtAppointmentCurrent.setVisibility(View.VISIBLE);
            txtAppointmentCurrent.setText(queue.getAppointment().getQ_no());

            txtDateTime.setVisibility(View.VISIBLE);
            // Date and time are stacked on two lines, date first.
            txtDateTime.setText(queue.getAppointment().getDate() + "\n" + queue.getAppointment().getTime());

            imgEmpty3.setVisibility(View.GONE);
            imgEmpty4.setVisibility(View.GONE);
        } else {

            txtAppointmentCurrent.setVisibility(View.GONE);
            txtDateTime.setVisibility(View.GONE);

            imgEmpty3.setVisibility(View.VISIBLE);
            imgEmpty4.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Replaces the booking state without redrawing. showNearBooking, checkBookQueue and
     * checkBookAppointment must run afterwards for the screen to match.
     */
    public void setDataValid(DataValid dataValid) {
        this.dataValid = dataValid;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so push messages are handled only while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Queries checkValidUserPlato for the host's clinic and the raw UTC offset. On a complete
     * reply it replaces dataValid and redraws in this order: booking panels, clinic header, then
     * both buttons. A missing body or a failed call shows the common error and leaves dataValid
     * and the views as they were. It is called from setListener, from getAccount after a save, and
     * for "cancel_plato" messages.
     */
    public void callApiCheckValidBooking() {

        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        String master_code = ((MBSActivity) getActivity()).getClinicMBS().getMaster_code();

        String query = "query checkValidUserPlato($master_code: String,$time_stamp: Int){\n" +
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
                "}\n";

        // Time zone offset from UTC in seconds
        int ts = TimeZone.getDefault().getRawOffset() / 1000;
        BaseRequest<CheckValidUserBookingRequest> request = new BaseRequest<>(
                "checkValidUserPlato",
                new CheckValidUserBookingRequest(master_code, ts),
                query
        );

        APIController.builderV1().checkValidBooking(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckValidUserBookingResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckValidUserBookingResponse>> call, Response<BaseResponse<CheckValidUserBookingResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }


                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    // Returns if the fragment is detached, before the cast to MBSActivity or any
                    // view is touched.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(() -> {
                        dataValid = null;
                        dataValid = response.body().getData().getDataResponse().getDataValid();
                        // showNearBooking takes the whole DataValid, which may be null, while
                        // checkBookQueue and checkBookAppointment read the field that was just
                        // set.
                        showNearBooking(dataValid);
                        showClinicMBS(((MBSActivity) getActivity()).getClinicMBS());
                        checkBookQueue();
                        checkBookAppointment();

                    });


                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckValidUserBookingResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }
}

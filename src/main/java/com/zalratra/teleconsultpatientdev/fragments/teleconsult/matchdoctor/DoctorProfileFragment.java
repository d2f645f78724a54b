/*
 * Shows the details of a doctor chosen in MatchDoctorActivity and lets the user go back or start
 * the call. setListener pulls the DoctorDetail and card list from the host, loads the photo with
 * Glide and fills the text views. back returns the host to its main screen, and commence opens
 * VideoCallActivity for that doctor and finishes the host.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.matchdoctor;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.MatchDoctorActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.VideoCallActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.payment.Card;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class DoctorProfileFragment extends BaseFragment {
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
    List<Card> cardList;
    DoctorDetail doctorDetail;
    private boolean commenced;

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The host must be a MatchDoctorActivity whose getDoctorDetail returns non-null, since
        // every line below reads from doctorDetail.
        doctorDetail = ((MatchDoctorActivity) getActivity()).getDoctorDetail();
        cardList = ((MatchDoctorActivity) getActivity()).getCardList();
        Glide.with(getActivity()).load(Utils.getExactUrl(doctorDetail.getImg())).into(imgDoctor);
        txtDoctorName.setText(doctorDetail.getName());
        txtClinic.setText(doctorDetail.getClinic());
        txtBackground.setText(doctorDetail.getBackground());
        txtRegistrationNo.setText(doctorDetail.getRegistrationNo());
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale, so a rate of 40
        // becomes "S$ 40.0 / Session".
        String amount = String.format(Locale.ENGLISH, "S$ %.1f / Session", doctorDetail.getRate());
        txtRate.setText(amount);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_match_doctor_doctor_profile;
    }

    @OnClick
    public void back() {
        ((MatchDoctorActivity) getActivity()).showMain();
    }

    @OnClick
    public void commence() {
        // Set once and never cleared, so repeated taps before the host finishes start at most one
        // VideoCallActivity.
        if (commenced) {
            return;
        }
        commenced = true;
        startActivity(VideoCallActivity.getStartIntent(getActivity(), doctorDetail));
        getBaseActivity().finish();
    }
}

/*
 * Shows one clinic's details. The clinic object travels in the fragment arguments, and
 * retrieveData reads it back and fills the text and image views. It also wires the phone and
 * address views to dialer and map intents and fetches rating data by the clinic's master code in
 * the background. That request toggles the host activity's loading indicator and, on a usable
 * response, reveals the rating group with the average score.
 */
package com.zalratra.teleconsultpatientdev.fragments.cliniclocator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic2;
import com.zalratra.teleconsultpatientdev.models.clinic.ClinicRating;
import com.zalratra.teleconsultpatientdev.models.clinic.Rating;
import com.zalratra.teleconsultpatientdev.networks.APIController;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicDetailFragment extends BaseFragment {

    @BindView(R.id.txtContact)
    TextView txtContact;
    @BindView(R.id.iv_clinic)
    ImageView ivClinic;
    @BindView(R.id.tv_star)
    CustomTextviewFonts tvStar;
    @BindView(R.id.tv_clinic)
    CustomTextviewFonts tvClinic;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_clinic_area)
    CustomTextviewFonts tvClinicArea;
    @BindView(R.id.tv_clinic_address)
    CustomTextviewFonts tvClinicAddress;
    @BindView(R.id.tv_doctor_name)
    CustomTextviewFonts tvDoctorName;
    @BindView(R.id.tv_operation)
    CustomTextviewFonts tvOperation;
    @BindView(R.id.tv_type)
    CustomTextviewFonts tvType;
    @BindView(R.id.tv_review)
    CustomTextviewFonts tvReview;
    @BindView(R.id.group_rating)
    Group groupRating;
    @BindView(R.id.tv_first_rating)
    TextView tvFirstRating;
    @BindView(R.id.imgContact)
    ImageView imgContact;
    @BindView(R.id.iv_location)
    ImageView iv_location;

    /**
     * Stores the clinic in the arguments bundle under "clinic", which Android keeps when it
     * recreates the fragment; Clinic2 must therefore be Serializable.
     */
    public static ClinicDetailFragment newInstance(Clinic2 clinic) {
        ClinicDetailFragment clinicDetailFragment = new ClinicDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("clinic", clinic);
        clinicDetailFragment.setArguments(args);
        return clinicDetailFragment;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void retrieveData() {
        Clinic2 clinic = (Clinic2) getArguments().getSerializable("clinic");
        // The rating request needs the clinic's master code, so it is skipped when no clinic was
        // passed.
        if (clinic != null) {
            requestRatingData(clinic.getMasterCode());
        }
        showClinicData(clinic);

        // The contact text and its icon open the same dial intent, and the address text and
        // location icon open the same map intent; each lambda reads the captured clinic when
        // tapped.
        txtContact.setOnClickListener(v -> emergencyCall(clinic.getMobile()));
        imgContact.setOnClickListener(v -> emergencyCall(clinic.getMobile()));

        tvClinicAddress.setOnClickListener(v -> directionGoogleMap(clinic.getGeoLatitude(), clinic.getGeoLongitude(), clinic.getName(), clinic.getAddress()));
        iv_location.setOnClickListener(v -> directionGoogleMap(clinic.getGeoLatitude(), clinic.getGeoLongitude(), clinic.getName(), clinic.getAddress()));
    }

    public void directionGoogleMap(float lat, float lon, String clinicName, String address) {
        // Builds a geo URI centred on the coordinates, with the name and address as an encoded
        // search. For lat 1.5 and lon 103.8 it starts "geo:1.5,103.8?q=" followed by the encoded
        // "name,address".
        Uri gmmIntentUri = Uri.parse("geo:" + lat + "," + lon + "?q=" + Uri.encode(clinicName + "," + address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Limits the intent to the maps package named here, so no chooser offers other apps.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private void requestRatingData(String masterCode) {
        if (getBaseActivity() != null) {
            // Loading is shown before the call and hidden in both callbacks; each access first
            // checks getBaseActivity for null.
            getBaseActivity().showLoading();
        }
        Call<ClinicRating> call = APIController.builderClinicV2().getClinicRating(masterCode);
        // enqueue runs the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, so views can be updated directly.
        call.enqueue(new Callback<ClinicRating>() {
            @Override
            public void onResponse(Call<ClinicRating> call, Response<ClinicRating> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.isSuccessful() && response.body() != null) {
                    ClinicRating clinicRating = response.body();
                    groupRating.setVisibility(View.VISIBLE);
                    // The same average drives both the text and the star bar; an average of 4.5
                    // becomes the text 4.5 and a bar rating of 4.5f.
                    tvStar.setText(String.valueOf(clinicRating.averageRatings));
                    ratingBar.setRating((float)clinicRating.averageRatings);
                    // Only the first rating in the list is read, and its text is the score
                    // followed by "/5". In both branches the first-rating and review views end up
                    // hidden.
                    if (clinicRating.ratings.size() > 0) {
                        Rating rating = clinicRating.ratings.get(0);
                        tvReview.setText(rating.comments);
                        String text = rating.rating + "/5";

                        NumberFormat numberInstance = NumberFormat.getNumberInstance();
                        numberInstance.setMaximumFractionDigits(0);
                        numberInstance.format(rating.rating);
                        tvFirstRating.setText(text);
                        tvFirstRating.setVisibility(View.GONE);
                        tvReview.setVisibility(View.GONE);
                    } else {
                        tvFirstRating.setVisibility(View.GONE);
                        tvReview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClinicRating> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in instead of placing the call, so it
     * needs no call permission.
     */
    public void emergencyCall(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        // Lists the activities that can handle the dial intent so the loop below can pin one
        // package.
        List<ResolveInfo> phoneInfo = getActivity().getPackageManager().queryIntentActivities(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Each match overwrites the package set by an earlier one, so the last qualifying entry
        // wins. An entry whose text contains "call" is pinned to its second space-separated token,
        // cut at the first slash: a token "a.b/.Dial" yields "a.b". With no match, any dialer may
        // handle the intent.
        for (int i = 0; i < phoneInfo.size(); i++) {
            if (phoneInfo.get(i).toString().toLowerCase().contains("com.android.phone"))
                callIntent.setPackage("com.android.phone");
            else {
                if (phoneInfo.get(i).toString().toLowerCase().contains("call"))
                    callIntent.setPackage(phoneInfo.get(i).toString().split("[ ]")[1].split("[/]")[0]);
            }
        }
        startActivity(callIntent);
    }

    private void showClinicData(Clinic2 clinic) {
        String url = String.format("https://app.clinicservice.example/v2/api/clinics/%s/image", clinic.getMasterCode());
        // Glide loads the bitmap asynchronously, and any exception from starting the load is
        // caught so the text fields below still get filled.
        if (ivClinic != null) {
            try {
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(ivClinic);
            } catch (Exception e) {
                e.getMessage();
            }
        }
        tvClinic.setText(clinic.getName());
        tvClinicArea.setText(clinic.getArea());
        tvClinicAddress.setText(clinic.getAddress());
        tvDoctorName.setText(clinic.getDoctor());
        txtContact.setText(clinic.getMobile());
        // The four opening-hour lines are stacked with newlines; a null part appears as the text
        // "null".
        tvOperation.setText(clinic.getH1() + "\n" + clinic.getH2() + "\n" + clinic.getH3() + "\n" + clinic.getH4());
        String type;
        // Maps type codes 0 through 9 to display labels; any other code leaves the type text
        // empty.
        switch (clinic.getTypeCode()){
            case 0:
                type = "Others";
                break;
            case 1:
                type = "General Practitioners";
                break;
            case 2:
                type = "Specialists";
                break;
            case 3:
                type = "Dental";
                break;
            case 4:
                type = "Xray Centre";
                break;
            case 5:
                type = "Physiotherapy";
                break;
            case 6:
                type = "Traditional Chinese Medicine";
                break;
            case 7:
                type = "Polyclinic";
                break;
            case 8:
                type = "Hospital";
                break;
            case 9:
                type = "Lab";
                break;
            default:
                type = "";
                break;
        }
        tvType.setText(type);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_clinic_detail;
    }

    /**
     * The binder attaches this to the btn_back view; it pops back through the host activity.
     */
    @OnClick
    void onClickBack() {
        getBaseActivity().onBackPressed();
    }
}

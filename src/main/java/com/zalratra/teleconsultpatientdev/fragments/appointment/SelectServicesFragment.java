/*
 * Lists the main specialties the user can book under, fetched from the server each time the view
 * is set up, above a footer notice with a linked phrase. setListener builds the footer span first,
 * then the list, and getAllMainSpecialties fills the list the adapter was given. Tapping an item
 * is forwarded to AppointmentActivity, and the back button finishes the host with RESULT_OK.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.legal.LegalActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.MainSpecialtyAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.GetAllMainSpecialtyRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.GetAllMainSpecialtyResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectServicesFragment extends BaseFragment implements MainSpecialtyAdapter.MainSpecialtyAdapterListener {

    @BindView(R.id.rcv_main_specialties)
    RecyclerView rcvMainSpecialties;
    @BindView(R.id.textViewFooter)
    TextView txtViewFooter;

    MainSpecialtyAdapter mainSpecialtyAdapter;
    ArrayList<MainSpecialty> mainSpecialties;

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_services;
    }

    @Override
    public void retrieveData() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void setListener() {
        // The span below is placed by fixed character offsets into this text. Any wording change
        // before or inside the linked phrase must move those offsets too, and an end past the text
        // length makes setSpan throw.
        SpannableString textViewContent = new SpannableString("Acme Care Corp via its clinical entities hold the " +
                "outpatient medical licenses with approval for the remote MOSD. This does not apply to the mental wellness services, " +
                "if applicable/any, which are not regulated by MOH and separate from the medical licenses. " +
                "Please read the terms of use for further details.");
        // The click opens LegalActivity. updateDrawState keeps the default link styling from super
        // but turns off the underline.
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(getActivity(), LegalActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Make "terms of use" open the legal screen
        textViewContent.setSpan(myClickableSpan, 272, 284, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtViewFooter.setText(textViewContent);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan. The
        // highlight colour is what the link shows while it is pressed.
        txtViewFooter.setMovementMethod(LinkMovementMethod.getInstance());
        txtViewFooter.setHighlightColor(Color.BLUE);

        setupMainSpecialtyList();
    }

    /**
     * mainSpecialties is the list handed to the adapter, and populateMainSpecialties refills this
     * same list so the adapter sees the new data.
     */
    private void setupMainSpecialtyList() {
        mainSpecialties = new ArrayList<>();

        mainSpecialtyAdapter = new MainSpecialtyAdapter(getActivity(), mainSpecialties, this);
        rcvMainSpecialties.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcvMainSpecialties.setAdapter(mainSpecialtyAdapter);

        getAllMainSpecialties();
    }

    /**
     * Requests all main specialties with the stored token and shows the activity loader until a
     * callback runs.
     */
    private void getAllMainSpecialties() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();

        String query = "mutation getAllMainSpecialty{\n        getAllMainSpecialty{\n          listMainSpecialty  {\n                id,\n                main_specialty_name,\n                main_specialty_description,\n                main_specialty_image\n          }\n          error{\n            code,\n            msg\n          }\n        }\n      }";

        BaseRequest<GetAllMainSpecialtyRequest> baseRequest = new BaseRequest<>(
                "getAllMainSpecialty"
                , new GetAllMainSpecialtyRequest()
                , query);

        APIController.builderV1().getAllMainSpecialty(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetAllMainSpecialtyResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetAllMainSpecialtyResponse>> call, @NonNull Response<BaseResponse<GetAllMainSpecialtyResponse>> response) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // The loader is hidden first so it does not stay up if the fragment was detached
                // in the meantime; the rest needs the fragment attached.
                if (!isAdded()) return;
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAllMainSpecialtyDataResponse() != null
                        && response.body().getData().getAllMainSpecialtyDataResponse().getMainSpecialties() != null) {

                    // An empty list is handled like a failed load: the common error dialog is
                    // shown and the list stays as it was.
                    if (response.body().getData().getAllMainSpecialtyDataResponse().getMainSpecialties().size() != 0) {
                        ArrayList<MainSpecialty> mainSpecialties = response.body().getData().getAllMainSpecialtyDataResponse().getMainSpecialties();
                        populateMainSpecialties(mainSpecialties);
                    } else
                        showDialogNotification(getString(R.string.error_common));
                } else showDialogNotification(getString(R.string.error_common));
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetAllMainSpecialtyResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (!isAdded()) return;
                t.printStackTrace();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    /**
     * Replaces rather than appends. The previous contents are cleared before copying, so a
     * repeated load does not duplicate items.
     */
    private void populateMainSpecialties(ArrayList<MainSpecialty> mainSpecialties) {
        if (this.mainSpecialties.size() > 0)
            this.mainSpecialties.clear();
        this.mainSpecialties.addAll(mainSpecialties);
        mainSpecialtyAdapter.notifyDataSetChanged();
    }

    /**
     * The back button ends the whole host activity with RESULT_OK and no data, instead of popping
     * a fragment.
     */
    @OnClick
    public void onClicked() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The tap is forwarded only when the host is AppointmentActivity; under any other host it does
     * nothing.
     */
    @Override
    public void onMainSpecialtyItemClick(MainSpecialty mainSpecialty) {
        if (getActivity() instanceof AppointmentActivity) {
            ((AppointmentActivity) getActivity()).onMainSpecialtyItemClick(mainSpecialty);
        }
    }
}

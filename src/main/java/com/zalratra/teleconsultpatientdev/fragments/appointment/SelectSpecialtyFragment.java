/*
 * Shows the sub-specialties of one main specialty in a two-column grid and hands the user's pick
 * to AppointmentActivity. The caller must supply the main specialty through setMainSpecialty
 * before setListener runs, because both the title and the request read it. setListener sets the
 * title, builds the adapter over an empty list, and sends a getSpecialtyById request keyed by the
 * main specialty's id. When the response arrives, populateSpecialties refills that same list and
 * notifies the adapter, so the grid updates in place. Taps on grid items come back through the
 * adapter listener callback, and the back button returns to the services step.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.SpecialtyAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.GetSpecialtyRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.GetSpecialtyResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectSpecialtyFragment extends BaseFragment implements SpecialtyAdapter.SpecialtyAdapterListener {
    @BindView(R.id.txt_cancel)
    CustomTextviewFonts txtCancel;

    @BindView(R.id.txt_specialty_title)
    CustomTextviewFonts txtSpecialtyTitle;

    @BindView(R.id.rcv_specialties)
    RecyclerView rcvSpecialties;

    /**
     * Shared with specialtyAdapter. populateSpecialties changes its contents instead of
     * reassigning it, so the instance given to the adapter is the one that changes.
     */
    ArrayList<Specialty> specialties;

    SpecialtyAdapter specialtyAdapter;

    /**
     * Read by the title, the adapter and the request. If it is null or has a null id, no request
     * is sent and the error dialog is shown instead.
     */
    private MainSpecialty mainSpecialty;

    public SelectSpecialtyFragment() {
        // Required empty public constructor
    }

    public void setMainSpecialty(MainSpecialty mainSpecialty) {
        this.mainSpecialty = mainSpecialty;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_specialty;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // The title comes first. setupSpecialtyList must create the list and adapter before it
        // calls getSpecialties, because the response callback writes into that list.
        setSpecialtyTitle();

        setupSpecialtyList();

        // Cancel uses the host activity's normal back handling instead of switching fragments
        // directly.
        txtCancel.setOnClickListener(view -> getBaseActivity().onBackPressed());
    }

    private void setupSpecialtyList() {
        specialties = new ArrayList<>();

        specialtyAdapter = new SpecialtyAdapter(getActivity(), mainSpecialty, specialties, this);
        // Two items per row.
        rcvSpecialties.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvSpecialties.setAdapter(specialtyAdapter);

        getSpecialties();
    }

    private void setSpecialtyTitle() {
        // If the name is missing or empty, the title from the layout stays in place.
        if (mainSpecialty != null && !TextUtils.isEmpty(mainSpecialty.getMainSpecialtyName())) {
            txtSpecialtyTitle.setText(mainSpecialty.getMainSpecialtyName());
        }
    }

    private void getSpecialties() {
        // The host activity can be gone by the time this runs, so each loading call is guarded.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        // Without an id there is nothing to request, so the loading indicator is hidden again
        // right away and the user gets the common error message.
        if (mainSpecialty == null || mainSpecialty.getId() == null) {
            if (getBaseActivity() != null) {
                getBaseActivity().hideLoading();
            }

            showDialogNotification(getString(R.string.error_common));

            return;
        }

        // Operation name, a variables object wrapping the id, and a query that selects id, name,
        // description, image and code for each specialty, plus the error block.
        BaseRequest<GetSpecialtyRequest> req = new BaseRequest<>("getSpecialtyById", new GetSpecialtyRequest(mainSpecialty.getId()),
                "mutation getSpecialtyById($id: Int){\n        getSpecialtyById(id: $id){\n          listSpecialty  {\n                id,\n                specialty_name,\n                specialty_description,\n                specialty_image,\n                specialty_code\n          }\n          error{\n            code,\n            msg\n          }\n        }\n      }");

        // Utils.getToken() authorises the call. enqueue runs it asynchronously, and Retrofit on
        // Android delivers both callbacks on the main thread, so views can be touched there.
        APIController.builderV1().getSpecialtyList(Utils.getToken(), req).enqueue(new Callback<BaseResponse<GetSpecialtyResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetSpecialtyResponse>> call, Response<BaseResponse<GetSpecialtyResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // An empty specialty list is treated the same as a missing body and shows the
                // error dialog, leaving the grid empty.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getSpecialtyDataResponse() == null
                        || response.body().getData().getSpecialtyDataResponse().getSpecialties().size() == 0) {
                    showDialogNotification(getString(R.string.error_common));

                    return;
                }

                // This local list shadows the field of the same name. The field stays the
                // adapter's list.
                ArrayList<Specialty> specialties = response.body().getData().getSpecialtyDataResponse().getSpecialties();

                populateSpecialties(specialties);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetSpecialtyResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                t.printStackTrace();

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private void populateSpecialties(ArrayList<Specialty> specialties1) {
        // Clearing first makes a repeated load replace the rows instead of appending to them. For
        // example, 3 old rows plus 4 new ones gives 4 rows, not 7.
        if (specialties.size() > 0) {
            specialties.clear();
        }

        specialties.addAll(specialties1);

        specialtyAdapter.notifyDataSetChanged();
    }

    /**
     * The host must be an AppointmentActivity for this cast to succeed.
     */
    @OnClick(R.id.btnBack)
    public void onClicked() {
        AppointmentActivity activity = (AppointmentActivity) getActivity();

        activity.showSelectServicesFragment();
    }

    @Override
    public void onSpecialtyItemClick(MainSpecialty mainSpecialty, Specialty specialty) {
        AppointmentActivity activity = (AppointmentActivity) getActivity();

        activity.onSpecialtyItemClick(mainSpecialty, specialty);
    }
}

/*
 * Shows the doctors for a chosen specialty or profession, and lets the patient switch between
 * video and in-clinic consultation and filter the list by name. The host activity sets state with
 * setSpecialty or setProfession before the view is set up. setListener then wires the radio group,
 * sets the title and loads the first list. Each load shows a loading indicator and sends a GraphQL
 * mutation string through APIController with the user's token. On success it refills the single
 * doctorSpecialties list, which both the adapter and the name filter read. The back button either
 * goes back or returns the activity to specialty selection, depending on mode.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.DoctorSpecialtyAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorByProfessionCode.GetAllDoctorByProfessionCodeRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorByProfessionCode.GetAllDoctorByProfessionCodeResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.GetDoctorsRequest;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.GetDoctorsResponse;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Log;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDoctorFragment extends BaseFragment implements DoctorSpecialtyAdapter.ListItemListener {
    /**
     * Created in setupDoctorList, so it is null until setListener has run; the filter and
     * populateDoctors rely on it existing.
     */
    DoctorSpecialtyAdapter adapter;
    @BindView(R.id.ln_doctors)
    LinearLayout ln_doctors;
    @BindView(R.id.txt_doctor_specialty_title)
    public CustomTextviewFonts txtDoctorSpecialtyTitle;
    @BindView(R.id.rcv_doctors)
    RecyclerView rcvDoctors;
    @BindView(R.id.rg_consult_type)
    RadioGroup rg_consult_type;
    @BindView(R.id.rcv_doctors_filter)
    CustomEditTextFonts rcvDoctorsFilter;
    /**
     * The one backing list handed to the adapter; populateDoctors changes it in place instead of
     * replacing it, so the adapter and the filter keep seeing the same object.
     */
    ArrayList<DoctorSpecialty> doctorSpecialties;

    private MainSpecialty mainSpecialty;
    private Specialty specialty;
    private Profession profession;
    /**
     * Handed to the adapter when it is built, so a list given later through setProfession only
     * reaches the adapter if setProfession runs before setListener.
     */
    ArrayList<String> selectedSymptoms = new ArrayList<>();
    // 3 lists doctors by profession, anything else by specialty
    private int mode = 0;

    /**
     * Consultation type sent with profession requests and passed to the adapter; it starts as
     * "video_call" and the radio buttons switch it.
     */
    private String type = "video_call";

    public SelectDoctorFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before setListener, because setSpecialtyTitle and getDoctors read these
     * fields then; mainSpecialty is only used again by the back button.
     */
    public void setSpecialty(MainSpecialty mainSpecialty, Specialty specialty) {
        this.mainSpecialty = mainSpecialty;
        this.specialty = specialty;
    }

    /**
     * The specialty title is set before the profession title, so when both are present with
     * non-empty names, the profession wording replaces the specialty wording.
     */
    @Override
    public void setListener() {
        setConsultTypeRadioButtons();
        setSpecialtyTitle();
        setupDoctorList();
        setProfessionTitle();
    }

    private void setProfessionTitle() {
        if (profession != null && !TextUtils.isEmpty(profession.getName()))
            txtDoctorSpecialtyTitle.setText(String.format("Select your preferred %s :", profession.getName()));
    }

    /**
     * A change to either known button stores the new type and reloads, choosing the request by
     * mode just as setupDoctorList does; other ids leave type and the list as they are.
     */
    private void setConsultTypeRadioButtons() {
        rg_consult_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_clinic:
                        type = "in_clinic";
                        if (mode == 3) {
                            getDoctorsByProfession();
                        } else {
                            getDoctors();
                        }
                        break;
                    case R.id.rb_vid:
                        type = "video_call";
                        if (mode == 3) {
                            getDoctorsByProfession();
                        } else {
                            getDoctors();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The empty list and adapter are built before any request, so populateDoctors always has a
     * list and adapter to fill; the adapter gets the starting type here and later values through
     * setType.
     */
    private void setupDoctorList() {
        doctorSpecialties = new ArrayList<>();
        adapter = new DoctorSpecialtyAdapter(getActivity(), doctorSpecialties, specialty, profession, type, selectedSymptoms);
        adapter.setListItemListener(this);
        rcvDoctors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvDoctors.setAdapter(adapter);

        if (mode == 3) {
            getDoctorsByProfession();
        } else {
            getDoctors();
        }
    }

    /**
     * Needs a profession with a non-null code; without one it shows the common error dialog and
     * sends no request.
     */
    private void getDoctorsByProfession() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        if (profession == null || profession.getCode() == null) {
            showDialogNotification(getString(R.string.error_common));
            return;
        }

        // The request carries the profession code and the current type; the query asks for each
        // doctor's listing fields plus an error block.
        BaseRequest<GetAllDoctorByProfessionCodeRequest> getApi =
                new BaseRequest<>("getAllDoctorByProfessionCode",
                        new   GetAllDoctorByProfessionCodeRequest(profession.getCode(),type),
                        "mutation getAllDoctorByProfessionCode($code : String, $type : String){\n" +
                                " getAllDoctorByProfessionCode(code: $code, type: $type){\n" +
                                " listDoctorSpecialty {\n" +
                                " user_id,\n" +
                                " profession_id,\n" +
                                " img,\n" +
                                " title,\n" +
                                " consultation_fees{\n" +
                                " fees\n" +
                                " description\n" +
                                " },\n" +
                                " doctor_description,\n" +
                                " doctor_name,\n" +
                                " hospital_name,\n" +
                                " hospital_address\n" +
                                " is_currently_not_available\n" +
                                " }\n" +
                                " error{\n" +
                                " code,\n" +
                                " msg\n" +
                                " }\n" +
                                " }\n" +
                                " }");
        // The call runs asynchronously, and Retrofit delivers the callback on the Android main
        // thread, so the view updates below run on that thread.
        APIController.builderV1().getDoctorByProfessionCode(Utils.getToken(), getApi).enqueue(
                new Callback<BaseResponse<GetAllDoctorByProfessionCodeResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<GetAllDoctorByProfessionCodeResponse>> call,
                                           @NonNull Response<BaseResponse<GetAllDoctorByProfessionCodeResponse>> response) {
                        // The loading indicator is hidden before the isAdded check, so it is
                        // cleared even when the fragment has been detached meanwhile.
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        // Once detached, getString and the view updates below would fail for lack
                        // of a context, so the result is dropped.
                        if (!isAdded()) return;
                        // Any null along the body, data, response and list chain leads to the
                        // error branch; an empty list is accepted here and simply clears the shown
                        // doctors.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getGetDoctorsDataResponse() != null
                                && response.body().getData().getGetDoctorsDataResponse().getDoctorSpecialties() != null) {
                            ArrayList<DoctorSpecialty> doctorSpecialties =
                                    response.body().getData().getGetDoctorsDataResponse().getDoctorSpecialties();
                            populateDoctors(doctorSpecialties);
                        } else {
                            // string() reads the error stream and may throw IOException; it is
                            // caught so the error dialog is still shown.
                            try {
                                if (response.errorBody() != null)
                                    Log.d("onResponse", response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<GetAllDoctorByProfessionCodeResponse>> call,
                                          @NonNull Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        // The same detach guard applies to failures such as no network or a parse
                        // error.
                        if (!isAdded()) return;
                        t.printStackTrace();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Only a non-empty specialty name replaces the title; otherwise the layout's own text stays.
     */
    private void setSpecialtyTitle() {
        if (specialty != null && !TextUtils.isEmpty(specialty.getSpecialtyName())) {
            txtDoctorSpecialtyTitle.setText(String.format("Select your preferred %s expert",
                    specialty.getSpecialtyName()));
        }
    }

    /**
     * Needs a specialty with a non-null id; the request sends only that id, so switching the
     * consultation type reloads the same list and changes only the adapter's type.
     */
    private void getDoctors() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        if (specialty == null || specialty.getId() == null) {
            showDialogNotification(getString(R.string.error_common));
            return;
        }

        BaseRequest<GetDoctorsRequest> getApi =
                new BaseRequest<>("getAllDoctorBySpecialtyId",
                        new GetDoctorsRequest(specialty.getId()),
                        "mutation getAllDoctorBySpecialtyId($id: Int){\n" +
                                "        getAllDoctorBySpecialtyId(id: $id){\n" +
                                "          listDoctorSpecialty  {\n" +
                                "                user_id, \n" +
                                "                img, \n" +
                                "                title,\n" +
                                "                consultation_fees{\n" +
                                "                    fees\n" +
                                "                    description\n" +
                                "                },\n" +
                                "                doctor_description,\n" +
                                "                name,\n" +
                                "                hospitalName\n" +
                                "          }\n" +
                                "          error{\n" +
                                "            code,\n" +
                                "            msg\n" +
                                "          }\n" +
                                "        }\n" +
                                "      }");
        APIController.builderV1().getDoctorsSpecialty(Utils.getToken(), getApi).enqueue(
                new Callback<BaseResponse<GetDoctorsResponse>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<GetDoctorsResponse>> call,
                                           @NonNull Response<BaseResponse<GetDoctorsResponse>> response) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        if (!isAdded()) return;
                        // Unlike the profession path, an empty list counts as an error here: the
                        // dialog is shown and the previously shown doctors stay.
                        if (response.body() != null && response.body().getData() != null
                                && response.body().getData().getGetDoctorsDataResponse() != null
                                && response.body().getData().getGetDoctorsDataResponse().getDoctorSpecialties() != null
                                && response.body().getData().getGetDoctorsDataResponse().getDoctorSpecialties().size() != 0) {
                            ArrayList<DoctorSpecialty> doctorSpecialties =
                                    response.body().getData().getGetDoctorsDataResponse().getDoctorSpecialties();
                            populateDoctors(doctorSpecialties);
                        } else {
                            try {
                                if (response.errorBody() != null)
                                    Log.d("onResponse", response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<GetDoctorsResponse>> call,
                                          @NonNull Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                        if (!isAdded()) return;
                        t.printStackTrace();
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Clears and refills the shared list so its identity is kept; for example, 5 old doctors and 3
     * new ones leave 3. The size check only skips clearing a list that is already empty.
     */
    private void populateDoctors(ArrayList<DoctorSpecialty> doctorSpecialties) {
        if (this.doctorSpecialties.size() > 0) {
            this.doctorSpecialties.clear();
        }
        this.doctorSpecialties.addAll(doctorSpecialties);
        rcvDoctors.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Rows are rebound on a later layout pass, after setType has run, so they see the new
        // consultation type.
        adapter.notifyDataSetChanged();
        adapter.setType(type);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_doctor;
    }

    @Override
    public void onExpand() {

    }

    @Override
    public void onCollapse() {

    }

    /**
     * Attaches the name filter to the search field.
     */
    @Override
    public void retrieveData() {
        FilterDoctor();
    }

    /**
     * list points at the same object as doctorSpecialties, so the filter always matches against
     * the most recently loaded doctors, not a copy taken when the listener was added.
     */
    public void FilterDoctor() {
        ArrayList<DoctorSpecialty> list;
        list = doctorSpecialties;
        rcvDoctorsFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match on getName: "an" keeps "Anna" and "Ivan", and
                // an empty box keeps every doctor. The backing list is not changed here, so the
                // matches go to adapter.execute.
                ArrayList<DoctorSpecialty> filterNames = new ArrayList<>();
                for (DoctorSpecialty category : list) {
                    if ((category.getName().toLowerCase()).contains(s.toString().toLowerCase())) {
                        filterNames.add(category);
                    }
                }
                adapter.execute(filterNames);
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * In mode 3 this uses normal back navigation. Otherwise it asks the host to show specialty
     * selection for mainSpecialty, which requires the host to be an AppointmentActivity;
     * requireNonNull throws if the fragment is detached.
     */
    @OnClick({R.id.btnBack})
    public void onClicked() {
        if (mode == 3) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        } else {
            ((AppointmentActivity) Objects.requireNonNull(getActivity())).showSelectSpecialtyFragment(mainSpecialty);
        }
    }

    /**
     * Must run before setListener so that setupDoctorList picks the profession request and the
     * adapter receives this profession and these symptoms.
     */
    public void setProfession(int mode, Profession profession, ArrayList<String> selectedSymptoms) {
        this.mode = mode;
        this.profession = profession;
        this.selectedSymptoms = selectedSymptoms;
    }
}

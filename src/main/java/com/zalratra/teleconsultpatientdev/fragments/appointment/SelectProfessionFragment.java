/*
 * Lists the professions under a specialty and passes the tapped one, together with the main
 * specialty and specialty it was opened for, to AppointmentActivity. The host fills its state with
 * setMainSpecialty, setSpecialty, setMainSpecialtyTittle and setProfessions before the view is set
 * up. setListener then builds the list and shows the title. Cancel and back both go back through
 * the base activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.adapters.appointment.ProfessionAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allSpecialty.MainSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;

import java.util.ArrayList;
import java.util.List;

public class SelectProfessionFragment extends BaseFragment implements ProfessionAdapter.ProfessionAdapterListener {
    @BindView(R.id.rcv_profession)
    RecyclerView rcvProfession;
    @BindView(R.id.txt_profession_title)
    CustomTextviewFonts txt_profession_title;
    ProfessionAdapter professionAdapter;
    private MainSpecialty mainSpecialty;
    private String spec_tittle;
    private Specialty specialty;


    public void setMainSpecialty(MainSpecialty mainSpecialty) {
        this.mainSpecialty = mainSpecialty;
    }

    /**
     * Text shown as the screen title in setListener, so it must be set before then.
     */
    public void setMainSpecialtyTittle(String spec_tittle ){
        this.spec_tittle = spec_tittle;
    }

    public void setSpecialty(Specialty specialty) {
        this.specialty = specialty;
    }

    /**
     * setProfessions appends rather than replaces, so calling it twice keeps both batches; for
     * example, 2 and then 3 professions give 5 rows.
     */
    ArrayList<Profession> professions = new ArrayList<>();

    public SelectProfessionFragment() {
        // Required empty public constructor
    }

    public void setProfessions(List<Profession> professions) {
        this.professions.addAll(professions);
    }

    @Override
    public void setListener() {
        setupProfessionList();
        txt_profession_title.setText(spec_tittle);
    }

    /**
     * The adapter receives this fragment as its listener, which is how taps reach
     * onProfessionItemClick.
     */
    private void setupProfessionList() {
        professionAdapter = new ProfessionAdapter(getActivity(), professions, this);
        rcvProfession.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcvProfession.setAdapter(professionAdapter);
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_profession;
    }


    @Override
    public void retrieveData() {

    }

    /**
     * Taps are forwarded only when the host is an AppointmentActivity; under any other host they
     * are ignored.
     */
    @Override
    public void onProfessionItemClick(Profession profession) {
        if (getActivity() instanceof AppointmentActivity) {
            ((AppointmentActivity) getActivity()).onProfessionItemClick(mainSpecialty, specialty, profession);
        }
    }

    /**
     * Both ids fall through to the same back action.
     */
    @OnClick({R.id.txt_cancel, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
            case R.id.btnBack:
                getBaseActivity().onBackPressed();
                break;
        }
    }
}

/*
 * Lists a patient's PHS reports with their name and date, and calls AppointmentActivity's
 * showPhsReportDetail when a row is tapped. The adapter keeps the reports plus the profession,
 * symptom list and side-menu flag passed in by the caller. The holder reads these values when it
 * binds a row and forwards them on a tap. A row's status bar shows only for booked reports when
 * the side-menu flag is set.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.patientPhsReport.PhsReport;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;

import java.util.ArrayList;
import java.util.List;

public class PhsReportAdapter extends RecyclerView.Adapter<PhsReportAdapter.ViewHolder> {

    private Context context;
    private List<PhsReport> phsReport;
    private Profession profession;
    ArrayList<String> selectedSymptoms;
    /**
     * A boxed flag that loadData unboxes, so it must not be null when rows bind.
     */
    private Boolean fromSideMenu;

    public interface ListItemListener{
    }

    public PhsReportAdapter(Context context, List<PhsReport> phsReport,
                            Specialty specialty, Profession profession,
                            ArrayList<String> selectedSymptoms, Boolean fromSideMenu) {
        this.context = context;
        this.phsReport = phsReport;
        this.profession = profession;
        this.selectedSymptoms = selectedSymptoms;
        this.fromSideMenu = fromSideMenu;
    }

    @NonNull
    @Override
    public PhsReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phs_report, parent, false);
        // Passes on the adapter's context, which the row click later casts to AppointmentActivity,
        // so the adapter must be created with that activity as its context.
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(phsReport.get(position), position);
    }

    @Override
    public int getItemCount() {
        return phsReport.size();
    }

    public void setListItemListener(ListItemListener listItemListener) {
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.txt_phs_event_value)
        CustomTextviewFonts txtEvent;
        @BindView(R.id.txt_phs_date_value)
        CustomTextviewFonts txtDate;

        @BindView(R.id.ll_status)
        LinearLayout ll_status;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(PhsReport phsReport, int pos){
            txtEvent.setText(phsReport.getName());
            txtDate.setText(phsReport.getDate());

            // The report, the same selectedSymptoms list and the profession are handed on as they
            // are. The cast throws ClassCastException for any other context.
            itemView.setOnClickListener(v -> {
                AppointmentActivity activity = (AppointmentActivity) context;
                activity.showPhsReportDetail(phsReport, selectedSymptoms, profession);
            });
            // The status check is case-sensitive. Both branches set visibility, so a recycled row
            // never keeps the bar from an earlier report.
            if (fromSideMenu && phsReport.getStatus().equals("booked")){
                ll_status.setVisibility(View.VISIBLE);
            }else{
                ll_status.setVisibility(View.GONE);
            }
        }
    }
}

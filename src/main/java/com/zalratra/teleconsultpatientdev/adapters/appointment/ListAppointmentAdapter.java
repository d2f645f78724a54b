/*
 * Lists a user's appointments as rows showing a numbered heading, doctor, specialty, booking date
 * and time, and hands the tapped appointment back to the hosting records screen. Rows come
 * straight from the list given at construction, one row per element.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentRecordsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;

import java.util.List;

public class ListAppointmentAdapter extends RecyclerView.Adapter<ListAppointmentAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and never copied; the adapter has no method to replace it, so the caller
     * must change this same list and notify the adapter.
     */
    private List<UserAppointment> data;

    public ListAppointmentAdapter(Context context, List<UserAppointment> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ListAppointmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
        return new ListAppointmentAdapter.ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_address)
        TextView txtTypeTitle;
        @BindView(R.id.txt_des)
        TextView txtType;
        @BindView(R.id.textView203)
        TextView txtSpecialtyTitle;
        @BindView(R.id.txt_medication)
        TextView txtSpecialtyName;
        @BindView(R.id.textView205)
        TextView txtDoctorTitle;
        @BindView(R.id.txt_cost)
        TextView txtDoctorName;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(UserAppointment appointment, int position) {
            // The heading numbers rows from one, so position 0 reads "Appointment #1"; it uses the
            // position, not an appointment field, so numbers shift when rows are inserted or
            // removed.
            txtName.setText(String.format("Appointment #%d", position + 1));
            // The type and both title labels are fixed strings; only the doctor, specialty, date
            // and time come from the appointment.
            txtType.setText("Appointment");
            txtDoctorTitle.setText("Doctor Name");
            txtDoctorName.setText(appointment.getDoctorName());
            txtSpecialtyTitle.setText("Specialty Name");
            txtSpecialtyName.setText(appointment.getSpecialtyName());
            txtDate.setText(appointment.getBookingDate());
            txtTime.setText(appointment.getBookingTime());
            // A tap casts the context to AppointmentRecordsActivity, so the adapter must be
            // created with that activity as its context or the tap throws ClassCastException.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AppointmentRecordsActivity) ListAppointmentAdapter.this.context).showBookAppointmentFragment(appointment);
                }
            });
        }
    }
}

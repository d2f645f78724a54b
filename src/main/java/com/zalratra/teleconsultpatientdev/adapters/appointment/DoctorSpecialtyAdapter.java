/*
 * Shows the doctors of a specialty as expandable rows in a RecyclerView. Each bind fills the name,
 * title, hospital, photo, an HTML description in a WebView and a nested fee list. It also wires
 * two clicks: tapping the row toggles the details panel and reports onExpand or onCollapse to the
 * listener, and the select button asks the hosting AppointmentActivity to show the doctor dialog
 * with the adapter's specialty, profession, type and symptoms. The lastSelectedPos field, shared
 * by all holders, remembers the last expanded row so that rebinding hides the details of every
 * other row.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import carbon.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.specialtyById.Specialty;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DoctorSpecialtyAdapter extends RecyclerView.Adapter<DoctorSpecialtyAdapter.ViewHolder> {

    private Context context;
    private List<DoctorSpecialty> doctorSpecialties;
    /**
     * Set through setListItemListener. The row click calls it without a null check, so it must be
     * set before rows can be tapped.
     */
    private ListItemListener listItemListener;
    private Specialty specialty;
    private Profession profession;
    /**
     * Read when the select button is tapped, not when the row is bound, so setType also changes
     * the value sent by rows already on screen.
     */
    private String type;
    ArrayList<String> selectedSymptoms;

    /**
     * The context is used for Glide, for the fee list's layout manager and by the select button,
     * which casts it to AppointmentActivity. Passing any other context makes that tap throw
     * ClassCastException.
     */
    public DoctorSpecialtyAdapter(Context context, List<DoctorSpecialty> doctorSpecialties, Specialty specialty, Profession profession, String type, ArrayList<String> selectedSymptoms) {
        this.context = context;
        this.doctorSpecialties = doctorSpecialties;
        this.specialty = specialty;
        this.profession = profession;
        this.type = type;
        this.selectedSymptoms = selectedSymptoms;
    }

    /**
     * Only swaps the list and does not notify the RecyclerView, so the caller must call a notify
     * method afterwards for the rows to change.
     */
    public void execute(List<DoctorSpecialty> doctorSpecialties) {
        this.doctorSpecialties = doctorSpecialties;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_doctor_specialty, parent, false);

        // The holder receives the adapter's context rather than the parent's, and that is the
        // context the select button casts.
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(doctorSpecialties.get(position), position);
    }

    public void setListItemListener(ListItemListener listener) {
        this.listItemListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return doctorSpecialties.size();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Position of the row last expanded by a tap, or -1 before any expansion. Collapsing a row
     * leaves it unchanged.
     */
    int lastSelectedPos = -1;

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view, Context context) {
            super(view, context);
        }

        @BindView(R.id.img_favorite)
        ImageView imgFavorite;

        @BindView(R.id.img_doctor)
        ImageView imgDoctor;

        @BindView(R.id.txt_doctor_name)
        CustomTextviewFonts txtDoctorName;

        @BindView(R.id.txt_doctor_specialty_title)
        CustomTextviewFonts txtDoctorSpecialty;

        @BindView(R.id.txtHospital)
        CustomTextviewFonts txtHospital;

        @BindView(R.id.cl_no_slots_available)
        ConstraintLayout cl_no_slots_available;

        @BindView(R.id.ln_doctor_details)
        LinearLayout ln_doctor_details;

        @BindView(R.id.wv_details)
        WebView wv_details;

        @BindView(R.id.rcv_fees)
        RecyclerView rcv_fees;

        @BindView(R.id.btn_select)
        CustomTextviewFonts btn_select;

        @Override
        protected void clear() {

        }

        public void loadData(DoctorSpecialty item, int position) {

            txtDoctorName.setText(item.getName());
            txtDoctorSpecialty.setText(item.getTitle());

            txtHospital.setText(item.getHospitalName());


            // Recycled views may still have the panel open from another row, so every row except
            // the last expanded one starts collapsed. Example: after expanding row 2,
            // lastSelectedPos is 2. When row 7 is bound into a view reused from row 2, its panel
            // is hidden, while rebinding row 2 keeps its current state.
            if (lastSelectedPos != position) {
                ln_doctor_details.setVisibility(View.GONE);
            }

            // Loading with a base URL means the HTML is taken as it is, not URL- or base64-decoded.
            // The charset travels as the encoding argument.
            wv_details.loadDataWithBaseURL(null, item.getDoctorDescription(), "text/html", "UTF-8", null);

            // A fresh fee adapter and layout manager are made on every bind, so the nested list
            // shows this doctor's fees and not those of the row the view was recycled from.
            DoctorFeesAdapter doctorFeesAdapter = new DoctorFeesAdapter(context, item.getConsultationFees());
            rcv_fees.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rcv_fees.setAdapter(doctorFeesAdapter);

            // The placeholder is shown while the photo loads from the URL built by
            // Utils.getExactUrl.
            Glide.with(context).load(Utils.getExactUrl(item.getImg()))
                    .placeholder(R.drawable.ic_user_placeholder).into(imgDoctor);

            // The listener reads the panel's visibility at tap time, so a tap collapses an open
            // panel and expands a closed one. The position stored on expand is the one captured at
            // bind time.
            itemView.setOnClickListener(view -> {
                if (ln_doctor_details.getVisibility() == View.VISIBLE) {
                    listItemListener.onCollapse();
                    ln_doctor_details.setVisibility(View.GONE);
                } else {
                    listItemListener.onExpand();
                    ln_doctor_details.setVisibility(View.VISIBLE);
                    lastSelectedPos = position;
                }
            });

            // Both branches set a background, so a recycled view never keeps the no-slots image
            // from an unavailable doctor. A disabled select button does not deliver taps to the
            // listener set below.
            cl_no_slots_available.setBackgroundResource(item.isCurrentlyNotAvailable() ? R.drawable.no_slots_available_image : R.color.white);
            btn_select.setEnabled(!item.isCurrentlyNotAvailable());
            btn_select.setOnClickListener(view -> ((AppointmentActivity) context).showDoctorDialog(specialty, item, profession, type, selectedSymptoms));
        }
    }

    /**
     * Told when a row's details panel opens or closes. Each callback runs before the visibility
     * changes.
     */
    public interface ListItemListener {
        void onExpand();

        void onCollapse();
    }

}

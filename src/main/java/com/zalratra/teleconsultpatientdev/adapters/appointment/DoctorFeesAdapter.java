/*
 * Lists a doctor's consultation fees, one item_doctor_fee row per ConsultationFees, showing the
 * description and a dollar-prefixed amount. The list is given once in the constructor and read by
 * position when binding.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.ConsultationFees;

import java.util.List;

public class DoctorFeesAdapter extends RecyclerView.Adapter<DoctorFeesAdapter.ViewHolder> {

    private Context context;
    private List<ConsultationFees> feesList;

    public DoctorFeesAdapter(Context context, List<ConsultationFees> feesList) {
        this.context = context;
        this.feesList = feesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_fee, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows follow the caller's list directly, so changing that list requires notifying the
        // adapter.
        holder.loadData(feesList.get(position));
    }

    @Override
    public int getItemCount() {
        return feesList.size();
    }


    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_fee)
        CustomTextviewFonts txtDesc, txtFee;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
        }

        public void loadData(ConsultationFees fees) {
            txtDesc.setText(fees.getDescription());
            // %s formats the value with String.valueOf, so a fee of 50 shows as "$50" and a null
            // fee as "$null".
            txtFee.setText(String.format("$%s", fees.getFees()));
        }
    }

}

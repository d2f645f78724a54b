/*
 * Shows a list of medicines as rows that display each medicine's name and open a details dialog
 * when the details text is tapped. The adapter inflates item_medicine_record for each row, and on
 * every bind the holder's bound fields receive the name and a click listener.
 */
package com.zalratra.teleconsultpatientdev.adapters.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicationDetailsDialog;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;

import java.util.List;

public class MedicineRecordAdapter extends RecyclerView.Adapter<MedicineRecordAdapter.ViewHolder> {

    /**
     * This context is handed to each holder and used to build the dialog, while the row layout
     * itself is inflated from the parent's context.
     */
    private Context context;
    private List<Medicine> data;

    public MedicineRecordAdapter(Context context, List<Medicine> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_record, parent,false);
        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_medicine_name)
        TextView txtMedicineName;

        @BindView(R.id.txt_details)
        TextView txtDetails;
        @BindView(R.id.cslMedicine)
        ConstraintLayout cslMedicine;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * The medicine is captured by the listener below and is read only when the details text is
         * tapped.
         */
        public void loadData(Medicine medicine){
            txtMedicineName.setText(medicine.getName());
            // Each bind sets a new listener that replaces the one from the row's previous item, so
            // a recycled row opens the dialog for the medicine it now shows.
            txtDetails.setOnClickListener(view->{
                MedicationDetailsDialog medicationDetailsDialog = new MedicationDetailsDialog(MedicineRecordAdapter.this.context);
                medicationDetailsDialog.setMedicine(medicine);
                medicationDetailsDialog.show();
            });
        }

        @Override
        protected void clear() {

        }

    }

}

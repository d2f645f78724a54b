/*
 * Lists medicines as rows showing a name, a details link that opens a MedicationDetailsDialog for
 * that medicine, and a checkbox that starts checked. Checkbox changes are reported, with the row
 * position and the medicine, to the listener given through setOnCheckedListener, so that listener
 * must be set before the user toggles any box. The isPending flag is fixed at construction, and
 * when it is true every bound checkbox is disabled.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.dialogs.medicinecart.MedicationDetailsDialog;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;

import java.util.List;

public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.ViewHolder> {

    private Context context;
    private List<Medicine> data;
    private OnCheckedListener onCheckedListener;
    /**
     * Stays false unless the three-argument constructor is used.
     */
    private boolean isPending = false;

    public MedicineAdapter(Context context, List<Medicine> data) {
        this.context = context;
        this.data = data;
    }

    public MedicineAdapter(Context context, List<Medicine> data, boolean isPending) {
        this.isPending = isPending;
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medicine_medicine_cart, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineAdapter.ViewHolder holder, int position) {
        // The position passed here is captured by the checkbox callback, so a toggle reports the
        // position the row had when it was bound.
        holder.loadData(position, data.get(position));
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
        @BindView(R.id.cbSelectMedicine)
        CheckBox cbSelectMedicine;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(int position, Medicine medicine) {
            txtMedicineName.setText(medicine.getName());
            txtDetails.setOnClickListener(v -> {
                // A new dialog is built on each click and is given this row's medicine before it
                // is shown.
                MedicationDetailsDialog dialog = new MedicationDetailsDialog(context);
                dialog.setMedicine(medicine);
                dialog.show();
            });

            // Every bind starts the box checked, whatever state it had before the holder was
            // reused.
            cbSelectMedicine.setChecked(true);
            // Both branches set the enabled state explicitly, so a reused holder does not keep the
            // state from its previous row.
            if (isPending) {
                cbSelectMedicine.setEnabled(false);
            } else {
                cbSelectMedicine.setEnabled(true);
            }
            // The new listener replaces the one from the holder's previous row, so toggles report
            // this row's position and medicine.
            cbSelectMedicine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onCheckedListener.onChecked(position, medicine, isChecked);
                }
            });
        }

        @Override
        protected void clear() {

        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked(int position, Medicine medicine, boolean isChecked);
    }
}

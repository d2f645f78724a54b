/*
 * Renders a list of medicines with name, quantity and an optional price. The price is quantity
 * times unit price, with the GST share taken out when prices include GST. The rate is read from
 * the cached account only once, when the adapter is created. The isHide and isInclusiveGst flags
 * are fixed at construction and passed into every bind.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MedicationTeleConsultAdapter extends RecyclerView.Adapter<MedicationTeleConsultAdapter.ViewHolder> {

    private Context context;
    private List<Medicine> data;
    private boolean isHide;
    private boolean isInclusiveGst;
    /**
     * Turns the account's GST percentage into a fraction, so 7 becomes 0.07. If that value's text
     * is not numeric, parseDouble throws while the adapter is being constructed.
     */
    private double gstPercentage = Double.parseDouble(String.valueOf(Account.getCache().getGst_percentage() )) / 100 ;
    public MedicationTeleConsultAdapter(Context context, List<Medicine> data,boolean isHide,boolean isInclusiveGst) {
        this.context = context;
        this.data = data;
        this.isHide = isHide;
        this.isInclusiveGst = isInclusiveGst;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_medication_teleconsult, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        holder.loadData(data.get(position),isHide,isInclusiveGst);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_txt_medicine_name)
        TextView txtMedication;

        @BindView(R.id.tv_txt_quantity)
        TextView txtQty;

        @BindView(R.id.tv_txt_medicineprice)
        TextView txtPrice;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
        }

        public void loadData(Medicine medicine,boolean isHide,boolean isInclusiveGst) {
            // Rows with no medicine or no name hide all three views. Visibility is set in both
            // branches because recycled holders keep the visibility of the row they last showed.
            if(medicine != null && medicine.getName() != null){
                if(isHide){
                    txtPrice.setVisibility(View.GONE);
                }else{

                    txtPrice.setVisibility(View.VISIBLE);
                    // These zero defaults make a failed parse give a total of 0. If quantity
                    // fails, the price is never parsed; if price fails, the parsed quantity is
                    // multiplied by 0.
                    int qty = 0;
                    double cost = 0;
                    try {
                        qty = Integer.parseInt(medicine.getQuantity());
                        cost = Float.parseFloat(medicine.getPrice());
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }
                    // Example: quantity "3" and price "4.50" give 3 * 4.5 = 13.50.
                    double totalDiscount = qty * cost;

                    double gst = (totalDiscount * gstPercentage);
                    // For inclusive GST the tax inside the total (0.945 / 1.07 = 0.883) is taken
                    // off before display: 13.50 - 0.883 = 12.617; otherwise the full total is shown.
                    if(isInclusiveGst){
                        totalDiscount -= gst / (1 + gstPercentage);
                    }
                    txtPrice.setText(Utils.getStringPrice(totalDiscount));
                }
                txtMedication.setVisibility(View.VISIBLE);
                txtQty.setVisibility(View.VISIBLE);
                txtMedication.setText(medicine.getName());
                // Shows the raw quantity string, even when it did not parse as a number.
                txtQty.setText(String.format("Qty: %s", medicine.getQuantity()));
            }else{
                txtMedication.setVisibility(View.GONE);
                txtPrice.setVisibility(View.GONE);
                txtQty.setVisibility(View.GONE);
            }
        }
    }
}

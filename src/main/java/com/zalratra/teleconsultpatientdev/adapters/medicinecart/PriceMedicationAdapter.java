/*
 * Lists cart medicines with a name, a quantity and a computed line price. The GST rate is read
 * once from the cached account when the adapter is built, and the hide and inclusive flags are
 * fixed at construction and passed to every bind. A row's price is unit price times quantity, less
 * the tax portion when prices include GST. Rows with no medicine or no name hide all three labels.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.medicine.Medicine;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class PriceMedicationAdapter extends RecyclerView.Adapter<PriceMedicationAdapter.ViewHolder> {
    private Context context;
    private List<Medicine> data;
    private boolean isHide;
    private boolean isInclusiveGst;
    /**
     * The stored percentage is turned into a string, parsed, and divided by 100, so a stored 7
     * becomes 0.07; it is read when the adapter is created, not for each row.
     */
    private double gstPercentage = Double.parseDouble(String.valueOf(Account.getCache().getGst_percentage())) / 100;

    public PriceMedicationAdapter(Context context, List<Medicine> data, boolean isHide, boolean isInclusiveGst) {
        this.context = context;
        this.data = data;
        this.isHide = isHide;
        this.isInclusiveGst = isInclusiveGst;
    }

    @NonNull
    @Override
    public PriceMedicationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_price_medication_medicine_cart, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceMedicationAdapter.ViewHolder holder, int position) {
        holder.loadData(data.get(position), isHide, isInclusiveGst);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_medication)
        TextView txtMedication;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_qty)
        TextView txtQty;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(Medicine medicine, boolean isHide, boolean isInclusiveGst) {
            // Rows are reused, so every path sets each label's visibility explicitly; a row with a
            // medicine and a name makes the name and quantity visible again after an empty row hid
            // them.
            if (medicine != null && medicine.getName() != null) {
                double finalPrice = 0;
                double originalPrice = 0;
                if (isHide) {
                    txtPrice.setVisibility(View.GONE);
                } else {
                    txtPrice.setVisibility(View.VISIBLE);
                    int qty = 0;
                    // If the quantity fails to parse, the price is never read and both stay 0. If
                    // only the price fails, the quantity is set but the total is still 0, so the
                    // price label is then hidden.
                    try {
                        qty = Integer.parseInt(medicine.getQuantity());
                        originalPrice = Float.parseFloat(medicine.getPrice());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    double totalPrice = originalPrice * qty;
                    double totalGst = totalPrice * gstPercentage / (1 + gstPercentage);
                    // Inclusive totals have total × rate / (1 + rate) subtracted. Price 10, qty 2 and
                    // rate 0.07 give 20 − 1.31 = 18.69.
                    if (isInclusiveGst) {
                        finalPrice = totalPrice - totalGst;
                    } else {
                        finalPrice = totalPrice;
                    }

                    // A zero or negative result, including one from a failed parse, hides the
                    // price instead of showing 0.
                    if (finalPrice > 0) {
                        txtPrice.setText(Utils.getStringPrice(finalPrice));
                    } else {
                        txtPrice.setVisibility(View.GONE);
                    }
                }

                txtMedication.setVisibility(View.VISIBLE);
                txtQty.setVisibility(View.VISIBLE);

                txtMedication.setText(medicine.getName());
                // The raw quantity string is shown, so a value that failed to parse still appears
                // as it was given.
                txtQty.setText(String.format("Qty: %s", medicine.getQuantity()));
            } else {
                txtMedication.setVisibility(View.GONE);
                txtPrice.setVisibility(View.GONE);
                txtQty.setVisibility(View.GONE);
            }
        }

        @Override
        protected void clear() {

        }
    }
}

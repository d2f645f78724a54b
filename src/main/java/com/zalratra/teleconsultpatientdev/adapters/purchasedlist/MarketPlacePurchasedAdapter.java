/*
 * Lists purchased marketplace orders, showing each order's id and its charged total. It also shows
 * a struck-through higher figure whenever the subtotal plus GST exceeds that total. That figure is
 * rebuilt at bind time from the order's subtotal and GST percentage. Every row gets the same
 * placeholder image, and tapping a row hands the whole order to the listener set by
 * setOnClickItemListener.
 */
package com.zalratra.teleconsultpatientdev.adapters.purchasedlist;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.DrugPurchased;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class MarketPlacePurchasedAdapter extends RecyclerView.Adapter<MarketPlacePurchasedAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<DrugPurchased> drugPurchaseds;
    private OnClickItemListener onClickItemListener;

    public MarketPlacePurchasedAdapter(Context context, List<DrugPurchased> drugPurchaseds) {
        this.context = context;
        this.drugPurchaseds = drugPurchaseds;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public MarketPlacePurchasedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_marketplace_purchased, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketPlacePurchasedAdapter.ViewHolder holder, int position) {
        final DrugPurchased drugPurchased = drugPurchaseds.get(position);
        // Every row uses the same drawable, and no per-order image is loaded.
        holder.imgAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_group_5050));
        // The name view shows the order id.
        holder.txtName.setText(drugPurchased.getOrder_id());
        // Turns the percentage into a multiplier by way of its string form, so 7 gives 1 + 7/100 =
        // 1.07. A value whose text is not a number makes Double.parseDouble throw
        // NumberFormatException.
        Double gst = 1 + (Double.parseDouble(String.valueOf(drugPurchased.getGst_percentage())) / 100);
        // The subtotal with GST applied, narrowed to float. For example, 100 × 1.07 gives 107.
        float totalPrice = (float) (drugPurchased.getSub_total() * gst);
        // For example, a computed 107 against a stored total of 90 shows 107 struck through beside
        // 90. A stored total of 107 or more shows only the total.
        if (totalPrice > drugPurchased.getTotal_price()) {
            holder.txtPriceBefore.setText(Utils.getStringPrice(totalPrice));
            // The strike flag is ORed into the existing paint flags. The else branch hides the
            // view instead of clearing the flag, so a recycled row may keep the flag while the
            // view is hidden.
            holder.txtPriceBefore.setPaintFlags(holder.txtPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txtPrice.setText(Utils.getStringPrice(drugPurchased.getTotal_price()));
            holder.txtPriceBefore.setVisibility(View.VISIBLE);
        } else {
            holder.txtPrice.setText(Utils.getStringPrice(drugPurchased.getTotal_price()));
            holder.txtPriceBefore.setVisibility(View.GONE);
        }

        // Captures the order bound here, so a tap reports this row's order. The listener must be
        // set before any tap.
        holder.itemView.setOnClickListener(view -> onClickItemListener.onCLicked(drugPurchased));
    }

    @Override
    public int getItemCount() {
        return drugPurchaseds.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView imgAvatar;
        /**
         * The visibility of txtPriceBefore is set on every bind, so a recycled row never keeps a
         * stale visibility.
         */
        private CustomTextviewFonts txtName, txtPrice, txtPriceBefore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgAvatar = itemView.findViewById(R.id.imgAvatarProduct);
            txtName = itemView.findViewById(R.id.txtNameProduct);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPriceBefore = itemView.findViewById(R.id.txtPriceBefore);
        }
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void onCLicked(DrugPurchased drugPurchased);
    }
}

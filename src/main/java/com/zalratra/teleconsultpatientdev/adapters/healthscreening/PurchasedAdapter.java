/*
 * Lists purchased marketplace items with an image, name, market type and price. When a discount
 * applies, the original price is shown struck through. Image paths go through Utils.getExactUrl
 * before Glide loads them, and prices go through Utils.getStringPrice. Taps go to the
 * OnItemClickListener. It must be set through setOnItemClickListener before any row is tapped,
 * because the click handler calls it directly.
 */
package com.zalratra.teleconsultpatientdev.adapters.healthscreening;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlaceData;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

public class PurchasedAdapter extends RecyclerView.Adapter<PurchasedAdapter.ViewHolder> {
    private Context context;
    private List<MarketPlaceData> marketPlaceList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public PurchasedAdapter(Context context, List<MarketPlaceData> marketPlaceList) {
        this.context = context;
        this.marketPlaceList = marketPlaceList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PurchasedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_purchased, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasedAdapter.ViewHolder holder, int position) {
        MarketPlaceData marketPlaceData = marketPlaceList.get(position);
        Glide.with(context)
                .load(Utils.getExactUrl(marketPlaceData.getImage()))
                .into(holder.imgAvatar);
        holder.txtName.setText(marketPlaceData.getName());
        holder.txtContent.setText(marketPlaceData.getMarketType());
        // Only a discount strictly below the total counts. For example, total 50 and discount 40
        // shows 50 struck through and 40 as the price, while equal values show a single price.
        if (marketPlaceData.getDiscountPrice() < marketPlaceData.getTotalPrice()) {
            holder.txtPriceBefore.setText(Utils.getStringPrice(marketPlaceData.getTotalPrice()));
            // The strike flag is OR-ed into the existing flags. The else branch hides this view
            // rather than clearing the flag.
            holder.txtPriceBefore.setPaintFlags(holder.txtPriceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txtPrice.setText(Utils.getStringPrice(marketPlaceData.getDiscountPrice()));
            holder.txtPriceBefore.setVisibility(View.VISIBLE);
        } else {
            holder.txtPrice.setText(Utils.getStringPrice(marketPlaceData.getTotalPrice()));
            holder.txtPriceBefore.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's item, so a recycled holder reports the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClickItem(marketPlaceData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return marketPlaceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imgAvatar;
        private CustomTextviewFonts txtName;
        private CustomTextviewFonts txtContent;
        private CustomTextviewFonts txtPrice;
        private CustomTextviewFonts txtPriceBefore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatarProduct);
            txtName = itemView.findViewById(R.id.txtNameProduct);
            txtContent = itemView.findViewById(R.id.txtContentProduct);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPriceBefore = itemView.findViewById(R.id.txtPriceBefore);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's MarketPlaceData as it was when that row was bound.
     */
    public interface OnItemClickListener {
        void onClickItem(MarketPlaceData marketPlaceData);
    }
}

/*
 * Shows marketplace offers as cards, each filled from one MarketPlace item. The layout margin
 * alternates between left and right by position parity. Tapping the card or its checkout button
 * casts the adapter's context to HealthScreeningActivity, then calls showDetail or
 * showConfirmAndCheckout with the item. So the context passed in must be that activity. Button
 * text and price label depend on the item's type, appointment id and price list.
 */
package com.zalratra.teleconsultpatientdev.adapters.healthscreening;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;
import java.util.Locale;

public class ItemMarketplaceAdapter extends RecyclerView.Adapter<ItemMarketplaceAdapter.ViewHolder> {

    private Context context;
    private List<MarketPlace> data;

    public ItemMarketplaceAdapter(Context context, List<MarketPlace> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_market_place, parent, false);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) v.findViewById(R.id.constraintLayout41).getLayoutParams();
        // viewType is position % 2. Even positions get a 10-unit left margin and odd positions a
        // right one; for example, position 3 is type 1 and gets the right margin.
        if (viewType == 0) {
            lp.leftMargin = Utils.shared().convertPxToDp(10);
        } else {
            lp.rightMargin = Utils.shared().convertPxToDp(10);
        }

        // Params are set once per created holder. Because the view type fixes the side, a recycled
        // holder keeps the right margin for its parity.
        v.findViewById(R.id.constraintLayout41).setLayoutParams(lp);
        return new ViewHolder(v, context);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.loadData(data.get(position));
    }


    @Override
    public int getItemViewType(int position) {
        // Returning 0 or 1 makes RecyclerView keep separate holder pools, so a left-margin card is
        // never reused at an odd position.
        return position % 2;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.imageView43)
        ImageView imgBanner;

        @BindView(R.id.textView115)
        TextView txtName;

        @BindView(R.id.textView121)
        TextView txtDes;

        @BindView(R.id.textView180)
        TextView txtPrice;

        @BindView(R.id.btn_checkout)
        TextView btnCheckOut;

        public ViewHolder(View v, Context context) {
            super(v, context);
        }


        @Override
        protected void clear() {

        }

        public void loadData(MarketPlace marketPlace) {
            // An empty image string shows a bundled placeholder. Clearing Glide first stops a
            // pending load on a recycled view from replacing it.
            if (marketPlace.getImage().isEmpty()) {
                Glide.with(ItemMarketplaceAdapter.this.context).clear(imgBanner);
                imgBanner.setImageDrawable(ItemMarketplaceAdapter.this.context.getResources().getDrawable(R.drawable.bg_market_free));
            } else {
                Glide.with(ItemMarketplaceAdapter.this.context).load(marketPlace.getImage()).into(imgBanner);
            }

            // Types other than "market_place" and "event" leave the button text as the recycled
            // view last had it.
            if (marketPlace.getType().equals("market_place")) {
                btnCheckOut.setText("Checkout");
            } else if (marketPlace.getType().equals("event")) {
                // A non-null appointment id marks the event as already claimed.
                if (marketPlace.getAppointmentId() != null) {
                    btnCheckOut.setText("Claimed");
                } else btnCheckOut.setText("Claim");

            }

            txtName.setText(marketPlace.getName());
            txtDes.setText(marketPlace.getShortDescription());
            // A null price list shows "Free!". Otherwise only the first price is shown, formatted
            // with US rules, so 12.5 becomes "$12.50".
            if (marketPlace.getPrices() == null) {
                txtPrice.setText("Free!");
            } else {
                txtPrice.setText(String.format(Locale.US, "$%.2f", marketPlace.getPrices().get(0).getPrice()));
            }

            // Listeners are replaced on every bind so the captured item matches the row currently
            // shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HealthScreeningActivity) ItemMarketplaceAdapter.this.context).showDetail(marketPlace);
                }
            });
            itemView.findViewById(R.id.btn_checkout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((HealthScreeningActivity) ItemMarketplaceAdapter.this.context).showConfirmAndCheckout(marketPlace);
                }
            });

        }
    }
}

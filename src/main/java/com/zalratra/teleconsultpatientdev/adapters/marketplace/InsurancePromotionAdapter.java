/*
 * Shows insurance promotions as a list with a header row, built on BaseRecyclerViewAdapter, which
 * supplies the inflater, context and data list. onCreateViewHolder turns the view type into a
 * ViewType value and inflates either the header layout or the item layout. Item holders declare
 * their views as ButterKnife @BindView fields. Each item shows the product's short description and
 * image. Its Learn more button sends the full description to the Listener given to the
 * constructor.
 */
package com.zalratra.teleconsultpatientdev.adapters.marketplace;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;

import java.util.List;

public class InsurancePromotionAdapter extends BaseRecyclerViewAdapter<Product> {
    
    /**
     * May be null. The button handler checks it before calling.
     */
    private Listener mListener;
    
    public InsurancePromotionAdapter(Context context, List<Product> dataList, Listener listener) {
        super(context, dataList);
        mListener = listener;
    }
    
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is used as an index into ViewType.values(), so it must be one of that
        // enum's ordinals. A value that maps to neither HEADER nor ITEM throws.
        switch (ViewType.values()[viewType]) {
            case HEADER:
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_insurance_promotion_header, parent, false), getContext());
            case ITEM:
                return new ViewHolder(mInflater.inflate(R.layout.item_insurance_promotion, parent, false), getContext());
            default:
                throw new RuntimeException("Invalid view type. ");
        }
    }
    
    @Override
    protected boolean isShowHeader() {
        // Tells the base adapter to show a header row for every data set, including an empty one.
        return true;
    }
    
    /**
     * Header row with fixed content that binds no data.
     */
    public class HeaderViewHolder extends BaseViewHolder {
        
        public HeaderViewHolder(View view, Context context) {
            super(view, context);
        }
        
        @Override
        protected void clear() {
            // Do nothing.
        }
    }
    
    public class ViewHolder extends BaseViewHolder {
        
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;
        @BindView(R.id.ivPromotion)
        ImageView ivPromotion;
        @BindView(R.id.btnLearnMore)
        CustomTextviewFonts btnLearnMore;
    
        public ViewHolder(View view, Context context) {
            super(view, context);
        }
    
        @Override
        public void onBind(int position) {
            super.onBind(position);
        
            Product promotion = getDataList().get(position);
            
            // A null entry leaves the row's views as they already were.
            if (promotion != null) {
                tvPromotion.setText(promotion.getShort_description());
                // TextUtils.isEmpty treats both null and "" as empty, so the Glide load is skipped
                // for either.
                if (!TextUtils.isEmpty(promotion.getImage())) {
                    Glide.with(mContext).load(promotion.getImage()).into(ivPromotion);
                }
                
                btnLearnMore.setOnClickListener(v -> {
                    // The tap does nothing when no listener was given or the promotion has an
                    // empty description.
                    if (mListener != null && !TextUtils.isEmpty(promotion.getDescription())) {
                        mListener.onLearnMore(promotion.getDescription());
                    }
                });
            }
        }
    
        @Override
        protected void clear() {
            // Do nothing.
        }
    }
    
    public interface Listener {
        
        void onLearnMore(String details);
    }
}

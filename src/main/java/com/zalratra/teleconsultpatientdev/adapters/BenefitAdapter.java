/*
 * Shows a list of Benefit entries, one row each, with the benefit's name, its content and a Y/N
 * validity flag. A single adapter-wide switch can hide the flag's view on every row. Rows are
 * inflated from item_benefit, and each holder reads its benefit by position from the base
 * adapter's mDataList.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.ecard.Benefit;

public class BenefitAdapter extends BaseRecyclerViewAdapter<Benefit> {
    /**
     * Read on each bind, so a change reaches only rows bound after it; rows already on screen keep
     * their old visibility until they are bound again.
     */
    boolean showBenefitValid = true;

    public BenefitAdapter(Context context) {
        super(context);
    }

    public void setShowBenefitValid(boolean showBenefitValid) {
        this.showBenefitValid = showBenefitValid;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BenefitVH(mInflater.inflate(R.layout.item_benefit, parent, false), getContext());
    }

    public class BenefitVH extends BaseViewHolder {

        @BindView(R.id.tv_valid)
        TextView tvName, tvContent, tvValid;

        public BenefitVH(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Benefit benefit = mDataList.get(position);
            tvName.setText(benefit.name);
            // Visibility and text are both set on every bind, so a recycled row never shows the
            // previous benefit's flag; for example, is_valid false with the switch on gives a
            // visible "N".
            tvValid.setVisibility(showBenefitValid ? View.VISIBLE : View.GONE);
            if (benefit.is_valid) {
                tvValid.setText("Y");
            } else {
                tvValid.setText("N");
            }
            tvContent.setText(benefit.content);
        }
    }
}

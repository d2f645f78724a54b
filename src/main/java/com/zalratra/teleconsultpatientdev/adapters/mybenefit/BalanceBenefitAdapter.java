/*
 * Shows a list of balance benefits with one row per item, showing a name, coverage text, start
 * time and end time, and reports row taps to a listener set by the caller. Rows come from the
 * item_balance layout through the shared base adapter, which supplies the inflater, the context,
 * item lookup and the data list. The holder fills its text views in onBind, reading the data list
 * by the bound position.
 */
package com.zalratra.teleconsultpatientdev.adapters.mybenefit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.mybenefit.BalanceBenefit;

public class BalanceBenefitAdapter extends BaseRecyclerViewAdapter<BalanceBenefit> {

    /**
     * Set through setOnClickListener. It must be set before any row is tapped, because the row
     * click handler calls it directly.
     */
    private OnClickListener onClickListener;

    public BalanceBenefitAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                mInflater.inflate(R.layout.item_balance, parent, false),
                mContext
        );
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Each bind installs a new handler, which replaces the one left from the view's previous
        // row, and sends the item at the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClicked(getItem(position));
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClicked(BalanceBenefit balanceBenefit);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtName)
        CustomTextviewFonts txtName;
        @BindView(R.id.txtContent)
        CustomTextviewFonts txtContent;
        @BindView(R.id.txtTimeStart)
        CustomTextviewFonts txtTimeStart;
        @BindView(R.id.txtTimeEnd)
        CustomTextviewFonts txtTimeEnd;

        /**
         * Has nothing to reset, because onBind overwrites all four texts on every bind.
         */
        @Override
        protected void clear() {

        }

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Reads the data list at the same position the adapter bound.
            BalanceBenefit balanceBenefit = getDataList().get(position);
            txtTimeStart.setText(balanceBenefit.getSd());
            txtTimeEnd.setText(balanceBenefit.getEd());
            txtName.setText(balanceBenefit.getN());
            // Coverage is shown after a fixed prefix, so a value of 80 becomes "Coverage: 80".
            txtContent.setText("Coverage: " + balanceBenefit.getC());
        }
    }


}

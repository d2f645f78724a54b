/*
 * Lists dependents as rows. Each row shows the full name, a "Shared Dependant" tag only for shared
 * entries, and a select button that reports the row's OutputDependent to onClickedListener.
 * Holders inflate item_dependent and read their item by position from the base adapter's data
 * list.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;

public class DependentAdapter extends BaseRecyclerViewAdapter<OutputDependent> {

    /**
     * Called without a null check, so it must be assigned before any select button is tapped.
     */
    public OnClickedListener onClickedListener;

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    public DependentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dependent, parent, false);
        return new ViewHolder(view, mContext);
    }

    public interface OnClickedListener {
        void onClicked(OutputDependent outputDependent);
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtShare)
        TextView txtShare;
        @BindView(R.id.txtNameDependent)
        TextView txtNameDependent;
        @BindView(R.id.btnSelect)
        TextView btnSelect;

        public ViewHolder(View view, Context context) {
            super(view, context);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBind(int position) {
            super.onBind(position);
            OutputDependent outputDependent = getDataList().get(position);
            // Visibility is set on both branches because holders are reused. Setting it only for
            // shared items would leave the tag showing on a recycled row that is not shared.
            if (outputDependent.isShare()) {
                txtShare.setVisibility(View.VISIBLE);
                txtShare.setText("Shared Dependant");
            } else {
                txtShare.setVisibility(View.GONE);
            }

            // A null name part is joined as the text "null". For example, first "Ann" with a null
            // last name shows "Ann null".
            txtNameDependent.setText(outputDependent.getFirstName() + " " + outputDependent.getLastName());

            btnSelect.setOnClickListener(view -> onClickedListener.onClicked(outputDependent));
        }

        @Override
        protected void clear() {

        }
    }
}

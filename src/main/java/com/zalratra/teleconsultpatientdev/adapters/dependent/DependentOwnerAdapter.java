/*
 * Displays dependent owners, one read-only row each. The name and email come from the
 * DependentOwner at that position in the base adapter's data list. Rows inflate
 * item_dependent_owner and set no click handling, so the list is for display only.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentOwner;

public class DependentOwnerAdapter extends BaseRecyclerViewAdapter<DependentOwner> {

    public DependentOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dependent_owner, parent, false);
        return new ViewHolder(view, mContext);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtNameDependent)
        TextView txtNameDependent;
        @BindView(R.id.txtEmail)
        TextView txtEmail;

        public ViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Both texts are overwritten on every bind, so a recycled row never keeps the previous
            // owner's values.
            DependentOwner dependentOwner = getDataList().get(position);
            txtNameDependent.setText(dependentOwner.getName());
            txtEmail.setText(dependentOwner.getEmail());
        }

        @Override
        protected void clear() {

        }
    }
}

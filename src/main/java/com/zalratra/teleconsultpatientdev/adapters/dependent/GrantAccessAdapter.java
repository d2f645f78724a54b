/*
 * Shows dependents with a checkbox each for granting or withdrawing access. A checkbox tap flips
 * the GrantDependent's granted flag in the shared data list, redraws that row's colour and icon,
 * and reports the id, new state and tapped view to the GrantListener. Each holder receives the
 * listener when it is created, so setGrantListener must be called before rows are created for
 * those rows to report changes.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.dependent.GrantDependent;

public class GrantAccessAdapter extends BaseRecyclerViewAdapter<GrantDependent> {
    public GrantAccessAdapter(Context context) {
        super(context);
    }

    /**
     * Read only in onCreateViewHolder, so holders already created keep the listener they were
     * given.
     */
    private GrantListener grantListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grant_access, parent, false);
        return new ViewHolder(view, mContext, grantListener);
    }

    public void setGrantListener(GrantListener grantListener) {
        this.grantListener = grantListener;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.btnAction)
        ImageView btnAction;
        @BindView(R.id.tvName)
        TextView tvName;

        private GrantListener mListener;

        public ViewHolder(View view, Context context, GrantListener listener) {
            super(view, context);
            mListener = listener;
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            GrantDependent dependent = getDataList().get(position);
            prepareView(dependent);
        }

        private void prepareView(GrantDependent dependent) {
            if (dependent != null) {
                tvName.setText(dependent.getFullName());
                // Granted rows use orange text and the checked orange box; the others use black
                // text and the unchecked box.
                tvName.setTextColor(mContext.getResources().getColor(dependent.isGranted() ? R.color.orange_2 : R.color.color_black_4));
                btnAction.setImageDrawable(mContext.getResources().getDrawable(dependent.isGranted() ? R.drawable.ic_checkbox_check_orange : R.drawable.ic_checkbox_un_check));
            }
        }

        @Override
        protected void clear() {

        }

        @OnClick({
                R.id.btnAction
        })
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btnAction:
                    // The item is fetched through getCurrentPosition at tap time rather than
                    // captured at bind.
                    int position = getCurrentPosition();
                    GrantDependent dependent = getDataList().get(position);
                    // The model changes before the listener is told, so a listener that reads the
                    // list sees the new value. For example, an entry that was not granted becomes
                    // granted, and the listener receives true.
                    dependent.setGranted(!dependent.isGranted());
                    prepareView(dependent);
                    if (mListener != null) {
                        mListener.onGrantChanged(dependent.getId(), dependent.isGranted(), view);
                    }
                    break;
            }
        }
    }

    public interface GrantListener {
        void onGrantChanged(int id, boolean granted, View view);
    }

}

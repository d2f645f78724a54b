/*
 * Lists dependents for one status tab, chosen by the type string given at construction, and labels
 * each row's action button to match that status. Rows show the name and a shared tag. A tap sends
 * the row's OutputDependent together with the type to onClickedListener, so one listener can serve
 * every tab.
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

public class DependentProfileAdapter extends BaseRecyclerViewAdapter<OutputDependent> {

    public OnClickedListener onClickedListener;
    /**
     * The values handled are "pending", "reject" and "dependent". A String switch on null throws
     * NullPointerException, so this must not be null.
     */
    private String type;

    public void setOnClickedListener(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    public DependentProfileAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dependent_profile, parent, false);
        return new ViewHolder(view, mContext);
    }

    public interface OnClickedListener {
        void onClicked(OutputDependent outputDependent, String type);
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

            // Any other type leaves the button with its layout text. For example, "reject" shows
            // Resubmit.
            switch (type) {
                case "pending":
                    btnSelect.setText("More info");
                    break;
                case "reject":
                    btnSelect.setText("Resubmit");
                    break;
                case "dependent":
                    btnSelect.setText("View");
                    break;
            }

            OutputDependent outputDependent = getDataList().get(position);
            // Both branches set visibility so that a recycled holder does not keep the tag from a
            // shared row.
            if (outputDependent.isShare()) {
                txtShare.setVisibility(View.VISIBLE);
                txtShare.setText("Shared Dependant");
            } else {
                txtShare.setVisibility(View.GONE);
            }

            txtNameDependent.setText(outputDependent.getFirstName() + " " + outputDependent.getLastName());

            // Passing type back lets the listener tell which tab the tap came from. The listener
            // is called unchecked, so it must be set before any tap.
            btnSelect.setOnClickListener(view -> onClickedListener.onClicked(outputDependent, type));


        }

        @Override
        protected void clear() {

        }
    }
}

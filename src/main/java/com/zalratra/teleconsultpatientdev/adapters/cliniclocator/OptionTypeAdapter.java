/*
 * Lists clinic types as selectable rows. Each row shows a TypeClinic's name, and a tap passes that
 * type's name and code to the listener set through setOnSelectOptionListener. Holders inflate
 * item_option and read their item by position from the data list held in BaseRecyclerViewAdapter.
 * A divider view separates the rows.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.clinic.TypeClinic;

public class OptionTypeAdapter extends BaseRecyclerViewAdapter<TypeClinic> {
    /**
     * Stays null until set, and the holder's null check ignores taps made before then.
     */
    private OnSelectOptionListener onSelectOptionListener;

    public OptionTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_option, parent, false);
        return new OptionHolder(view, getContext());
    }

    public void setOnSelectOptionListener(OnSelectOptionListener onSelectOptionListener) {
        this.onSelectOptionListener = onSelectOptionListener;
    }

    public class OptionHolder extends BaseViewHolder {
        @BindView(R.id.txtTitle)
        TextView tvTitle;
        @BindView(R.id.view)
        View view;

        public OptionHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // The click listener captures this item, so a tap reports the type bound most recently
            // to this row rather than one looked up at tap time.
            TypeClinic typeClinic = mDataList.get(position);
            tvTitle.setText(typeClinic.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectOptionListener != null) {
                        onSelectOptionListener.onClicked(typeClinic.getName(), typeClinic.getCode());
                    }
                }
            });

            // The divider is hidden under the last item
            if (position == getDataList().size() - 1)
                view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        }

        @Override
        protected void clear() {

        }
    }


}

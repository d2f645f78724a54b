/*
 * Lists plain strings, one row each with a divider, and reports the tapped string and its position
 * to a listener set through setOnSelectOptionListener. The constructor starts the list empty, and
 * rows read their text from the base adapter's mDataList.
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

public class OptionAdapter extends BaseRecyclerViewAdapter<String> {


    /**
     * Null until setOnSelectOptionListener is called. Until then, taps on options do nothing.
     */
    private OnSelectOptionListener onSelectOptionListener;

    public OptionAdapter(Context context) {
        super(context);
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(mInflater.inflate(R.layout.item_option, parent, false), getContext());
    }

    public void setOnSelectOptionListener(OnSelectOptionListener onSelectOptionListener) {
        this.onSelectOptionListener = onSelectOptionListener;
    }

    public class OptionHolder extends BaseViewHolder {


        @BindView(R.id.txtTitle)
        TextView tvTitle;
        @BindView(R.id.view)
        View view;
        public OptionHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            String option = mDataList.get(position);
            tvTitle.setText(option);
            // The listener captures the option text and position of this bind, and each rebind
            // replaces it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectOptionListener != null) {
                        onSelectOptionListener.onClicked(option, position);
                    }
                }
            });

            // Hide the divider below the last option
            if (position ==getDataList().size()-1) {
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void clear() {

        }
    }
}

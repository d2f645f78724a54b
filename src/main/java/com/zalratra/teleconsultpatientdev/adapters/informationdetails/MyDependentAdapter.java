/*
 * Lists dependents, one row per Dependent, showing the full name next to a remove control. Tapping
 * the name or the remove button forwards the dependent and its bound position to the
 * OnItemActionListener given to the constructor, unless that listener is null. Rows are inflated
 * from item_my_depedent, and their view fields are filled by the generated binding class.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.dependent.Dependent;

public class MyDependentAdapter extends BaseRecyclerViewAdapter<Dependent> {
    public class DependentVH extends BaseViewHolder {
        public DependentVH(View view, Context context) {
            super(view, context);
        }

        /**
         * Package-private so the generated binding class can assign it.
         */
        @BindView(R.id.tv_dependent)
        TextView tvDependent;

        @BindView(R.id.btn_remove)
        TextView btnRemove;

        protected void clear() {

        }

        public void onBind(int position) {
            super.onBind(position);
            Dependent dependent = getItem(position);
            // Joins first and last name with one space; a null part is printed as "null" by
            // String.format.
            tvDependent.setText(String.format("%s %s", dependent.firstName, dependent.lastName));
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the click does nothing.
                    if (onItemActionListener != null) {
                        onItemActionListener.onClickRemove(dependent, position);
                    }
                }
            });

            tvDependent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemActionListener != null){
                        onItemActionListener.onClickView(dependent, position);
                    }
                }
            });
        }
    }

    public MyDependentAdapter(Context context, OnItemActionListener onItemActionListener) {
        super(context);
        this.onItemActionListener = onItemActionListener;
    }

    public interface OnItemActionListener{
        void onClickView(Dependent dependent, int position);
        void onClickRemove(Dependent dependent, int position);
    }

    /**
     * Assigned once in the constructor; may be null, which both click handlers allow.
     */
    private OnItemActionListener onItemActionListener;

    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DependentVH(mInflater.inflate(R.layout.item_my_depedent, viewGroup, false), getContext());
    }
}

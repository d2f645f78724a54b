/*
 * Lists symptoms in a RecyclerView in one of two modes fixed at construction. In the pick mode,
 * tapping a row adds its symptom through SelectSymptomFragment. In the selected mode, row taps do
 * nothing and each row's delete button removes the symptom through the fragment. The fragment owns
 * the actual add and remove handling.
 */
package com.zalratra.teleconsultpatientdev.adapters.teleconsult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal.SelectSymptomFragment;
import com.zalratra.teleconsultpatientdev.models.symptom.Symptom;

import java.util.List;

public class SymptomAdapter extends RecyclerView.Adapter<SymptomAdapter.ViewHolder> {

    private Context context;
    private List<Symptom> data;
    /**
     * Chooses the row layout and the click behavior for every row, and cannot change after
     * construction.
     */
    private boolean isSelected;
    private SelectSymptomFragment selectSymtomFragment;

    public SymptomAdapter(Context context, List<Symptom> data, boolean isSelected, SelectSymptomFragment selectSymtomFragment) {
        this.context = context;
        this.data = data;
        this.isSelected = isSelected;
        this.selectSymtomFragment = selectSymtomFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // loadData looks up R.id.btnDelete only in this mode, so the selected layout must provide
        // that view.
        if(isSelected) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom_selected1, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom1, parent, false);
        }
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(data.get(position));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtSymptom)
        TextView txtSymptom;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(Symptom symptom){
            txtSymptom.setText(symptom.getSymptom());
            // The listeners are set again on every bind and replace those of the row's previous
            // symptom, so a recycled row always acts on the symptom it now shows. In selected mode
            // a tap on the row itself is ignored.
            itemView.setOnClickListener(view -> {
                if(isSelected) {
                    return;
                }
                selectSymtomFragment.addNewSymptomFromSelect(symptom);
            });
            if(isSelected) {
                itemView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                    selectSymtomFragment.removeSymptom(symptom);
                });
            }

        }
    }




}

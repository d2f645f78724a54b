/*
 * Supplies symptom suggestions for an ArrayAdapter-based list or dropdown, filtered by the typed
 * text. Two lists are kept: listSymptom is the full source, and listTempSymptom is what getCount,
 * getItem and the row views show. The filter's publishResults is the only code in the adapter that
 * fills listTempSymptom. Filtering keeps the symptoms whose name contains the typed text
 * regardless of case, and a null constraint restores the full list. getView builds rows with a
 * ViewHolder stored as the view's tag and reuses it when a view is recycled.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.Symptom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SymptomAdapter extends ArrayAdapter<Symptom> {
    private Context context;
    /**
     * Full list searched by the filter. setListSymptom replaces it with the given list itself, so
     * changes to that list are seen on the next filter run.
     */
    private List<Symptom> listSymptom = new CopyOnWriteArrayList<>();
    /**
     * List that is actually shown. It stays empty until the first publishResults, so getCount
     * returns 0 before any filtering.
     */
    private List<Symptom> listTempSymptom = new CopyOnWriteArrayList<>();

    public SymptomAdapter(@NonNull Context context, int resource, List<Symptom> listSymptom) {
        super(context, resource, listSymptom);
        this.context = context;
        // The superclass also holds this list, but getCount and getItem read listTempSymptom
        // instead.
        setListSymptom(listSymptom);
    }

    @Override
    public int getCount() {
        return listTempSymptom.size();
    }

    @Nullable
    @Override
    public Symptom getItem(int position) {
        // Positions index the filtered list, so they are valid only from 0 to getCount() - 1.
        return listTempSymptom.get(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows use the same layout and binding as normal rows.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent. The holder is stored as the tag so a recycled
            // convertView skips both inflation and the view lookups.
            convertView = View.inflate(context, R.layout.item_symptom, null);
            viewHolder = new ViewHolder(convertView, context);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.loadData(getItem(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call, so nothing is carried from one filter to the next
        // except the two lists.
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                Symptom d = (Symptom) resultValue;
                // Gives the symptom name as the string form of a chosen result.
                return d.getSymptom();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Symptom> temp = new ArrayList<>();
                // With a null constraint the results stay empty (values null, count 0), and
                // publishResults treats that as a request for the full list.
                if (constraint != null) {
                    for (Symptom symptom : listSymptom) {
                        // Case-insensitive substring match: typing "ACH" keeps "Headache" and
                        // "Stomach ache" but drops "Fever".
                        if (symptom.getSymptom().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            temp.add(symptom);
                        }
                    }
                    results.values = temp;
                    results.count = temp.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is cleared first in every case, so a non-null constraint with no
                // matches leaves it empty.
                listTempSymptom.clear();
                if (results != null && results.count > 0) {
                    List<?> result = (List<?>) results.values;
                    for (Object object : result) {
                        // The type check skips any entry in the result values that is not a
                        // Symptom.
                        if (object instanceof Symptom) {
                            Symptom obj = (Symptom) object;
                            listTempSymptom.add(obj);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    // A null constraint copies the whole source list in and invalidates the views
                    // instead of only signalling a change.
                    listTempSymptom.addAll(listSymptom);
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public void setListSymptom(List<Symptom> listSymptom) {
        this.listSymptom = listSymptom;
    }

    /**
     * Returns the live shown list, not a copy, so callers both see and can change what the adapter
     * displays.
     */
    public List<Symptom> getListTempSymptom() {
        return listTempSymptom;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txtName)
        CustomTextviewFonts txtName;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
        }

        public void loadData(Symptom symptom) {
            txtName.setText(symptom.getSymptom());
        }

        @Override
        protected void clear() {

        }
    }
}

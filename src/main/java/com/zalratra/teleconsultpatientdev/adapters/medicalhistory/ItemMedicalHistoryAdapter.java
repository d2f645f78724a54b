/*
 * Edits a list of medical-history entries held as strings, with one editable row per entry, a
 * shared type label and a delete button. Typing writes straight back into the list passed in, so
 * getData returns the edited values. Deletion is only reported through
 * OnDataChangeListener.onRemove and is left to the caller. When the list has exactly one entry,
 * that row hides its delete button and also reports every text change through onTextChange. Each
 * holder keeps its own text watchers and removes them before rebinding, so a recycled row does not
 * write into the entry it showed before.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicalhistory;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import java.util.List;

public class ItemMedicalHistoryAdapter extends RecyclerView.Adapter<ItemMedicalHistoryAdapter.ViewHolder> {
    private List<String> data;
    private Context context;
    private OnDataChangeListener onDataChangeListener;
    /**
     * Label shown in the txtType view of every row.
     */
    private String type;

    public ItemMedicalHistoryAdapter(Context context, List<String> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_in_medical_history1, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The single-entry watcher from an earlier bind is removed first, so a recycled holder
        // stops reporting changes for a position it no longer shows.
        if (holder.singleTextWatcher != null) {
            holder.edtName.removeTextChangedListener(holder.singleTextWatcher);
            holder.singleTextWatcher = null;
        }
        holder.onBind(position);
        // Only a list with exactly one entry, at position 0, hides the delete button and reports
        // edits. For example, ["Asthma"] hides the button, while ["Asthma", "Diabetes"] shows it
        // on both rows.
        if (data.size() == 1) {
            if (getItemViewType(position) == 0) {
                // This watcher is kept on the holder and removed on the next bind.
                holder.singleTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Reports the whole current text together with the position captured at
                        // bind. onDataChangeListener must already be set, because it is called
                        // without a null check.
                        onDataChangeListener.onTextChange(s.toString(), position);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                holder.edtName.addTextChangedListener(holder.singleTextWatcher);
                holder.btnDelete.setVisibility(View.GONE);
            } else {
                holder.btnDelete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.btnDelete.setVisibility(View.VISIBLE);
        }
        // loadData runs after the single-entry watcher is attached, so its setText also fires
        // onTextChange once with the stored value of the entry.
        holder.loadData(position);
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 0 and every other row is type 1. onBindViewHolder uses this only to
        // recognise the first row.
        if (position == 0) return 0;
        return 1;
    }

    public interface OnDataChangeListener {
        void onRemove(int position);

        void onTextChange(String data, int position);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.edtName)
        CustomEditTextFonts edtName;
        @BindView(R.id.txtType)
        CustomTextviewFonts txtType;
        @BindView(R.id.btnDelete)
        ImageView btnDelete;
        /**
         * Watcher that copies edits back into data; loadData replaces it on every bind.
         */
        private TextWatcher textWatcher;
        /**
         * Watcher used only when the list has a single entry; onBindViewHolder attaches and
         * removes it.
         */
        private TextWatcher singleTextWatcher;

        public ViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(final int index) {
            // The old watcher is detached before setText. Without this, setting the new entry's
            // text would be copied into the index the holder showed before, for example
            // overwriting entry 0 with the text of entry 3.
            if (textWatcher != null) {
                edtName.removeTextChangedListener(textWatcher);
            }
            txtType.setText(type);
            edtName.setText(data.get(index));
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal uses the holder's getCurrentPosition() at the time of the tap, not
                    // the index captured at bind.
                    onDataChangeListener.onRemove(getCurrentPosition());
                }
            });
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes to the index captured at bind. data is the caller's own list, so
                    // edits appear there and in getData without any further call.
                    data.set(index, s.toString());
                }
            };

            edtName.addTextChangedListener(textWatcher);
        }

        @Override
        protected void clear() {

        }
    }
}

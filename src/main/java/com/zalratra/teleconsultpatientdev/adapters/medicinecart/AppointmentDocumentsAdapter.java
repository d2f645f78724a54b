/*
 * Shows a list of label and link pairs as rows, each a single text button. The first value of a
 * pair is the button text, and clicking the row hands the second value to the listener. The
 * listener lives on the adapter and is read when the click happens rather than when the row is
 * bound, so a listener set after rows are drawn still receives clicks.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import java.util.List;

public class AppointmentDocumentsAdapter extends RecyclerView.Adapter<AppointmentDocumentsAdapter.ViewHolder> {
    private Context context;
    private OnClickViewListener onClickViewListener;
    /**
     * Held by reference, not copied, so getData returns the same list the rows are drawn from.
     */
    private List<Pair<String, String>> data;

    public List<Pair<String, String>> getData() {
        return data;
    }

    public AppointmentDocumentsAdapter(Context context, List<Pair<String, String>> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_appointment_document, parent, false);
        // The holder gets the adapter's context; the parent's context is used only to inflate the
        // row.
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull AppointmentDocumentsAdapter.ViewHolder holder, int position) {
        holder.loadData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setHasTax(boolean isTax) {

    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.btn_download_receipt)
        CustomTextviewFonts btn_download_receipt;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(Pair<String, String> pair, final int position) {
            btn_download_receipt.setText(pair.first);
            // The lambda captures this row's pair, so a reused holder gets a fresh listener on
            // each bind; with no listener set, a click does nothing.
            btn_download_receipt.setOnClickListener(view -> {
                if (onClickViewListener != null) {
                    onClickViewListener.onClickView(pair.second);
                }
            });
        }

        @Override
        protected void clear() {

        }
    }

    public void setOnClickViewListener(OnClickViewListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    public interface OnClickViewListener {
        void onClickView(String link);
    }
}

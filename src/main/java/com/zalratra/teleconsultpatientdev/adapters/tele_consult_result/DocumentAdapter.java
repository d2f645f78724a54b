/*
 * Lists documents as pairs of strings. The first element of each pair is shown as the row's label,
 * and the second is handed to an OnClickViewListener when the row's receipt layout is tapped. The
 * list passed to the constructor is kept as it is, and getData returns that same list object.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {

    private Context context;
    private List<Pair<String, String>> data;

    /**
     * Returns the stored reference rather than a copy. Changes made through it show up only after
     * this adapter is notified.
     */
    public List<Pair<String, String>> getData() {
        return data;
    }

    public DocumentAdapter(Context context, List<Pair<String,String>> data) {
        this.context = context;
        this.data = data;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        holder.loadData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
            return data.size();
    }

    private OnClickViewListener onClickViewListener;

    public void setOnClickViewListener(OnClickViewListener onClickViewListener){
        this.onClickViewListener = onClickViewListener;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_namedocuemnt)
        TextView txtName;

        @BindView(R.id.ll_documentReciept)
        LinearLayout ll_documentReciept;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {
        }

        public void loadData(Pair<String,String> s, int position) {
            txtName.setText(s.first);
            // The pair is captured on each bind, so a tap reports the second value of the pair
            // that this row showed when it was bound.
            ll_documentReciept.setOnClickListener(view -> {
                // Taps that happen before setOnClickViewListener is called, or after it is given
                // null, do nothing.
                if(onClickViewListener != null){
                    onClickViewListener.onClickView(s.second);
                }
            });
        }
    }

    public void setHasTax(boolean b) {
    }

    public interface OnClickViewListener{
        void onClickView(String i);
    }
}

/*
 * Shows memos as rows with a name plus view and share controls, where each memo is a pair of
 * display name and link. Both controls pass the pair's second value to a single listener. That
 * listener is read from the adapter field at click time, so it can be set or replaced after
 * binding. The listener interface has two callbacks, one for viewing a link and one for sharing
 * it.
 */
package com.zalratra.teleconsultpatientdev.adapters.medicinecart;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import java.util.List;

public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.ViewHolder> {
    private Context context;
    private OnClickViewListener onClickViewListener;
    /**
     * Held by reference; getData returns this same list, so edits made through it change what the
     * adapter shows once it is notified.
     */
    private List<Pair<String, String>> data;

    public List<Pair<String, String>> getData() {
        return data;
    }

    public MemoAdapter(Context context, List<Pair<String, String>> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_memo, parent, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull MemoAdapter.ViewHolder holder, int position) {
        holder.loadData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setHasTax(boolean isTax) {

    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_view)
        TextView txtView;
        @BindView(R.id.iv_share)
        ImageView ivShare;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        public void loadData(final Pair<String, String> memo, final int position) {
            txtName.setText(memo.first);
            // The view control and the share icon hand the same link to different callbacks,
            // leaving the listener to decide how to open or share it.
            txtView.setOnClickListener(view -> {
                if (onClickViewListener != null) {
                    onClickViewListener.onClickView(memo.second);
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickViewListener.onClickShare(memo.second);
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

        void onClickShare(String link);
    }
}

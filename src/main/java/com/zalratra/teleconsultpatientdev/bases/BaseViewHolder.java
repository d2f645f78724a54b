/*
 * Base row holder that binds annotated views when it is built. It gives subclasses a
 * clear-then-fill bind hook and the row's live adapter position.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder for BaseRecyclerViewAdapter. The constructor binds the subclass's views through its
 * _ViewBinding, and onBind clears the row before the subclass fills it in.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplied by the adapter for subclasses to use when filling the row.
     */
    protected Context mContext;

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // Binding here means subclass fields are set before any onBind; the returned Unbinder is
        // not kept.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Resets what the previous bind left on a recycled row.
     */
    protected abstract void clear();

    /**
     * Subclasses call super first, then fill the row for this position.
     */
    public void onBind(int position) {
        clear();
    }

    /**
     * The holder's live position in the adapter, so it stays right after rows above it are removed.
     */
    public int getCurrentPosition() {
        // Returns RecyclerView.NO_POSITION, which is -1, while the row is being removed or before
        // layout, so callers must check for it before indexing.
        return getAdapterPosition();
    }
}

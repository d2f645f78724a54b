/*
 * Generic base for RecyclerView adapters over a list of T, with an optional leading header row.
 * When a subclass returns true from isShowHeader, the count grows by one, position 0 reports the
 * HEADER view type, and onBindViewHolder shifts each position down by one before passing it to the
 * holder's onBind. With a header shown, the header binds with index -1 and each item row with its
 * own list index.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;

    protected List<T> mDataList;

    protected ItemClickListener mItemClickListener;

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public BaseRecyclerViewAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    public BaseRecyclerViewAdapter(Context context, List<T> dataList){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The caller's list is used as is, so the caller's later changes show up here, and set()
        // needs the list to be modifiable.
        mDataList = dataList;
    }

    public T getItem(int index) {
        // Indexes past the end return null, but a negative index, such as the header's -1, still
        // reaches List.get and throws.
        if (index >= mDataList.size()) {
            return null;
        }
        return mDataList.get(index);
    }

    public void set(List<T> list) {
        // Copying first means getDataList() itself can be passed in; otherwise clear would empty
        // the source before addAll copies it.
        List<T> cloneList = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(cloneList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: three items with a header gives 4, and without a header 3.
        return mDataList == null ? 0 : isShowHeader() ? mDataList.size() + 1 : mDataList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int finalPosition = position - (isShowHeader() ? 1 : 0);
        holder.onBind(finalPosition);
    }


    // View types for the optional header row
    public enum ViewType {
        HEADER,
        ITEM
    }

    @Override
    public int getItemViewType(int position) {
        if(isShowHeader() && position == 0) {
            return ViewType.HEADER.ordinal();
        }
        return ViewType.ITEM.ordinal();
    }

    protected boolean isShowHeader() {
        return false;
    }

    public interface ItemClickListener {
        void onItemClick (View v, int position);
    }

}

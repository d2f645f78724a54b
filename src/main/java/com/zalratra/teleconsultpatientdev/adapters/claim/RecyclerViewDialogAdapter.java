/*
 * A filterable list adapter that shows each item's toString text in a row and reports taps as
 * indexes into the caller's original list. The constructor keeps that list as data and copies its
 * items into the base adapter's mDataList, which the rows read from. getFilter searches data and
 * hands the matches to the base class's set for display. After any filter has run, clicks
 * translate the shown position back to an index in data.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialogAdapter<T> extends BaseRecyclerViewAdapter<T> implements Filterable {


    /**
     * In this class it is only ever set to true, in performFiltering, so once a search runs every
     * later click goes through the indexOf lookup.
     */
    private boolean isSearch = false;
    /**
     * Holds the caller's list by reference. Filtering always searches this list rather than
     * mDataList, so narrowing the query and then widening it can bring items back.
     */
    private List<T> data;

    public RecyclerViewDialogAdapter(Context context, List<T> data) {
        super(context);
        this.data = data;
        mDataList.addAll(data);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_recyclerview_dialog, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs performFiltering on a worker thread. The constraint must not be
                // null, because toString is called on it below.
                isSearch = true;
                String charString = constraint.toString();
                List<T> filterList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filterList.addAll(data);
                } else {
                    for (T t : data) {
                        // Matching ignores case. For example, the query "ray" keeps an item whose
                        // text is "X-Ray" and drops "Dental".
                        if (t.toString().toLowerCase().contains(charString.toLowerCase()) || t.toString().contains(constraint)) {
                            filterList.add(t);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            // Runs on the UI thread with the list built in performFiltering. An empty query shows
            // every item of data again.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                set((List<T>) results.values);

            }
        };
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.text_view)
        CustomTextviewFonts textView;

        ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }


        @OnClick(R.id.rl)
        public void onClickItem() {
            if (isSearch) {
                // Filtered list positions map back to the unfiltered data
                T object = mDataList.get(getAdapterPosition());
                // Example: data is [A, B, C], the filter shows only [C], and a tap at position 0
                // reports index 2. If several items are equal, indexOf reports the first of them.
                mItemClickListener.onItemClick(itemView, data.indexOf(object));
            } else {
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }


        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            T object = mDataList.get(position);
            textView.setText(object.toString());
        }

        /**
         * Rows hold no per-item state beyond their text, so nothing is reset here.
         */
        @Override
        protected void clear() {

        }
    }
}

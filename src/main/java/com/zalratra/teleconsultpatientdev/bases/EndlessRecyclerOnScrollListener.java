/*
 * Scroll listener that asks a subclass for the next page when a LinearLayoutManager list nears its
 * end, and then waits until the item count grows before it asks again.
 */
package com.zalratra.teleconsultpatientdev.bases;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int current_page = 1;

    int firstVisibleItem, visibleItemCount, totalItemCount;
    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // loading starts true with previousTotal 0, so the first scroll after any items exist
        // clears it and records the count.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: total 40, visible 10, first visible 26 gives 30 <= 31, so page 2 is requested,
        // since current_page starts at 1.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached, load the next page
            current_page++;
            onLoadMore(current_page);
            // loading remains true until getItemCount rises above previousTotal, so repeated
            // scrolls do not request the same page twice.
            loading = true;
        }
    }

    public abstract void onLoadMore(int page);
}

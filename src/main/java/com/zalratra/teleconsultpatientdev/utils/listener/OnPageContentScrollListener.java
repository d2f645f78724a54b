package com.zalratra.teleconsultpatientdev.utils.listener;

// Called when a page's content has been scrolled to its end.
public interface OnPageContentScrollListener {
    void onScrolledAtBottom(int position);
}

/*
 * Serves one TermFragment page per entry in items, giving each page its kind, its position and a
 * shared scroll listener. The page count is the list size, and the behavior flag is passed
 * unchanged to FragmentStatePagerAdapter.
 */
package com.zalratra.teleconsultpatientdev.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.TermFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

import java.util.List;

public class TermsAdapter extends FragmentStatePagerAdapter {
    private List<TermFragment.Kind> items;

    private OnPageContentScrollListener mListener;

    public TermsAdapter(FragmentManager fm, int behavior, List<TermFragment.Kind> items, OnPageContentScrollListener mListener) {
        super(fm, behavior);
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built whenever the pager asks for a page, so no fragment is kept
        // here between calls.
        return new TermFragment(items.get(position), position, mListener);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}

/*
 * Supplies a pager with exactly one page: a TermFragment of kind DC. It is built with the page
 * position and the scroll listener passed to the constructor, so the fragment can report content
 * scrolling back to the host.
 */
package com.zalratra.teleconsultpatientdev.adapters.dependent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalratra.teleconsultpatientdev.fragments.TermFragment;
import com.zalratra.teleconsultpatientdev.utils.listener.OnPageContentScrollListener;

public class DeclarationAdapter extends FragmentStatePagerAdapter {
    private OnPageContentScrollListener mListener;

    public DeclarationAdapter(FragmentManager fm, int behavior, OnPageContentScrollListener listener) {
        super(fm, behavior);
        mListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return new TermFragment(TermFragment.Kind.DC, position, mListener);
    }

    @Override
    public int getCount() {
        return 1;
    }
}

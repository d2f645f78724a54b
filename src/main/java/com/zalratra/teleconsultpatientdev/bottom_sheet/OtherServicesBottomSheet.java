/*
 * Bottom sheet that inflates its own layout, binds the RecyclerView with ButterKnife and, in
 * onViewCreated, fills it from the cached Account's menu placeholder list through a
 * DiscoverAdapter in a vertical list. Binding happens in onCreateView, so rvDiscovers is set
 * before onViewCreated reads it.
 */
package com.zalratra.teleconsultpatientdev.bottom_sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.discover.DiscoverAdapter;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.List_menu_placeholder;

import java.util.ArrayList;

/**
 * Bottom sheet listing every Discover entry of the cached Account, not only the four shown on
 * home. The adapter dismisses this sheet when an entry is tapped.
 */
public class OtherServicesBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.rvDiscoversbottomsheet)
    RecyclerView rvDiscovers;

    /**
     * Takes no arguments. Everything the sheet shows comes from Account.getCache() when the view
     * is created, so the list reflects the cache when the sheet opens, not when newInstance is
     * called.
     */
    public static OtherServicesBottomSheet newInstance() {
        return new OtherServicesBottomSheet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_other_services, container, false);
        // Binds the annotated fields to this view; without it rvDiscovers stays null and
        // onViewCreated throws.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same list home reads. A null list shows an empty sheet.
        ArrayList<List_menu_placeholder> list = Account.getCache().getList_menu_placeholder();
        if (list == null) {
            list = new ArrayList<>();
        }
        // getActivity() supplies the context for both the layout manager and the adapter; the
        // fragment is attached by now, since onViewCreated follows onCreateView.
        rvDiscovers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this sheet lifts the four-item cap of the home list.
        rvDiscovers.setAdapter(new DiscoverAdapter(getActivity(), list, this));
    }
}

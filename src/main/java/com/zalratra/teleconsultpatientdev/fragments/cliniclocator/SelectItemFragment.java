/*
 * Shows a titled list of string options for the user to pick from. newInstance puts the title, a
 * reset flag and the options into the arguments and gives the selection listener to the instance
 * directly. setListener reads these back, builds the list and hands the listener to the adapter,
 * and the reset button reports through the same listener.
 */
package com.zalratra.teleconsultpatientdev.fragments.cliniclocator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.OnSelectOptionListener;
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.OptionAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

import java.util.ArrayList;

public class SelectItemFragment extends BaseFragment {
    @BindView(R.id.rcv_option)
    RecyclerView rcvOption;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only through setOnSelectOptionListener and not kept in the arguments, so a fragment
     * recreated by the system starts with this null.
     */
    private OnSelectOptionListener onSelectOptionListener;
    private OptionAdapter optionAdapter;

    public static SelectItemFragment newInstance(String type, boolean reset, ArrayList<String> options, OnSelectOptionListener onSelectOptionListener) {
        SelectItemFragment selectItemFragment = new SelectItemFragment();
        selectItemFragment.setOnSelectOptionListener(onSelectOptionListener);
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("reset", reset);
        args.putSerializable("data", options);
        selectItemFragment.setArguments(args);
        return selectItemFragment;
    }

    @Override
    public void setListener() {
        // Pull-to-refresh only clears its own spinner; nothing here reloads the list.
        swRefresh.setRefreshing(false);
        swRefresh.setOnRefreshListener(() -> {
            swRefresh.setRefreshing(false);
        });
        Bundle arguments = getArguments();
        boolean reset = arguments.getBoolean("reset");
        String type = arguments.getString("type");
        ArrayList<String> list = (ArrayList<String>) arguments.getSerializable("data");

        // The reset button appears only when the caller asked for it, and the type string is used
        // as the screen title.
        btnReset.setVisibility(reset ? View.VISIBLE : View.GONE);
        tvTitle.setText(type);

        // The adapter receives the listener here, so the listener must be set before setListener
        // runs if item selections are to reach it.
        optionAdapter = new OptionAdapter(getContext());
        optionAdapter.setOnSelectOptionListener(onSelectOptionListener);
        rcvOption.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcvOption.setAdapter(optionAdapter);

        optionAdapter.set(list);
    }

    @Override
    public void retrieveData() {

    }

    public void setOnSelectOptionListener(OnSelectOptionListener onSelectOptionListener) {
        this.onSelectOptionListener = onSelectOptionListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_item;
    }

    @OnClick
    void onClickBack(){
        getBaseActivity().onBackPressed();
    }

    /**
     * Guards against a missing listener, which is the case after the system recreates the
     * fragment.
     */
    @OnClick
    void onClickReset(){
        if(onSelectOptionListener != null) {
            onSelectOptionListener.onClickReset();
        }
    }
}

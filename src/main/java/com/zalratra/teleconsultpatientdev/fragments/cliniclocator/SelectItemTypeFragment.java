/*
 * Shows a title, an optional reset button and a vertical list of TypeClinic options, and passes
 * the user's picks and resets to an OnSelectOptionListener. newInstance puts the title, reset flag
 * and option list into the arguments bundle and keeps the listener in a field. Once the views are
 * bound, setListener reads the bundle back, sets up the header and gives the list and listener to
 * an OptionTypeAdapter. Taps on the back and reset views reach onClickBack and onClickReset
 * through the generated view binding.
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
import com.zalratra.teleconsultpatientdev.adapters.cliniclocator.OptionTypeAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.clinic.TypeClinic;

import java.util.ArrayList;

public class SelectItemTypeFragment extends BaseFragment {

@BindView(R.id.rcv_option)
RecyclerView rcvOption;

@BindView(R.id.swRefresh)
SwipeRefreshLayout swRefresh;

@BindView(R.id.tv_title)
TextView btnReset, tvTitle;

private OptionTypeAdapter optionAdapter;
private OnSelectOptionListener onSelectOptionListener;

@Override
public int getViewResource() {
    return R.layout.fragment_select_item;
}

/**
 * The keys "type", "reset" and "data" must match the keys setListener reads. The list is stored as
 * a Serializable, so setListener gets it back through an unchecked cast.
 */
public static SelectItemTypeFragment newInstance(String titleToolbar, boolean isShowReset, ArrayList<TypeClinic> listOption, OnSelectOptionListener onSelectOptionListener) {
    SelectItemTypeFragment fragment = new SelectItemTypeFragment();
    fragment.setOnSelectOptionListener(onSelectOptionListener);
    Bundle bundle = new Bundle();
    bundle.putString("type", titleToolbar);
    bundle.putBoolean("reset", isShowReset);
    bundle.putSerializable("data", listOption);
    fragment.setArguments(bundle);
    return fragment;
}

@Override
public void retrieveData() {

}

@Override
public void setListener() {
    // Pull-to-refresh only clears its own spinner, so the list built below is never reloaded.
    swRefresh.setRefreshing(false);
    swRefresh.setOnRefreshListener(() ->
            swRefresh.setRefreshing(false));

    // Expects the arguments set by newInstance. A fragment created any other way has none, and the
    // getBoolean call then fails.
    Bundle bundle = getArguments();
    boolean isShowReset = bundle.getBoolean("reset");
    String titleToolbar = bundle.getString("type");
    ArrayList<TypeClinic> listOption = (ArrayList<TypeClinic>) bundle.getSerializable("data");

    btnReset.setVisibility(isShowReset ? View.VISIBLE : View.GONE);
    tvTitle.setText(titleToolbar);

    optionAdapter = new OptionTypeAdapter(getContext());
    // The listener has to be in place before this point, and newInstance sets it before the
    // fragment is shown.
    optionAdapter.setOnSelectOptionListener(onSelectOptionListener);
    rcvOption.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    rcvOption.setAdapter(optionAdapter);

    optionAdapter.set(listOption);
}

public void setOnSelectOptionListener(OnSelectOptionListener onSelectOptionListener) {
    this.onSelectOptionListener = onSelectOptionListener;
}

@OnClick
void onClickBack() {
    getBaseActivity().onBackPressed();
}

@OnClick
void onClickReset() {
    // Only a listener given to newInstance or setOnSelectOptionListener is notified; with none,
    // the tap does nothing.
    if (onSelectOptionListener != null) {
        onSelectOptionListener.onClickReset();
    }
}

}

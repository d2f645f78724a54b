/*
 * Lists e-log entries from a list passed to the constructor and kept by reference, so new data
 * must go into that same list before updateItem is called. setListener builds the adapter and sets
 * the empty label, and retrieveData attaches that adapter, so setListener must run first. Until
 * the first updateItem, the empty label stays hidden so that a list still loading does not look
 * empty. Tapping a row opens ElogReviewActivity, and a result with refresh set restarts
 * ElogActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.ElogActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.ElogReviewActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.ElogHistoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;
import com.zalratra.teleconsultpatientdev.models.claim.GetLogTypeResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ElogListFragment extends BaseFragment implements ElogHistoryAdapter.OnclickItem {

    @BindView(R.id.elog_list_container)
    RecyclerView container;

    @BindView(R.id.tv_empty_data)
    CustomTextviewFonts tvEmptyData;

    private List<ElogDetail> elogList;
    private ElogHistoryAdapter adapter;
    private boolean isEditable;
    /**
     * isFirstLoading is true until the first updateItem call and decides whether an empty list
     * shows the label.
     */
    private boolean isFirstLoading;

    /**
     * Used by the system when it recreates the fragment; starts with an empty, read-only list.
     */
    public ElogListFragment() {
        this(new ArrayList<>(), false);
    }

    /**
     * isEditable is passed unchanged to the review screen as is_edit_elog.
     */
    public ElogListFragment(List<ElogDetail> elogList, boolean isEditable) {
        this.elogList = elogList;
        this.isEditable = isEditable;
        this.isFirstLoading = true;
    }

    /**
     * If it is called before setListener, updateItem only clears isFirstLoading, and setListener
     * later applies the label and the sort.
     */
    public void updateItem() {
        isFirstLoading = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (elogList.isEmpty()) {
                tvEmptyData.setVisibility(View.VISIBLE);
            } else {
                tvEmptyData.setVisibility(View.GONE);
                sortHistoryListByRecentDays();
            }
        }
    }

    private void sortHistoryListByRecentDays() {
        if (elogList != null && !elogList.isEmpty()) {
            // Compares with getAdmissionDate's compareTo, reversed, so admissions ordered A < B <
            // C sort as C, B, A. The sort is stable, so entries with equal dates keep their
            // relative order.
            Comparator<ElogDetail> combinedComparator = (obj1, obj2) -> obj1.getAdmissionDate().compareTo(obj2.getAdmissionDate());
            Collections.sort(elogList, Collections.reverseOrder(combinedComparator));
        }
    }

    @Override
    public void setListener() {
        adapter = new ElogHistoryAdapter(getContext(), elogList, this);
        if (isFirstLoading) {
            tvEmptyData.setVisibility(View.GONE);
        } else {
            if (elogList != null && !elogList.isEmpty()) {
                tvEmptyData.setVisibility(View.GONE);
                sortHistoryListByRecentDays();
            } else {
                tvEmptyData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void retrieveData() {
        container.setAdapter(adapter);
        container.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_elog_list;
    }

    @Override
    public void reviewElog(int position) {
        ElogDetail elogDetail = elogList.get(position);
        // The host must be an ElogActivity, whose log type list goes with the entry as a
        // Serializable extra. Request code 2342 matches the result in onActivityResult.
        List<GetLogTypeResponse.LogTypeDetail> list = ((ElogActivity) getActivity()).getLogTypeList();
        Intent intent = ElogReviewActivity.getStartIntent(getContext());
        intent.putExtra("is_edit_elog", isEditable);
        intent.putExtra("elog_detail", elogDetail);
        intent.putExtra("log_type_list", (Serializable) list);
        startActivityForResult(intent, 2342);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2342) {
            // A RESULT_OK with no intent throws here. refresh defaults to false, and when it is
            // true the whole ElogActivity is started again and the current one finished.
            Objects.requireNonNull(data);
            boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh && getBaseActivity() != null) {
                Intent intent = ElogActivity.getStartIntent(getBaseActivity());
                startActivity(intent);
                getBaseActivity().finish();
            }
        }
    }
}

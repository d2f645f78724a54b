/*
 * The host passes the record and claimant lists plus the edit and pending flags to the
 * constructor. setListener builds the adapter over those lists and retrieveData attaches it, so
 * setListener must run first. The host fills the shared lists and calls updateItem, which redraws
 * and ends the first-load state that hides the empty label. Taps come back through reviewEclaim,
 * which starts the review screen from the host activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.ReviewEclaimActivity;
import com.zalratra.teleconsultpatientdev.adapters.claim.ClaimHistoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the claim history: shows the records the caller supplies and opens the review screen
 * for a tapped one, with the edit rights of this tab.
 */
public class ClaimListFragment extends BaseFragment implements ClaimHistoryAdapter.OnclickItem {

    /**
     * Found by id in setListener, not bound by annotation, so this field and tvEmptyData are null
     * until setListener runs.
     */
    RecyclerView container;

    CustomTextviewFonts tvEmptyData;

    /**
     * The tab number, 1 to 4 (submitted, pending, approved, rejected). It goes to the review
     * screen as "status_claim".
     */
    private int tab;
    private List<Record> claimList;
    private List<Dependent> claimantList;
    private ClaimHistoryAdapter adapter;
    private boolean isEditDetail;
    private boolean isEditAttachment;
    private boolean isPending;
    /**
     * True until updateItem() first runs. While it is true, an empty list keeps the empty label
     * hidden, so nothing reads as empty before the first load ends.
     */
    private boolean isFirstLoading;

    public ClaimListFragment() {
        // Used when the system recreates the fragment: tab 0, empty lists and every flag false.
        this(0, new ArrayList<>(), new ArrayList<>(), false, false, false);
    }

    /**
     * The same list objects are kept, so records the caller adds later show after updateItem().
     */
    public ClaimListFragment(int tab, List<Record> claimList, List<Dependent> claimantList, boolean isEditDetail, boolean isEditAttachment, boolean isPending) {
        this.tab = tab;
        this.claimList = claimList;
        this.claimantList = claimantList;
        this.isEditDetail = isEditDetail;
        this.isEditAttachment = isEditAttachment;
        this.isPending = isPending;
        this.isFirstLoading = true;
    }

    /**
     * Marks the first load as done, so from now on an empty list shows the empty label.
     */
    public void updateItem() {
        isFirstLoading = false;
        // If setListener has not yet made the adapter, only the flag changes, and the label is set
        // when the view is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            tvEmptyData.setVisibility(claimList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read when the review intent is built, so it affects only records opened after this call.
     */
    public void setEditDetail(boolean isEditDetail) {
        this.isEditDetail = isEditDetail;
    }

    @Override
    public void setListener() {
        container = getContainerView().findViewById(R.id.claim_list_container);
        tvEmptyData = getContainerView().findViewById(R.id.tv_empty_data);
        // The adapter wraps claimList itself, so the host's refills show without a new adapter.
        adapter = new ClaimHistoryAdapter(getContext(), claimList, claimantList, this);
        tvEmptyData.setVisibility(!isFirstLoading && claimList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void retrieveData() {
        container.setAdapter(adapter);
        container.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_claim_list;
    }

    @Override
    public void reviewEclaim(int position) {
        // A stale position, such as 5 after the list shrank to 3 records, is ignored instead of
        // throwing.
        if (position < 0 || position >= claimList.size()) {
            return;
        }
        Intent intent = ReviewEclaimActivity.getStartIntent(getContext());
        intent.putExtra("record_claim", claimList.get(position));
        intent.putExtra("status_claim", tab);
        intent.putExtra("is_edit_claim_detail", isEditDetail);
        intent.putExtra("is_edit_claim_attachment", isEditAttachment);
        intent.putExtra("is_pending", isPending);
        // Started from the host with 1432, the code whose "refresh" result reloads the history.
        getActivity().startActivityForResult(intent, 1432);
    }
}

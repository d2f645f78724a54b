/*
 * Shows saved claim drafts in a list built on BaseRecyclerViewAdapter. Each draft carries a type
 * and a JSON payload; binding picks the claim class by type, parses the payload with Gson and
 * fills provider, date and amount, while the claimant name comes from matching the draft's NRIC
 * against the cached account and then the dependent list. Tapping the row or its next arrow calls
 * reviewDraft with the adapter position and the name currently shown.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddInpatientClaim;
import com.zalratra.teleconsultpatientdev.models.claim.InputAddOutpatientClaim;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;

import java.util.List;

public class ClaimDraftHistoryAdapter extends BaseRecyclerViewAdapter<DraftDetail> {
    private OnclickItem listener;
    /**
     * Dependents searched by getUsernameByNric after the account holder; a draft whose NRIC
     * matches neither shows no name.
     */
    List<Dependent> claimantList;

    public ClaimDraftHistoryAdapter(Context context, List<DraftDetail> list, List<Dependent> claimantList, OnclickItem onclickItem) {
        super(context, list);
        this.listener = onclickItem;
        this.claimantList = claimantList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_claim_draft_history, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding is delegated to the holder, which reads mDataList itself.
        holder.onBind(position);
    }

    /**
     * The cached account wins when its NRIC matches; otherwise the first dependent with an equal
     * identification is used. Returns null for a null NRIC or no match, which leaves the name view
     * empty.
     */
    private String getUsernameByNric(String nric) {
        if (nric == null) return null;
        if (Account.getCache() != null && nric.equals(Account.getCache().getNric())) {
            return Account.getCache().getName();
        }
        for (Dependent dependent : claimantList) {
            if (dependent.getIdentification().equals(nric)) {
                return dependent.getFull_name();
            }
        }
        return null;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_claim_name)
        CustomTextviewFonts tvTypePatientClaim;
        @BindView(R.id.iv_user_name)
        CustomTextviewFonts ivUserName;
        @BindView(R.id.tv_date)
        CustomTextviewFonts tvDate;
        @BindView(R.id.iv_hospital_name)
        CustomTextviewFonts ivHospitalName;
        @BindView(R.id.tv_money)
        CustomTextviewFonts tvMoney;
        @BindView(R.id.iv_id)
        CustomTextviewFonts ivId;

        ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DraftDetail draftDetail = mDataList.get(position);
            ivUserName.setText(getUsernameByNric(draftDetail.getNric()));
            // Inpatient and outpatient drafts share the row fields but store different JSON
            // shapes, so each case parses its own class; any other type only shows the raw type as
            // the title and sets no provider, date or amount.
            switch (draftDetail.getType()){
                case "inpatient":
                    InputAddInpatientClaim inputAddInpatientClaim = new Gson().fromJson(draftDetail.getDataDraft(),InputAddInpatientClaim.class);
                    tvTypePatientClaim.setText(mContext.getString(R.string.in_patient_claim));
                    ivHospitalName.setText(inputAddInpatientClaim.getProviderName());
                    tvDate.setText(inputAddInpatientClaim.getAdmissionDate());
                    // Amount is printed with two decimals after the currency, e.g. currency SGD
                    // and amount 12.5 give SGD 12.50 in a locale using a dot as decimal separator.
                    tvMoney.setText(inputAddInpatientClaim.getCurrency()+" "+String.format("%.2f",inputAddInpatientClaim.getAmount()));
                    break;
                case "outpatient":
                    InputAddOutpatientClaim inputAddOutpatientClaim = new Gson().fromJson(draftDetail.getDataDraft(),InputAddOutpatientClaim.class);
                    tvTypePatientClaim.setText(mContext.getString(R.string.out_patient_claim));
                    ivHospitalName.setText(inputAddOutpatientClaim.getProviderName());
                    tvDate.setText(inputAddOutpatientClaim.getVisitDate());
                    tvMoney.setText(inputAddOutpatientClaim.getCurrency()+" "+String.format("%.2f",inputAddOutpatientClaim.getAmount()));
                    break;
                default:
                    tvTypePatientClaim.setText(draftDetail.getType());
                    break;
            }
            // The name passed on is read back from the view, so it is whatever getUsernameByNric
            // produced, empty when nothing matched.
            itemView.setOnClickListener(view -> listener.reviewDraft(getAdapterPosition(),ivUserName.getText().toString()));
        }

        @Override
        protected void clear() {
        }

        @OnClick(R.id.iv_next)
        public void onClickItem() {
            listener.reviewDraft(getAdapterPosition(),ivUserName.getText().toString());
        }
    }

    public interface OnclickItem {
        void reviewDraft(int position, String namePatient);
    }
}

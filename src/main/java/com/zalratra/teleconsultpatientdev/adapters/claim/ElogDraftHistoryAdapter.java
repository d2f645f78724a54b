/*
 * Lists Elog drafts from DraftDetail. Each draft is stored as a JSON string that is parsed into
 * InputCreateElog on every bind to show the patient name, date and hospital. It follows the
 * BaseRecyclerViewAdapter and BaseViewHolder pattern: onCreateViewHolder inflates
 * item_elog_draft_history, and onBindViewHolder hands the position to the holder's onBind, which
 * reads mDataList. Tapping a row passes its position to OnclickItem.reviewDraft.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.claim.DraftDetail;
import com.zalratra.teleconsultpatientdev.models.claim.InputCreateElog;

import java.util.List;

public class ElogDraftHistoryAdapter extends BaseRecyclerViewAdapter<DraftDetail> {

    private OnclickItem listener;

    public interface OnclickItem {
        void reviewDraft(int postion);
    }


    public ElogDraftHistoryAdapter(Context context, List<DraftDetail> listDraft, OnclickItem listener) {
        super(context, listDraft);
        this.listener = listener;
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

        ViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        protected void clear() {
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final DraftDetail draftDetail = mDataList.get(position);
            Gson gson = new Gson();
            // Parsing runs on each bind. Gson returns null for a null string and throws
            // JsonSyntaxException for malformed JSON.
            InputCreateElog inputCreateElog = gson.fromJson(draftDetail.getDataDraft(), InputCreateElog.class);
            // Captures the bind-time position, and reviewDraft receives that value when the row is
            // tapped.
            itemView.setOnClickListener(v -> listener.reviewDraft(position));
            // The patient name is set only when an NRIC is present. Otherwise the view's text is
            // cleared.
            if (inputCreateElog.getNric() != null && !inputCreateElog.getNric().isEmpty()) {
                ivUserName.setText(inputCreateElog.getPatientName());
            } else {
                ivUserName.setText("");
            }
            tvDate.setText(inputCreateElog.getDateFrom());
            ivHospitalName.setText(inputCreateElog.getHospital());
            // INVISIBLE rather than GONE keeps the space of these views in the row.
            ivId.setVisibility(View.INVISIBLE);
            tvTypePatientClaim.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_elog_draft_history, parent, false);

        return new ViewHolder(view, getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }
}

/*
 * Lists Elog records from ElogDetail, showing the patient name, hospital, id and admission date,
 * and reports row taps by position through OnclickItem.reviewElog. It follows the
 * BaseRecyclerViewAdapter and BaseViewHolder pattern: onCreateViewHolder inflates
 * item_elog_history, and onBindViewHolder hands the position to the holder's onBind, which reads
 * mDataList. Each text field falls back to an empty string, so a recycled row never keeps the
 * previous record's text.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.claim.ElogDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ElogHistoryAdapter extends BaseRecyclerViewAdapter<ElogDetail> {
    private OnclickItem listener;

    public interface OnclickItem {
        void reviewElog(int position);
    }

    public ElogHistoryAdapter(Context context, List<ElogDetail> elogDetails, OnclickItem listener) {
        super(context, elogDetails);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_elog_history, parent, false);
        return new ViewHolder(view, getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_id)
        CustomTextviewFonts ivId;
        @BindView(R.id.iv_user_name)
        CustomTextviewFonts ivUserName;
        @BindView(R.id.iv_hospital_name)
        CustomTextviewFonts ivHospitalName;
        @BindView(R.id.tv_date)
        CustomTextviewFonts tvDate;
        @BindView(R.id.iv_next)
        ImageView ivNext;

        public ViewHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            final ElogDetail elogDetail = mDataList.get(position);
            // The lambda captures the bind-time position rather than reading the holder's position
            // at click time.
            itemView.setOnClickListener(v -> listener.reviewElog(position));
            // Null and empty values both clear the view, which overwrites whatever a recycled row
            // was showing.
            if (elogDetail.getPatientName() != null && !elogDetail.getPatientName().isEmpty()) {
                ivUserName.setText(elogDetail.getPatientName());
            } else {
                ivUserName.setText("");
            }
            if (elogDetail.getHospital() != null && !elogDetail.getHospital().isEmpty()) {
                ivHospitalName.setText(elogDetail.getHospital());
            } else {
                ivHospitalName.setText("");
            }
            if (elogDetail.geteLoGId() != null && !elogDetail.geteLoGId().isEmpty()) {
                ivId.setText(elogDetail.geteLoGId());
            } else {
                ivId.setText("");
            }
            String data = elogDetail.getAdmissionDate();
            if (data != null && !data.isEmpty()) {
                try {
                    // Parses yyyy-MM-dd text and reformats it as dd MMM yyyy. The output formatter
                    // uses an English locale, so month abbreviations do not follow the device
                    // language.
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(data);
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", new Locale("en", "EN"));
                    tvDate.setText(formatter.format(date));
                } catch (ParseException e) {
                    tvDate.setText(data);
                }
            } else {
                tvDate.setText("");
            }

        }

        @Override
        protected void clear() {

        }
    }
}
